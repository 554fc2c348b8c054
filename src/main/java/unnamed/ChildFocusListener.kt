/*
 * A single listener class serves many unrelated callbacks, from TV focus handling and tab
 * selection to billing, promo-code requests, payment cards, profile-install diagnostics and a
 * stream-to-file encoder. Each instance is built with a kind byte and one target object. Every
 * callback gets its work done by casting the target to the type it expects, such as a
 * subscriptions activity, a promo dialog, an activity, a fragment, an ArrayPool or a
 * ProfileInstallReceiver. The two focus callbacks branch on kind, but the others cast the target
 * directly, so an instance must be registered only for callbacks whose cast matches its target, or
 * a ClassCastException follows. A private extension on the subscription view model moves
 * purchaseFlow from loading to a success or error state.
 */
package unnamed

import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.leanback.widget.BrowseFrameLayout
import unnamed.SubscriptionViewModel as PlansHolder
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ConcurrentModificationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity
import ua.lormelor.androidtv.modules.vod.PersonDetailActivity
import ua.lormelor.androidtv.plans.SubscriptionsActivity
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetLoading
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PromoCodeResponse
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.remote.Api

/** Pays the promo offer with a saved card; loading, then the code or the error, reach purchaseFlow once each. */
private fun PlansHolder.payWithCard(offerId: Int, cardAlias: String) {
    // The loading state is set on the calling thread before the coroutine starts, so observers see
    // loading before any result can arrive.
    val state = purchaseFlow.value as MutableLiveData<Any?>
    state.value = OnceValue(LoadingState(true))
    viewModelScope.launch {
        // The when covers ApiSuccess and ApiFailure; a failure's error is passed twice, once plain
        // and once wrapped in its own OnceValue.
        when (val result = repository.purchaseOrder(offerId, cardAlias)) {
            is ApiSuccess -> state.value = OnceValue(LoadSuccess(result.data))
            is ApiFailure -> state.value = OnceValue(ErrorResult(result.error, OnceValue(result.error)))
        }
    }
}

/**
 * The class has no logic of its own beyond reading target and kind, so which interface methods
 * make sense for an instance depends entirely on what its constructor received.
 */
class ChildFocusListener : PaymentCardCallback, Toggleable, BrowseFrameLayout.OnChildFocusListener, Callback<PromoCodeResponse>, TabSelectionListener, BillingListener, PurchaseListener, ProfileInstaller.DiagnosticsCallback, Encoder<InputStream> {
    // Selects which of the shared callbacks this instance serves and what the target holds.
    val kind: Byte
    /**
     * Set once by a constructor. It may be null only where the reading method checks for null (R).
     */
    @JvmField
    var target: Any?
    // Kind 13 holds the Api: ApiCoroutine reads it as `api`, promoApiCall as `service`.
    val api: Any? get() = target
    val service: Any? get() = target

    private fun ignoreFocusedView(view: View) {}

    private fun ignoreSelectedView(view: View) {}

    private fun ignoreClickedView(view: View) {}

    /**
     * The target must be the promo bonus dialog, and its promoOffer must already be set, since the
     * !! throws otherwise; the offer id and the chosen card's alias go to payWithCard.
     */
    override fun onPaymentCard(card: PaymentCard) {
        val b = this.target as PromoBonusDialogFragment
        val aVar = b.viewModel.value as PlansHolder
        val e = b.promoOffer!!
        aVar.payWithCard(e.id, card.alias)
    }

    override fun onDismissed() {
    }

    override fun onTabFocusChanged(card: CardTabs?, data: TabItem?, e: Boolean) {
    }

    /**
     * The message becomes an ErrorState with code 0 on the view model's priceState, which the
     * activity observes.
     */
    override fun onPurchaseError(s: String) {
        Logger3.d()
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().priceState.value = ErrorState(0, s)
    }

    /**
     * A finished purchase and an acknowledged one both end in the same
     * PlanLoadedState(PurchaseDoneState).
     */
    override fun onPurchaseSuccess() {
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().priceState.value = PlanLoadedState(PurchaseDoneState)
    }

    /**
     * Each plan's hasGooglePurchase is recomputed from whether its productId is in the list; for
     * products ["a"], a plan with id "a" gets true and one with "b" gets false, and null plans
     * mean nothing is updated.
     */
    override fun onPurchasesLoaded(products: ArrayList<String>) {
        products.toString()
        Logger3.d()
        val b = target as SubscriptionsActivity
        val e = b.getSubscriptionViewModel().plans ?: emptyList()
        e.forEach {
            it.hasGooglePurchase = products.contains(it.productId)
            it.productId
            it.hasGooglePurchase
            Logger3.d()
        }
    }

    /**
     * The target must be the Api; safeCall turns the request into ApiSuccess or ApiFailure,
     * success is unwrapped from DataResponse into a new ApiSuccess, and a failure is returned
     * unchanged.
     */
    suspend fun fetchPlans(): Any {
        val bVar = ApiResult.safeCall { (target as Api).getPlans() }
        return when (bVar) {
            is ApiSuccess<*> -> {
                val result = (bVar.data as DataResponse<*>).data
                ApiSuccess<Any?>(result)
            }
            is ApiFailure -> bVar
        }
    }

    /**
     * Hides the soft keyboard attached to the target view's window, and does nothing when the
     * target is null.
     */
    fun R() {
        val view = this.target as View?
        if (view != null) {
            val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    override fun onBillingDisconnected() {
        Logger3.d()
    }

    /**
     * BrowseFrameLayout takes the returned flag as whether focus was placed, and each kind sends
     * focus to one fixed child: kind 0 the back widget, 6 the pin input, 7 the scroll view and 8
     * the image view; any other kind returns false, leaving focus to the default search.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        var isFocusWidget: Boolean
        when (this.kind) {
            0.toByte() -> {
                val b = this.target as PersonDetailActivity
                isFocusWidget = (b.binding.back as WidgetBack).requestFocus(direction, previouslyFocusedRect)
            }
            6.toByte() -> {
                val b = this.target as FrequencySettingsFragment
                val e = b.views!!
                // This requestFocus ignores the direction and the previous rect, and views!!
                // throws if the fragment's views are gone.
                isFocusWidget = (e.pinInput as EditText).requestFocus()
            }
            7.toByte() -> {
                val b = this.target as ProfileSettingsFragment
                val e = b.binding!!
                isFocusWidget = e.scrollView.requestFocus(direction, previouslyFocusedRect)
            }
            8.toByte() -> {
                val b = this.target as ImageView
                isFocusWidget = b.requestFocus()
            }
            else -> {
                isFocusWidget = false

            }
        }
        return isFocusWidget
    }

    /**
     * For kind 0 the row header follows the focused row: a LinearLayout or the back widget
     * restores the person's name (empty when person is null) and fades the info block in over 250
     * ms, while a video card shows the video title and hides the info block (8 is View.GONE).
     */
    override fun onRequestChildFocus(child: View?, v: View?) {
        when (this.kind) {
            0.toByte() -> {
                val b = this.target as PersonDetailActivity
                if (v is LinearLayout) {
                    (b.binding.rowHeader as TextView).text = b.person?.name ?: ""
                    AppUtils2.fadeIn(b.binding.personInfo as LinearLayout, 250L)
                } else if (v is WidgetBack) {
                    (b.binding.rowHeader as TextView).text = b.person?.name ?: ""
                    AppUtils2.fadeIn(b.binding.personInfo as LinearLayout, 250L)
                } else if (v is VideoCardView) {
                    val video = v.video
                    (b.binding.rowHeader as TextView).text = video?.title
                    (b.binding.personInfo as LinearLayout).visibility = 8
                }
            }
            // These kinds need no reaction to child focus.
            2.toByte(), 6.toByte(), 7.toByte(), 8.toByte() -> {}
            else -> {
                // Every remaining kind treats the target as the search fragment and requires its
                // binding to be present.
                val b = this.target as SearchFragment
                b.binding!!
            }
        }
    }

    /**
     * The old tab is cleared before the reference is replaced; reversing the steps would leave the
     * previous tab drawn as selected.
     */
    override fun onTabSelected(card: CardTabs, data: TabItem) {
        val b = target as PromotionsFragment
        b.tabs?.isSelected = false
        b.tabs = card
        card.isSelected = true
        b.showTab(data.id)
    }

    /**
     * Shows the fragment, then drops the stored profile key; apply() writes the preferences
     * asynchronously.
     */
    override fun turnOn() {
        val b = this.target as ProfileLoginActivity
        b.showFragment()
        val y = (b.authViewModel.value as AuthViewModel).repository.prefs.preferences
        y.edit().remove("lormelor.user.profile").apply()
    }

    override fun onPurchaseAcknowledged() {
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().priceState.value = PlanLoadedState(PurchaseDoneState)
    }

    /**
     * Only the five listed diagnostic codes get a name, any other code logs an empty string, and
     * data is not read.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        val name = when (code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", name)
    }

    /**
     * Cancelling the billing flow just clears the loading state.
     */
    override fun onCancel() {
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().priceState.value = LoadingState(false)
    }

    /**
     * The loader is hidden before the liveness check, so binding!! throws if the dialog's view is
     * already destroyed; a network failure is reported to the user as a code not found.
     */
    override fun onFailure(call: Call<PromoCodeResponse>, t: Throwable) {
        val b = this.target as PromoCodeDialog
        val aVar = b.binding!!
        val gVar = aVar.third
        (gVar as WidgetLoading).hide()
        if (!AppUtils2.isFragmentAlive(b)) {
            return
        }
        val string = b.getString(R.string.promocode_not_found)
        b.showToast(string)
    }

    /**
     * A successful reply with a body closes the parent screen, shows the server message or the
     * default success text, and dismisses the dialog.
     */
    override fun onResponse(call: Call<PromoCodeResponse>, response: Response<PromoCodeResponse>) {
        val b = this.target as PromoCodeDialog
        val aVar = b.binding!!
        val gVar = aVar.third
        (gVar as WidgetLoading).hide()
        if (!AppUtils2.isFragmentAlive(b)) {
            return
        }
        if (response.isSuccessful() && response.body() != null) {
            b.closeParentScreen()
            val promoCodeResponse = response.body()
            val str2 = promoCodeResponse?.message ?: b.getString(R.string.promocode_success)
            b.showToast(str2)
            b.dismiss()
            return
        }
        // runCatching turns any error-body parse failure into null, so the HTTP code is used
        // instead.
        val apiError: ApiError? = runCatching { Gson().fromJson(response.errorBody()?.charStream(), ApiError::class.java) }.getOrNull()
        // The status in the parsed body wins over the HTTP code; for example, HTTP 400 with status
        // 409 in the body picks the "unacceptably" text, while an unreadable body on HTTP 429
        // picks "too many requests".
        val integer = apiError?.status ?: response.code()
        val string2 = b.getString(
            when (integer) {
                429 -> R.string.promocode_to_many_request
                403 -> R.string.promocode_used
                404 -> R.string.promocode_not_found
                406, 409 -> R.string.promocode_unacceptably
                else -> R.string.promocode_error
            }
        )
        b.showToast(string2)
    }

    /**
     * The local function maps installer result codes to names, and unknown codes, 9 among them,
     * give an empty string.
     */
    override fun onResultReceived(id: Int, v: Any?) {
        fun getResultCodeName(resultCode: Int): String {
            return when (resultCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        }
        val c = id
        val sResultCode = getResultCodeName(c)
        // Codes 6, 7 and 8 are logged as errors with v as the throwable, so 7 logs
        // "RESULT_IO_EXCEPTION" at error level; all other codes log at debug before the code is
        // handed to the receiver.
        if (c != 6 && c != 7 && c != 8) {
            Log.d("ProfileInstaller", sResultCode)
        } else {
            Log.e("ProfileInstaller", sResultCode, v as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(id)
    }

    /**
     * The purchase is stored on the activity and the selected order is read before launch, so the
     * coroutine works with the order chosen at the time of this call; loading stays on until the
     * loader updates priceState.
     */
    override fun onPurchaseUpdated(purchase: Purchase) {
        val b = target as SubscriptionsActivity
        b.checkoutState = purchase
        val xoa = b.getSubscriptionViewModel()
        val e = b.selectedOrder
        xoa.priceState.value = LoadingState(true)
        val xn = xoa.viewModelScope
        xn.launch { PlanVideoLoader(xoa, e, purchase, 3).load() }
    }

    override fun onBillingSetupFinished(v: Int) {
        Logger3.d()
        val b = target as SubscriptionsActivity
        // Response code 0 is BillingResponseCode.OK; any other code only shows a short toast with
        // the number.
        if (v == 0) {
            val e = b.getSubscriptionViewModel().plans ?: emptyList()
            val list = ArrayList<Plan>()
            // Only plans with a non-empty productId are enriched, which makes the later
            // productId!! lookup hold.
            for (candidate in e) {
                val str = candidate.productId
                if (!(str == null || str.length == 0)) {
                    list.add(candidate)
                }
            }
            for (plan in list) {
                val billing = b.billingClient
                // Product details come from the map cached on the billing client, and a plan with
                // no cached entry is skipped.
                val details = if (billing != null) {
                    (billing.productDetails as HashMap<*, *>)[plan.productId!!] as ProductDetails?
                } else {
                    null
                }
                if (details != null) {
                    // Only ANDROID gateways get Google data, and paymentGateways and prices must
                    // be non-null once details exist.
                    val androidGateways = plan.paymentGateways!!.filter { it.type == PaymentGateway.Type.ANDROID }
                    for (gateway in androidGateways) {
                        for (price in gateway.prices!!) {
                            price.productId = details.productId
                            // Match the Google offer by its offer id, or by its base plan id when there is none.
                            val zi = (details.subscriptionOfferDetails as List<*>?)?.firstOrNull {
                                val androidOffer = it as ProductDetails.SubscriptionOfferDetails
                                // An offer without offerId falls back to basePlanId, which must
                                // then be present.
                                price.pgPriceId == (androidOffer.offerId ?: androidOffer.basePlanId!!)
                            } as ProductDetails.SubscriptionOfferDetails?
                            if (zi != null) {
                                val ai = zi.pricingPhases
                                price.setOfferToken(zi.offerToken)
                                val g = ai.pricingPhaseList
                                val phase = g.firstOrNull() as ProductDetails.PricingPhase?
                                if (phase != null) {
                                    price.setPriceGoogle(phase.priceAmountMicros)
                                    price.currencyCode = phase.priceCurrencyCode
                                }
                                // The first phase always sets amount and currency, but the
                                // displayed base price depends on the phase count: one phase uses
                                // its own formatted price, two phases (an intro then a regular
                                // price) use the second, and three or more leave basePlanPrice as
                                // it was.
                                if (g.size == 1) {
                                    price.basePlanPrice = phase?.formattedPrice
                                } else if (g.size == 2) {
                                    price.basePlanPrice = (g.get(1) as ProductDetails.PricingPhase).formattedPrice
                                }
                            }
                        }
                    }
                }
            }
            return
        }
        val context = b
        val plans = "Billing response code $v"
        Toast.makeText(context, plans, 0).show()
    }

    /**
     * The stream is copied to the file through a 64 KiB buffer borrowed from the ArrayPool, and
     * true is returned only when every write and the close succeed.
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val inputStream = data as InputStream
        val b = target as ArrayPool
        val byte_array = b.get(65536, ByteArray::class.java) as ByteArray
        var b2 = false
        var os: OutputStream? = null

        try {
            os = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(byte_array)
                if (read == -1) {
                    break
                }
                os!!.write(byte_array, 0, read)
            }
            // The close inside try lets a failed flush count as failure; the second close in
            // finally covers the early exit and is harmless after the first one.
            os!!.close()
            b2 = true
        } catch (e: IOException) {
            // Write errors are logged only when debug logging is enabled for this tag, and the
            // caller sees them only as a false return.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path, including failures, and the input
            // stream is left open for the caller.
            b.put(byte_array)
        }
        return b2
    }

    /**
     * Unlike turnOn, this keeps the stored profile.
     */
    override fun turnOff() {
        val b = this.target as ProfileLoginActivity
        b.showFragment()

    }

    /**
     * Both fields are fixed here for the listener's lifetime; the kind chosen must match what the
     * callbacks in use will cast target to.
     */
    constructor(objectIn: Any?, member: Byte) {
        this.kind = member
        this.target = objectIn
    }

    /**
     * This constructor leaves target null, so only code that checks for null can run on such an
     * instance.
     */
    constructor(kindIn: Byte, z: Boolean) {
        this.kind = kindIn
        this.target = null
    }
}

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
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.profileinstaller.ProfileInstallReceiver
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

/**
 * One object serves many unrelated callback interfaces. `kind` picks the branch in shared methods,
 * and `target` must hold the type that branch casts to, or the cast throws ClassCastException.
 */
class ChildFocusListener : CallbackWrapper, vu0, ProfileLoginListener, Toggleable, FocusListener, Callback<PromoCodeResponse>, TabSelectionListener, zs, ka0, br1, yi3, BillingListener, PurchaseListener, ap3, y73 {
    // Selects which of the shared callbacks this instance serves and what the target holds.
    val kind: Byte
    /**
     * Set once by a constructor. It may be null only where the reading method checks for null (R,
     * Y).
     */
    var target: Any?

    constructor(kindIn: Byte) {
        this.kind = kindIn
        when (kindIn) {
            17.toByte() -> {
                this.target = AuthManager(this)
            }
            27.toByte() -> {
                this.target = CodecRegistry(22.toByte())
            }
            else -> {
                this.target = wf3(35152, "image/png")
            }
        }
    }

    private fun ignoreLoadCanceled(loadable: er1, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    private fun ignoreLoadStarted(loadable: er1, elapsedMs: Long, durationMs: Long, retryCount: Int) {}

    private fun ignoreFocusedView(view: View) {}

    private fun ignoreSelectedView(view: View) {}

    private fun ignoreClickedView(view: View) {}

    override fun onPaymentCardSelected(card: PaymentCard) {
        val b = this.target as PromoBonusDialogFragment
        val aVar = b.viewModel.value as PlansHolder
        val e = b.promoOffer!!
        aVar.payWithCard(e.id, card.alias)
    }

    override fun onClose() {
    }

    override fun D(ue: ue0, gv: gv0): Int {
        return (this.target as wf3).D(ue, gv)
    }

    override fun onTabFocusChanged(card: CardTabs?, data: TabData?, e: Boolean) {
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun G(): Long {
        return 0L
    }

    override fun H(first: Long): Long {
        return 1L
    }

    override fun I(): Boolean {
        return true
    }

    override fun J(first: Long, second: Long): Long {
        return 1L
    }

    override fun K(xu: xu0) {
        (this.target as wf3).K(xu)
    }

    override fun onPurchaseError(s: String?) {
        Logger3.d()
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().uiState.i(ErrorState(0, s))
    }

    override fun onPurchaseSuccess() {
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().uiState.i(PlanLoadedState(EmptyJobHandle))
    }

    /**
     * Load-error path. Kind 19 only forwards the error. Other kinds rebuild the retry schedule,
     * and only while `b.a` is true.
     */
    override fun N(er: er1, l: Long, l1: Long, e: IOException, i1: Int): cr1 {
        return when (this.kind) {
            19.toByte() -> {
                (target as ga0).b.w(e)
                va.q
            }
            else -> {
                val yh = er as yh2
                val action = va.q
                val b = target as jx3
                if (b.a) {
                    // Errors without an HTTP code get Int.MAX_VALUE, so they match neither 410 nor
                    // 429 and take the interval branch.
                    val responseCode = if (e is InvalidResponseCodeException) e.c else Int.MAX_VALUE
                    var isFatal = false
                    var retryAfterMs: Long
                    if (responseCode == 410) {
                        // The steering server asked to stop polling.
                        val job = b.j as va
                        job.B(null)
                        val handler = b.i as sq3
                        handler.e()
                        // -9223372036854775807 (Long.MIN_VALUE + 1) marks "no retry". Below, it
                        // skips the repost and makes the error fatal.
                        retryAfterMs = -9223372036854775807L
                    } else {
                        // Default retry is 300000 ms, which is 5 minutes.
                        retryAfterMs = 300000L
                        if (responseCode == 429) {
                            val retryAfterHeader = yh.d.d.get("Retry-After") as List<*>?
                            if (retryAfterHeader != null) {
                                try {
                                    // Only the first header value is read, as seconds: "30" gives
                                    // 30000 ms. A value that does not parse keeps the 5-minute
                                    // default.
                                    retryAfterMs = 1000L * java.lang.Long.parseLong(retryAfterHeader[0] as String?)
                                } catch (exception: NumberFormatException) {
                                    r61.P("SteeringManifestTracker", "Retry-After header string doesn't contain a parsable long")
                                }
                            }
                        } else {
                            val h = b.h as gl3?
                            if (h != null) {
                                // The interval from the last successful response overrides the
                                // default, unless it holds the "no value" marker.
                                val interval = h.b
                                if (interval != -9223372036854775807L) {
                                    retryAfterMs = interval
                                }
                            }
                        }
                    }
                    // A reload is posted only when polling was not stopped by a 410.
                    if (retryAfterMs != -9223372036854775807L) {
                        val handler = b.i as sq3
                        val runnable = hl3(b, 1.toByte())
                        handler.a.postDelayed(runnable, retryAfterMs)
                    }

                    // Only the 410 path is fatal. 429 and other errors report a non-fatal error
                    // and are retried by the posted runnable.
                    if (retryAfterMs == -9223372036854775807L) isFatal = true
                    val messagePool = b.d_2 as sq3
                    messagePool.d(pf(this, e, isFatal))
                    val holder = jx3.a(yh, l, l1)
                    val dashload = b.g as j9
                    // Data type 8 matches the load-started, load-completed and canceled events in
                    // y, q and g.
                    dashload.h(holder, 8, e, isFatal)
                }
                // The same action value is returned whatever branch ran.
                action
            }
        }
    }

    override fun onPurchasesLoaded(products: ArrayList<String?>) {
        products.toString()
        Logger3.d()
        val b = target as SubscriptionsActivity
        val e = b.getSubscriptionViewModel().plans ?: emptyList()
        // Every plan is reset, so a plan missing from `products` ends with hasGooglePurchase =
        // false.
        e.forEach {
            it.hasGooglePurchase = products.contains(it.productId)
            it.productId
            it.hasGooglePurchase
            Logger3.d()
        }
    }

    suspend fun fetchPlans(): Any {
        // Success unwraps DataResponse.data. A failure is passed through unchanged.
        val bVar = ApiResult.safeApiCall(FetchPlansBlock(this, null, 9.toByte()))
        return when (bVar) {
            is ApiSuccess<*> -> {
                val result = (bVar.value as DataResponse<*>).data
                ApiSuccess<Any?>(result)
            }
            is ApiFailure -> bVar
        }
    }

    suspend fun fetchBalance(id: Int): Any {
        val bVar = ApiResult.safeApiCall(FetchBalanceBlock(this, id, null, 7.toByte()))
        return when (bVar) {
            is ApiSuccess<*> -> {
                val result = (bVar.value as DataResponse<*>).data
                ApiSuccess<Any?>(result)
            }
            is ApiFailure -> bVar
        }
    }

    fun R() {
        val view = this.target as View?
        if (view != null) {
            // "input_method" is Context.INPUT_METHOD_SERVICE. A null target does nothing.
            val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    suspend fun X(collector: gh2) {
        try {
            u21.g(nk(this, collector, null, 5.toByte()))
        } catch (abort: sf3) {
            // Only the abort raised for this owner ends the collection quietly.
            if (abort.a !== this) {
                throw abort
            }
        }
    }

    fun Y() {
        val view = this.target as View?
        if (view != null) {
            var viewToFocus: View? = null
            // A text editor takes focus itself. Otherwise the keyboard is shown for whatever view
            // in the window already has focus, then for the content root.
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                viewToFocus = view
            } else {
                viewToFocus = view.rootView.findFocus()
            }

            if (viewToFocus == null) {
                viewToFocus = view.rootView.findViewById(android.R.id.content)
            }

            // The runnable is posted only when the chosen view's window has focus.
            if (viewToFocus != null && viewToFocus.hasWindowFocus()) {
                val softInputShower = fh3(viewToFocus, 0.toByte())
                viewToFocus.post(softInputShower)
            }
        }
    }

    override fun a(first: Long): Long {
        return 0L
    }

    override fun onBillingDisconnected() {
        Logger3.d()
    }

    /**
     * Each kind sends focus to one fixed child. Other kinds decline, so normal focus search runs.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        var isFocusWidget: Boolean
        when (this.kind) {
            0.toByte() -> {
                val b = this.target as PersonDetailActivity
                isFocusWidget = (b.binding.back as WidgetBack).requestFocus(direction, previouslyFocusedRect)
            }
            6.toByte() -> {
                val b = this.target as ParentControlFragment
                val e = b.binding!!
                isFocusWidget = (e.pinInput as EditText).requestFocus()
            }
            7.toByte() -> {
                val b = this.target as FrequencySettingsFragment
                val e = b.binding!!
                isFocusWidget = e.content.requestFocus(direction, previouslyFocusedRect)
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

    override fun onChildFocused(v: View?) {
        when (this.kind) {
            0.toByte() -> {
                val b = this.target as PersonDetailActivity
                if (v is LinearLayout) {
                    (b.binding.title as TextView).text = b.person?.name ?: ""
                    u21.j(b.binding.titleContainer as LinearLayout, 250L)
                } else if (v is WidgetBack) {
                    (b.binding.title as TextView).text = b.person?.name ?: ""
                    u21.j(b.binding.titleContainer as LinearLayout, 250L)
                } else if (v is VideoCardView) {
                    val video = v.video
                    (b.binding.title as TextView).text = video?.title
                    (b.binding.titleContainer as LinearLayout).visibility = 8
                }
            }
            6.toByte(), 7.toByte(), 8.toByte() -> {}
            else -> {
                val b = this.target as SearchFragment
                b.binding!!
            }
        }
    }

    override fun e(): vu0 {
        return this
    }

    override fun f(first: Long, second: Long): Long {
        return second
    }

    /**
     * Load-canceled event. For kind 19 it does nothing. Both time fields get the same converted
     * "no value" marker.
     */
    override fun g(er: er1, l: Long, l1: Long, z: Boolean) {
        when (this.kind) {
            19.toByte() -> {

            }
            else -> {
                val yh = er as yh2
                val b = target as jx3
                if (b.a) {
                    val holder = jx3.a(yh, l, l1)
                    val dashload = b.g as j9
                    val unsetMs = p34.Y(-9223372036854775807L)
                    // 8 is the same data type used for the other load events.
                    val trackFormat = g12(8, -1, null, 0,
                        null, unsetMs, unsetMs)
                    val trackLoad = r12(dashload, holder, trackFormat, 1.toByte())
                    dashload.c(trackLoad)

                }
            }
        }

    }

    override fun onTabSelected(card: CardTabs, data: TabData) {
        val b = target as PromotionsFragment
        // The previous tab is cleared before the new one is marked, so only one tab is selected.
        // It is null on the first selection.
        b.selectedTab?.isSelected = false
        b.selectedTab = card
        card.isSelected = true
        b.showTab(data.index)
    }

    override fun i(ue: ue0): Boolean {
        return (target as wf3).i(ue)
    }

    override fun onContinueWithoutProfile() {
        val b = this.target as ProfileLoginActivity
        b.finishLogin()
        val y = (b.viewModel.value as AuthViewModel).repository.storage.preferences
        // The stored profile is removed after login finishes, so the next start does not restore
        // it.
        y.edit().remove("lormelor.user.profile").apply()
    }

    override fun onPurchaseAcknowledged() {
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().uiState.i(PlanLoadedState(EmptyJobHandle))
    }

    override fun l(first: Long, second: Long): Long {
        return 0L
    }

    override fun m(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    override fun n(first: Long): qy2 {
        return target as qy2
    }

    override fun o() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onCancel() {
        val b = target as SubscriptionsActivity
        b.getSubscriptionViewModel().uiState.i(LoadingState2(false))
    }

    override fun onFailure(call: Call<PromoCodeResponse>, t: Throwable) {
        val b = this.target as PromoCodeDialog
        val aVar = b.binding!!
        val gVar = aVar.loading
        (gVar as WidgetLoading).a()
        if (!u21.C(b)) {
            return
        }
        val string = b.getString(R.string.promocode_not_found)
        b.showMessage(string)
    }

    override fun onResponse(call: Call<PromoCodeResponse>, response: Response<PromoCodeResponse>) {
        val b = this.target as PromoCodeDialog
        val aVar = b.binding!!
        val gVar = aVar.loading
        (gVar as WidgetLoading).a()
        if (!u21.C(b)) {
            return
        }
        // A 2xx response with an empty body counts as an error and takes the status mapping below.
        if (response.isSuccessful() && response.body() != null) {
            b.onPromoCodeApplied()
            val promoCodeResponse = response.body()
            val str2 = promoCodeResponse?.message ?: b.getString(R.string.promocode_success)
            b.showMessage(str2)
            b.dismiss()
            return
        }
        val apiError: ApiError? = s61.F(response)
        // A status in the error body wins over the HTTP code.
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
        b.showMessage(string2)
    }

    override fun p(separator: co, sequence: CharSequence): Iterator<*> {
        val matchIterator = wi3(this, separator, sequence, 0.toByte())
        return matchIterator
    }

    /**
     * Load-completed event. Kind 19 fails with an IOException wrapping
     * ConcurrentModificationException when the flag read under jc0.f is false.
     */
    override fun q(er: er1, l: Long, l1: Long) {
        when (this.kind) {
            19.toByte() -> {
                val pi = target as ga0
                val z = synchronized(jc0.f) {
                    jc0.g
                }
                if (!z) {
                    val e = IOException(ConcurrentModificationException())
                    pi.b.w(e)
                } else {
                    pi.a()
                }
            }
            else -> {
                val yh = er as yh2
                if ((target as jx3).a) {
                    val responseHeader = yh.f as gl3
                    val b = target as jx3
                    // The header is stored first, so a later error can reuse its interval.
                    b.h = responseHeader
                    val messagePool = b.d_2 as sq3
                    messagePool.d(dy0(this, responseHeader, 26.toByte()))
                    val b1 = target as jx3
                    var newHeaderUri = b1.e as Uri
                    val c2 = responseHeader.c
                    if (c2 != null) {
                        // Absolute steering URIs replace the current one, relative ones are resolved against it.
                        newHeaderUri = if (v61.q(c2.toString())[0] != -1) c2
                        else v61.D(newHeaderUri.toString(), c2.toString())
                    }
                    b1.e = newHeaderUri

                    val interval = responseHeader.b
                    // With no interval in the response, the next poll runs after 300000 ms.
                    val delay = if (interval == -9223372036854775807L) 300000L else interval
                    val messPool = (target as jx3).i as sq3
                    val target1 = target as jx3
                    val runnable_ch = hl3(target1, 0.toByte())
                    messPool.a.postDelayed(runnable_ch, delay)
                    val holder = jx3.a(yh, l, l1)
                    val dashLoad = (target as jx3).g as j9
                    dashLoad.g(holder, 8)
                }
            }
        }

    }

    override fun r(id: Int, v: Any?) {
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
        // Codes 6, 7 and 8 are logged as errors with `v` as the cause. Codes 9 and unlisted ones
        // log an empty message. The result code is always forwarded to the receiver.
        if (c != 6 && c != 7 && c != 8) {
            Log.d("ProfileInstaller", sResultCode)
        } else {
            Log.e("ProfileInstaller", sResultCode, v as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(id)
    }

    override fun release() {
    }

    override fun onPurchaseUpdated(purchase: fy2) {
        val b = target as SubscriptionsActivity
        b.purchase = purchase
        val xoa = b.getSubscriptionViewModel()
        val e = b.planId
        // The purchase is stored on the activity and the loading state is set before the coroutine
        // starts.
        xoa.uiState.i(LoadingState2(true))
        val xn = s61.q(xoa)
        v61.s(xn, null, PlanVideoLoader(xoa, e, purchase, null, 3.toByte()), 3)
    }

    override fun t(first: Long, second: Long): Long {
        return 0L
    }

    override fun onBillingSetupFinished(v: Int) {
        Logger3.d()
        val b = target as SubscriptionsActivity
        // Only code 0 fills Google prices. Any other code only shows a short toast with the code.
        if (v == 0) {
            val e = b.getSubscriptionViewModel().plans ?: emptyList()
            val list = ArrayList<Plan>()
            for (candidate in e) {
                val str = candidate.productId
                // Plans with a null or empty productId are skipped, so the `!!` below cannot fail
                // for them.
                if (!(str == null || str.length == 0)) {
                    list.add(candidate)
                }
            }
            for (plan in list) {
                val billing = b.billing
                val details = if (billing != null) {
                    (billing.productDetails as HashMap<*, *>)[plan.productId!!] as jo2?
                } else {
                    null
                }
                if (details != null) {
                    val androidGateways = plan.paymentGateways!!.filter { it.type == PaymentGateway.Type.ANDROID }
                    for (gateway in androidGateways) {
                        for (price in gateway.prices!!) {
                            price.productId = details.c
                            // Match the Google offer by its offer id, or by its base plan id when there is none.
                            val zi = (details.h as ArrayList<*>?)?.firstOrNull {
                                val androidOffer = it as io2
                                price.pgPriceId == (androidOffer.b ?: androidOffer.a!!)
                            } as io2?
                            if (zi != null) {
                                val ai = zi.d
                                price.setOfferToken(zi.c)
                                val g = ai.b
                                // The first pricing phase supplies the shown price and currency.
                                val phase = g.firstOrNull() as ho2?
                                if (phase != null) {
                                    price.priceGoogle = phase.b
                                    price.currencyCode = phase.c
                                }
                                // With one phase, the base price is that phase. With two, it is
                                // the second. With more, basePlanPrice is left as it was.
                                if (g.size == 1) {
                                    price.basePlanPrice = phase?.a
                                } else if (g.size == 2) {
                                    price.basePlanPrice = (g.get(1) as ho2).a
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

    override fun v(data: Any?, file: File, options: bf2): Boolean {
        val inputStream = data as InputStream
        val b = target as eu1
        // A 65536-byte buffer is taken from `b` and given back in `finally`, on success and on
        // failure.
        val byte_array = b.d(ByteArray::class.java, 65536) as ByteArray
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
            os!!.close()
            // True only when the whole stream was copied and the stream closed without error. An
            // IOException is logged at debug level and gives false.
            b2 = true
        } catch (e: IOException) {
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
            b.h(byte_array)
        }
        return b2
    }

    override fun w(name: String): u73? {
        var exception: String
        val b = target as xp3
        var databaseName = b.databaseName
        // A null configured name means an in-memory database. Only ":memory:" is accepted then.
        if (databaseName == null) {

            if (name != ":memory:") {
                exception = "This driver is configured to open an in-memory database but a file-based named '$name' was requested."
                d.j(exception)
                return null
            }
        } else if (databaseName != name) {
            // Compare only the file names when the paths differ.
            val fi = yl3.S(databaseName, '/', 0, 6)
            if (fi != -1) {
                databaseName = databaseName.substring(fi + 1, databaseName.length)
            }
            val fi2 = yl3.S(name, '/', 0, 6)

            val requestedName =
                if (fi2 == -1) {
                    name
                } else {
                    name.substring(fi2 + 1, name.length)
                }

            // On mismatch, both paths report the error and return null instead of opening a
            // connection.
            if (databaseName != requestedName) {
                s33.j("This driver is configured to open a database named '", b.databaseName, "' but '", name,
                    "' was requested.")
                return null
            }
        }

        return wp3(b.t())
    }

    override fun onProfileSelected() {
        val b = this.target as ProfileLoginActivity
        b.finishLogin()

    }

    override fun y(er: er1, l: Long, l1: Long, i1: Int) {
        when (this.kind) {
            19.toByte() -> {

            }
            else -> {
                val yh = er as yh2
                val b = target as jx3
                if (b.a) {
                    val holder = jx3.a(yh, l, l1)
                    val dashload = b.g as j9
                    val unsetMs = p34.Y(-9223372036854775807L)
                    val trackFormat = g12(8, -1, null, 0,
                        null, unsetMs, unsetMs)
                    val load = gd0(dashload, holder, trackFormat, i1, 2.toByte())
                    dashload.c(load)

                }

            }
        }

    }

    override fun z(timeUs: Long, state: Long) {
        (target as wf3).z(timeUs, state)

    }

    constructor(objectIn: Any?, member: Byte) {
        this.kind = member
        this.target = objectIn
    }

    constructor(b: xp3) {
        this.kind = 28.toByte()
        this.target = b
    }

    constructor(kindIn: Byte, z: Boolean) {
        this.kind = kindIn
        this.target = null
    }

    constructor(c: View?) {
        this.kind = 21.toByte()
        // API 30 and above use an ih3 holding the view. Older versions wrap the view in a kind-20
        // ChildFocusListener.
        this.target = if (Build.VERSION.SDK_INT >= 30) {
            val ih = ih3(c, 20.toByte())
            ih.c = c
            ih
        } else {
            ChildFocusListener(c, 20.toByte())
        }
    }

    constructor(d: WindowInsetsController?) {
        this.kind = 21.toByte()
        val ih = ih3(null, 20.toByte())
        ih.d = d
        this.target = ih
    }
}

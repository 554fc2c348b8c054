/*
 * Opens the subscriptions screen the way the program does: a stored licence, MainActivity past its
 * splash screen, then the intent its openSubscriptions records, built into a real
 * SubscriptionsActivity. Tests then read the view model, press D-pad keys or click views by their
 * text, and wait with idleUntil, which drives the loopers until a condition holds or the time runs
 * out. Payments and cancellations are checked twice, once in the shown dialogs and once by asking
 * the server for the user info through a login of its own. Every test goes through the backend
 * rule, which signs users in and serves plans, cards and pay pages.
 */
package ua.lormelor.androidtv.plans

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StandInBackend
import start.idleUntil
import ua.lormelor.common.models.Channel
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R
import unnamed.PlanDetailFragment

/** The subscriptions screen, started by its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SubscriptionsActivityTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Polls until value() is non-null or the seconds run out, then evaluates it once more. It
     * returns null on timeout, so the callers' `!!` turns a timeout into a failure.
     */
    private fun <T> waitFor(seconds: Long, value: () -> T?): T? = idleUntil(seconds) { value() != null }.let { value() }

    /** The program starts (stored licence), then MainActivity opens the subscriptions screen for [planId]. */
    private fun openSubscriptions(planId: Int): SubscriptionsActivity {
        // The licence must be stored before MainActivity starts, or the program would not reach
        // its main screen.
        backend.storeLicence()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the splash screen is GONE, the point at which the main screen accepts
        // openSubscriptions.
        waitFor(10) { main.takeIf { it.splashScreen.visibility == View.GONE } }
        main.openSubscriptions(planId)
        // openSubscriptions only records an intent; the activity is built from it here.
        return Robolectric.buildActivity(SubscriptionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun thePlansListShowsTheServersPlans() {
        val activity = openSubscriptions(0)
        // plans stays null until the server's list arrives.
        val plans = waitFor(10) { activity.getSubscriptionViewModel().plans }
        // Only the first two names are checked, so further plans do not break the test.
        assertEquals(listOf("Basic", "Premium"), plans!!.map { it.name }.take(2))
    }

    /** A plan's video load (PlanVideoLoader 2) fills the plan's videos, then publishes the plan in planState. */
    @Test
    fun aPlansVideoLoadPublishesThePlan() {
        val vm = openSubscriptions(0).getSubscriptionViewModel()
        val plan = waitFor(10) { vm.plans }!!.last()
        // Reset to loading first, so the wait below cannot be met by a PlanLoadedState left from
        // the screen's own load.
        vm.planState.value = unnamed.LoadingState(true)
        vm.viewModelScope.launch { unnamed.PlanVideoLoader(vm, plan.id, plan, 2).load() }
        idleUntil(10) { vm.planState.value is unnamed.PlanLoadedState }
        // The identity check proves the loader published the very object it filled, not a copy.
        assertTrue((vm.planState.value as unnamed.PlanLoadedState).data === plan && plan.videos != null)
    }

    /** The paid plans' video load (MultiActionSuspendLambda 2) fills each paid plan's videos. */
    @Test
    fun thePaidPlansVideoLoadFillsTheirVideos() {
        val vm = openSubscriptions(0).getSubscriptionViewModel()
        val paid = waitFor(10) { vm.plans }!!.filter { !it.isFree }
        // The videos are cleared so the check below can only pass if this load filled them again.
        paid.forEach { it.videos = null }
        // `this` is the launched coroutine's scope, handed to the lambda as its receiver.
        vm.viewModelScope.launch { unnamed.MultiActionSuspendLambda(vm, null, 2).invoke(this) }
        idleUntil(10) { paid.all { it.videos != null } }
        assertTrue(paid.isNotEmpty() && paid.all { it.videos != null })
    }

    /** petro (no plan), out of touch mode: DOWN to the "All" tab's Basic card, which shows its counts and price; OK opens its sheet. */
    @Test
    fun theAllTabsBasicCardAndSheetShowItsPrice() {
        // The sign-in comes before openSubscriptions, so the program starts with this account.
        backend.signIn("petro@example.com", "secret2")
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = openSubscriptions(0)
        // The main screen's start-up dialogs (behind this screen) are closed, so that the keys reach this screen.
        repeat(3) { start.showingDialog()?.dismiss(); idleUntil(1) { false } }
        // A non-empty footer means the cards have their prices, so the key press below reaches a
        // filled row.
        waitFor(10) { activity.window.decorView.tree().firstOrNull { it.id == R.id.footer && (it as android.widget.TextView).text.isNotEmpty() } }
        start.press(activity, android.view.KeyEvent.KEYCODE_DPAD_DOWN)
        // Focus lands on a view two levels inside the card, so the card is its grandparent.
        val card = activity.window.decorView.findFocus()!!.parent.parent as View
        val text = { id: Int -> card.findViewById<android.widget.TextView>(id)!!.text.toString() }
        // Title, all and HD channel counts, film count, price footer and button text of the Basic
        // card, in that order.
        assertEquals(listOf("Basic", "3", "3", "2", "from 83 UAH a month", "Subscribe"),
            listOf(text(R.id.title), text(R.id.all_channels), text(R.id.hd_channels), text(R.id.films), text(R.id.footer), text(R.id.button)))
        start.press(activity, android.view.KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits for the plan sheet's price text to be filled, not merely for the fragment to
        // exist.
        val sheet = waitFor(10) { activity.shown<PlanDetailFragment>()?.binding?.priceText?.takeIf { it.text.isNotEmpty() } }!!
        assertEquals("from 83 UAH a month", sheet.text.toString())
    }

    @Test
    fun aPlansDetailListsItsChannels() {
        val activity = openSubscriptions(1)
        val rows = waitFor(10) {
            val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlanDetailFragment>().firstOrNull()
            detail?.binding?.grid?.bridgeAdapter?.let { bridge ->
                ItemBridgeAdapter::class.java.getDeclaredField("mAdapter").apply { isAccessible = true }.get(bridge) as ObjectAdapter? }
        }!!
        // Each row is a ListRow; its items other than Channel are dropped, and ids are compared as
        // a set, so order and duplicates do not matter.
        val channels = (0 until rows.size()).map { rows.get(it) as ListRow }.flatMap { row ->
            (0 until row.adapter.size()).map { row.adapter.get(it) }.filterIsInstance<Channel>().map { it.id } }
        assertEquals(setOf(101, 102, 103), channels.toSet())
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /** Clicks the view (or its clickable parent) showing [text] in the window of [fragment]. */
    private fun clickText(fragment: androidx.fragment.app.DialogFragment, text: String) = fragment.dialog?.window?.decorView?.clickOn(text) ?: false

    /**
     * Every text of every shown dialog, flattened into one list, so a check can find a title or an
     * error in any of them.
     */
    private fun shownTitles() = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .flatMap { d -> d.window?.decorView?.tree().orEmpty().filterIsInstance<android.widget.TextView>().map { it.text.toString() } }

    /** olena's user info as the server gives it now (a sign-in of its own). */
    private fun serverUserInfo(): String {
        // Logs in anew rather than reading the app's session, so the answer reflects the server's
        // state alone.
        val login = """{"login":"olena@example.com","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        val client = okhttp3.OkHttpClient()
        val base = backend.server.baseUrl() + "api/"
        val reply = client.newCall(okhttp3.Request.Builder().url(base + "auth/login").post(login).build()).execute().use { it.body!!.string() }
        // The token is taken from the raw JSON with a regex; a reply without one fails at the
        // `!!`.
        val token = Regex("\"token\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
        return client.newCall(okhttp3.Request.Builder().url(base + "user/info").header("Authorization", "Bearer " + token).build())
            .execute().use { it.body!!.string() }
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> SubscriptionsActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Signed in as olena, the detail of [planId] → its button → the price dialog with the server's prices. */
    private fun priceDialog(planId: Int): Pair<SubscriptionsActivity, unnamed.SubscriptionDialogFragment> {
        backend.signIn("olena@example.com", "secret1")
        val activity = openSubscriptions(planId)
        // Waits until the detail fragment's button is VISIBLE, since clicking it earlier does
        // nothing a test can see.
        val detail = waitFor(10) { activity.shown<PlanDetailFragment>()?.takeIf { it.binding?.button?.visibility == View.VISIBLE } }!!
        // The user must be loaded before the click, as the price dialog is then opened for a
        // signed-in session.
        waitFor(10) { activity.getSubscriptionViewModel().userSession.user }
        detail.binding.button.performClick()
        // The dialog exists before its plan is set; only one with a plan is returned.
        return activity to waitFor(10) { activity.shown<unnamed.SubscriptionDialogFragment>()?.takeIf { it.plan != null } }!!
    }

    /** Premium's monthly price of the card gateway: its saved-cards dialog. */
    private fun premiumCards(): Pair<SubscriptionsActivity, unnamed.PaymentCardsDialogFragment> {
        val (activity, prices) = priceDialog(2)
        // Retries the click until a view showing "199" is there to be clicked.
        idleUntil(5) { clickText(prices, "199") }
        return activity to waitFor(10) { activity.shown<unnamed.PaymentCardsDialogFragment>() }!!
    }

    /** Premium paid with olena's saved card [alias]. */
    private fun payPremiumWith(alias: String) {
        val cards = premiumCards().second
        idleUntil(10) { clickText(cards, alias) }
    }

    @Test
    fun payingWithASavedCardMakesThePlanActive() {
        payPremiumWith("card-olena-visa")
        idleUntil(10) { shownTitles().contains("Purchase successful") }
        assertTrue(shownTitles().contains("Purchase successful"))
        // The trailing comma pins the id, so a plan 20 or 200 does not match.
        assertTrue(serverUserInfo().contains("\"planId\":2,"))
    }

    @Test
    fun aDeclinedCardShowsTheBanksError() {
        payPremiumWith("card-olena-declined")
        // The exact message the dialog must show for the declined card, card number masked.
        val error = "The bank declined card 4149 **** **** 0002: insufficient funds."
        idleUntil(10) { shownTitles().contains(error) }
        assertTrue(shownTitles().contains(error))
        // The plan id must not appear in the server's user info after the decline.
        assertTrue(!serverUserInfo().contains("\"planId\":2,"))
    }

    @Test
    fun payingOnAPhoneShowsThePayLinkAndThePlanTurnsActiveOncePaid() {
        val (activity, cards) = premiumCards()
        cards.binding!!.anotherWay.performClick()
        // Pressing "another way" makes the price dialog show its options dialog; the test waits
        // for it there.
        val options = waitFor(5) { (activity.shown<unnamed.SubscriptionDialogFragment>()!!).optionsDialog }!!
        options.binding!!.payMobileButton.performClick()
        // Waits for the QR dialog, told apart from the other MultiModeDialogs by its kind byte.
        val qr = waitFor(10) { org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<unnamed.MultiModeDialog>().firstOrNull { it.kind == 9.toByte() } }!!
        val bitmap = ((qr.binding as unnamed.DialogQrBinding).qrImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Copies the bitmap into an ARGB array, row stride equal to its width, the form
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val link = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The link is the failure message; it must point at this server's pay page for order 1001.
        assertTrue(link, link.startsWith(backend.server.baseUrl()) && link.endsWith("/pay/1001"))
        // Requesting the link pays the order, after which the app must notice on its own.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(link).build()).execute().close()
        idleUntil(20) { shownTitles().contains("Purchase successful") }
        // Checks the app's own session: an active subscription to plan 2.
        assertTrue(activity.getSubscriptionViewModel().userSession.user!!.subscriptions.any { it.planId == 2 && it.isActive })
    }

    /** Play Billing's stand-in sells nothing: the refusal shows as the dialog's error and no purchase is validated. */
    @Test
    fun buyingAGooglePriceLeavesThePlanInactiveWhenPlayAnswersUnpaid() {
        val (_, prices) = priceDialog(2)
        // The price dialog's Play tab is chosen first, then its price.
        idleUntil(5) { clickText(prices, "Google Play") }
        idleUntil(5) { clickText(prices, "219.00") }
        // The refusal code must reach a shown dialog as text.
        idleUntil(10) { shownTitles().contains("ITEM_UNAVAILABLE") }
        assertTrue(shownTitles().contains("ITEM_UNAVAILABLE"))
        assertTrue(!serverUserInfo().contains("\"planId\":2,"))
    }

    /** olena's Basic sheet, out of touch mode: Right from "Subscribe" to the manage button, OK, Right to "Disable", OK. */
    @Test
    fun cancellingAPlansAutopayReachesTheServer() {
        backend.signIn("olena@example.com", "secret1")
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = openSubscriptions(0)
        // Waits for the signed-in user before taking the first plan, which the list test shows to
        // be Basic.
        val basic = waitFor(10) { activity.getSubscriptionViewModel().takeIf { it.userSession.user != null }?.plans?.first() }!!
        // Selecting the plan opens its detail fragment, which shows the manage button once the
        // user owns the plan.
        SubscriptionsActivity.selectPlan(activity, basic)
        val detail = waitFor(10) { activity.shown<PlanDetailFragment>()?.takeIf { it.binding?.manageButton?.visibility == View.VISIBLE } }!!
        // Focus starts on the subscribe button, so one Right must reach the manage button.
        start.press(activity, android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(detail.binding.manageButton.isFocused)
        start.press(activity, android.view.KeyEvent.KEYCODE_DPAD_CENTER)
        val manage = waitFor(5) { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? unnamed.MultiModeDialog }!!
        // In the manage dialog, one Right from its starting focus must reach the disable button.
        start.press(activity, android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(manage.findViewById<View>(R.id.disable_button)!!.isFocused)
        start.press(activity, android.view.KeyEvent.KEYCODE_DPAD_CENTER)
        // Each poll logs in again; waits until the server reports autopay turned off.
        idleUntil(10) { serverUserInfo().contains("\"recurrent\":false") }
        // The subscription to plan 1 stays; only its recurrent flag is false.
        assertTrue(serverUserInfo().contains("\"planId\":1,") && serverUserInfo().contains("\"recurrent\":false"))
    }

    /** Clicks the view (or its clickable parent) showing [text] in this view's tree; false when none shows it. */
    private fun View.clickOn(text: String): Boolean {
        // The first view in pre-order whose text equals the given one, compared whole.
        var view: View? = tree().firstOrNull { (it as? android.widget.TextView)?.text?.toString() == text }
        // Climbs the parents until one has a click listener; reaching the root without one gives
        // null and so false.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view?.performClick() ?: false
    }

    /**
     * Aliases of the cards in the controller's first row; null while the controller is missing or
     * empty.
     */
    private fun unnamed.SubscriptionsFragment2.aliases(): List<String>? =
        (controller?.takeIf { it.size() > 0 }?.get(0) as ListRow?)?.adapter?.let { a -> (0 until a.size()).map { (a.get(it) as ua.lormelor.common.models.PaymentCard).alias } }

    @Test
    fun theCardsTabListsTheServersCardsAndDeletesOne() {
        backend.signIn("olena@example.com", "secret1")
        val activity = openSubscriptions(0)
        waitFor(10) { activity.getSubscriptionViewModel().takeIf { it.userSession.user != null }?.plans }
        val plans = activity.shown<unnamed.SubscriptionsFragment>()!!
        // Clicking the "Cards" tab adds SubscriptionsFragment2 to the plans fragment's child
        // fragment manager.
        plans.requireView().clickOn("Cards")
        val cards = waitFor(5) { plans.childFragmentManager.fragments.filterIsInstance<unnamed.SubscriptionsFragment2>().firstOrNull() }!!
        waitFor(10) { cards.aliases() }
        assertEquals(listOf("card-olena-visa", "card-olena-otp", "card-olena-3ds", "card-olena-declined"), cards.aliases())
        // Clicking a card opens a dialog, the latest one shown, whose delete button is clicked
        // next.
        cards.binding.cardsGrid.clickOn("card-olena-3ds")
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.clickOn(activity.getString(R.string.button_delete))
        // Waits until the list holds three cards, then checks that only the deleted one is gone
        // and the order is kept.
        idleUntil(10) { cards.aliases()?.size == 3 }
        assertEquals(listOf("card-olena-visa", "card-olena-otp", "card-olena-declined"), cards.aliases())
    }
}

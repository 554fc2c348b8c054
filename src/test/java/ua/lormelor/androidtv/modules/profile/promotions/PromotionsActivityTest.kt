package ua.lormelor.androidtv.modules.profile.promotions

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ua.lormelor.androidtv.cards.CardTabs
import org.robolectric.shadows.ShadowDialog
import ua.lormelor.androidtv.R
import unnamed.AlertDialogBuilder3
import unnamed.BonusPromoFragment
import unnamed.PromoBonusDialogFragment
import unnamed.PromoBonusDialogFragment2
import unnamed.PromoOfferDialog
import unnamed.PromoOrderView
import unnamed.UserOrdersFragment
import unnamed.PromoCardView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StandInBackend
import start.idleUntil
import start.press
import start.showingDialog
import unnamed.PromoBonusActionsFragment
import unnamed.PromoReportFragment
import ua.lormelor.androidtv.MainActivity
import unnamed.DefaultTabFragment
import unnamed.PromoListFragment
import unnamed.PromoReferrerFragment
import unnamed.StartupController
import unnamed.PromotionView
import unnamed.PromotionsFragment

/** The promotions screen, started by its intent after the program has started signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PromotionsActivityTest {
    @get:Rule
    val backend = StandInBackend()

    /** The program starts signed in as Olena (stored licence), then the promotions screen opens by its intent. */
    private var token = ""
    /**
     * Set only in open; tests that recreate the screen read the live instance through
     * controller.get() rather than holding the first activity.
     */
    private lateinit var controller: ActivityController<PromotionsActivity>

    /** Olena's bonus balance as the server reports it. */
    private fun balance() = Regex("\"balance\":([0-9.]+)").find(call("GET", "user/bonus/report"))!!.groupValues[1]

    /** Calls the stand-in as Olena (what another of her devices would do). */
    private fun call(method: String, path: String): String {
        // OkHttp rejects a body on GET and requires one on POST and PUT, so every other method is
        // sent an empty body.
        val body = if (method == "GET") null else ByteArray(0).toRequestBody()
        // The path goes after the server's base URL and "api/", so "user/bonus/report" is
        // requested as api/user/bonus/report, with the token from the last open as bearer.
        val request = Request.Builder().url(backend.server.baseUrl() + "api/" + path).method(method, body).header("Authorization", "Bearer $token").build()
        // use closes the response once its body is read; body!! throws if the reply has no body.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * targetTab defaults to -1 when a test does not pick a tab. before runs after sign-in, so it
     * can use the token, but before either activity starts, so any server change it makes is
     * already there when the screens load.
     */
    private fun open(targetTab: Int = -1, before: () -> Unit = {}): PromotionsActivity {
        // token is set here first, so call and balance work inside before and for the rest of the
        // test.
        token = backend.signIn("olena@example.com", "secret1")
        before()
        backend.storeLicence()
        // MainActivity is fully set up first, because the promotions screen relies on the start-up
        // having finished.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Start-up is done when the splash is gone and the user is in (the bonus tab offers nothing without one).
        idleUntil(20) { main.splashScreen.visibility == View.GONE && (main.userViewModel.repository as StartupController).userRepository.user != null }
        val app = RuntimeEnvironment.getApplication()
        // The intent carries target_tab, which decides the tab the screen opens on: 2 opens the
        // third tab.
        controller = Robolectric.buildActivity(PromotionsActivity::class.java, Intent(app, PromotionsActivity::class.java).putExtra("target_tab", targetTab)).setup()
        return controller.get()
    }

    /**
     * Flattens a view tree depth-first, the root first and then each child's subtree in child
     * order. A null root gives an empty list and a plain view gives just itself, so a layout
     * holding two TextViews yields [layout, text1, text2].
     */
    private fun views(root: View?): List<View> =
        listOfNotNull(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the Bonuses tab and waits for its card named [name] (the first card when null). */
    private fun openTheBonusesTab(name: String? = null): Pair<PromotionsActivity, PromoCardView> {
        val activity = open()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        // showTab needs the host's child fragments to exist, so this waits for them first.
        idleUntil(5) { host.childFragmentManager.fragments.isNotEmpty() }
        // Index 1 is the Bonuses tab, the second one.
        host.showTab(1)
        // Rebuilt on each poll because the bonus fragment and its cards appear only after loading;
        // a null name matches the first card found.
        val card = { views(host.childFragmentManager.fragments.filterIsInstance<BonusPromoFragment>().firstOrNull()?.view)
            .filterIsInstance<PromoCardView>().firstOrNull { name == null || (it.bindings.nameText as TextView).text == name } }
        idleUntil(10) { card() != null }
        // The card is looked up again here instead of keeping the polled result.
        return activity to card()!!
    }

    @Test
    fun theOffersTabListsTheServersPromotions() {
        val activity = open()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        // Reads titles from the grid's laid-out children, not from its adapter, so it only counts
        // cards that have actually been drawn.
        val titles = {
            val list = host.childFragmentManager.fragments.filterIsInstance<PromoListFragment>().firstOrNull()
            val grid = list?.view as? androidx.recyclerview.widget.RecyclerView
            (0 until (grid?.childCount ?: 0)).map { (grid!!.getChildAt(it) as PromotionView).title.text.toString() }
        }
        // Waits for both server promotions to be drawn before checking their order.
        idleUntil(10) { titles().size == 2 }
        assertEquals(listOf("Free HD", "Invite a friend"), titles())
    }

    @Test
    fun buyingABonusPlansPriceWithBonusesReachesTheServer() {
        val (activity, card) = openTheBonusesTab()
        (card.bindings.cardView as View).performClick()
        // Looked up by type each time because the dialog fragment is added asynchronously after
        // the click.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<PromoBonusDialogFragment2>().firstOrNull() }
        idleUntil(5) { dialog()?.view != null }
        // Picks the first view, in depth-first order, that has a click listener and contains
        // R.id.group_title in its own subtree.
        val price = { views(dialog()!!.view).firstOrNull { it.hasOnClickListeners() && it.findViewById<View>(R.id.group_title) != null } }
        idleUntil(5) { price() != null }
        price()!!.performClick()
        // The confirmation is the latest dialog; the cast throws if it is another type, and its
        // first Button in the decor view is taken as the confirming one.
        val yes = views((ShadowDialog.getLatestDialog() as AlertDialogBuilder3).window!!.decorView).filterIsInstance<Button>().first()
        // The balance is read just before confirming, so any change afterwards comes from this
        // purchase.
        val before = balance()
        yes.performClick()
        // Polls the server until the balance text changes; the test checks only that it changed,
        // not by how much.
        idleUntil(10) { balance() != before }
        assertNotEquals(before, balance())
    }

    @Test
    fun buyingAnOfferWithBonusesReachesTheServerAndShowsTheCode() {
        val (activity, card) = openTheBonusesTab("Cinema ticket")
        (card.bindings.cardView as View).performClick()
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<PromoBonusDialogFragment>().firstOrNull() }
        // The action button is clicked only once the dialog has its offer loaded.
        idleUntil(5) { dialog()?.promoOffer != null }
        dialog()!!.binding.actionButton.performClick()
        val yes = views((ShadowDialog.getLatestDialog() as AlertDialogBuilder3).window!!.decorView).filterIsInstance<Button>().first()
        // Converted to Float so the exact deduction can be checked by subtraction.
        val before = balance().toFloat()
        yes.performClick()
        val bought = { activity.supportFragmentManager.fragments.filterIsInstance<PromoOfferDialog>().firstOrNull()?.views }
        idleUntil(10) { bought() != null }
        // The deduction must be exactly 100, the price the Cinema ticket card shows in the price
        // test below.
        assertEquals(before - 100, balance().toFloat())
        assert(bought()!!.code.text.startsWith("CINEMA-"))
    }

    @Test
    fun anOffersDialogComesBackWithItsOfferWhenTheScreenIsRecreated() {
        val (activity, card) = openTheBonusesTab("Cinema ticket")
        (card.bindings.cardView as View).performClick()
        // Goes through controller.get(), so after recreate it finds the dialog in the new activity
        // rather than the destroyed one.
        val dialog = { controller.get().supportFragmentManager.fragments.filterIsInstance<PromoBonusDialogFragment>().firstOrNull() }
        idleUntil(5) { dialog()?.promoOffer != null }
        val offer = dialog()!!.promoOffer!!.id
        // Destroys and rebuilds the activity; the dialog must come back through the fragment
        // manager's restored state.
        controller.recreate()
        // Proves that a new instance was built.
        assertNotEquals(activity, controller.get())
        idleUntil(5) { dialog()?.promoOffer != null }
        // The restored dialog must hold the same offer id as before.
        assertEquals(offer, dialog()!!.promoOffer!!.id)
    }

    @Test
    fun theBonusesTabsOfferCardShowsItsPrice() {
        val card = openTheBonusesTab("Cinema ticket").second
        // The card shows the price twice, worded differently at its top and bottom.
        assertEquals("100 bonuses", (card.bindings.bonusPriceBottomText as TextView).text.toString())
        assertEquals("for 100 bonuses", (card.bindings.bonusPriceTopText as TextView).text.toString())
    }

    @Test
    fun anOfferBoughtElsewhereShowsInThePurchasesTabWithItsCode() {
        var code = ""
        // The purchase happens on the server before the app starts: the POST returns the new order
        // id under "data", and the PUT on that order returns the code the screen must later show.
        val activity = open {
            val order = Regex("\"data\":(\\d+)").find(call("POST", "payment/bonus/offer/1"))!!.groupValues[1]
            code = Regex("\"code\":\"([^\"]+)\"").find(call("PUT", "payment/bonus/offer/$order"))!!.groupValues[1]
        }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        // The Purchases tab is the CardTabs whose item id is 3; it appears only after the tab list
        // has loaded.
        val tab = { views(host.binding?.tabs).filterIsInstance<CardTabs>().firstOrNull { it.item?.id == 3 } }
        idleUntil(10) { tab() != null }
        tab()!!.performClick()
        // The first order card in the orders fragment, which should be the one bought in the
        // setup.
        val card = { views(host.childFragmentManager.fragments.filterIsInstance<UserOrdersFragment>().firstOrNull()?.view)
            .filterIsInstance<PromoOrderView>().firstOrNull() }
        idleUntil(5) { card() != null }
        card()!!.performClick()
        val shown = { activity.supportFragmentManager.fragments.filterIsInstance<PromoOfferDialog>().firstOrNull()?.views }
        idleUntil(5) { shown() != null }
        // The code shown must equal the one the server returned to the PUT.
        assertEquals(code, shown()!!.code.text.toString())
    }

    private fun openEarnBonuses(): PromotionsActivity {
        // Out of touch mode, key presses move focus between views, which the D-pad path below
        // depends on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = open()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        // Waits until a start-up dialog is showing and the tab with item id 101 has loaded, so the
        // Back presses close real dialogs and the key path starts from a filled tab row.
        idleUntil(10) { showingDialog() != null && views(host.binding?.tabs).filterIsInstance<CardTabs>().any { it.item?.id == 101 } }
        // Back closes the main screen's start-up dialogs; from the back arrow: Down to "Offers", Right to "Bonuses",
        // OK, Down to "Earn bonuses", OK.
        while (showingDialog() != null) press(activity, KeyEvent.KEYCODE_BACK)
        // Each key in this order moves focus one step, so a change to the tab or button layout
        // changes where the path ends.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        return activity
    }

    @Test
    fun earnBonusesOpensItsPageWithTheBalanceColoured() {
        val activity = openEarnBonuses()
        // single() also checks that the page was opened only once.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PromoBonusActionsFragment>().single()
        val text = page.binding.personText as TextView
        assertEquals("You have 120 bonuses to spend!", text.text.toString())
        // The balance is coloured up to the end of its sentence.
        val shown = text.text as Spanned
        // single() fails if the text has no colour span or more than one.
        val span = shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).single()
        assertEquals("120 bonuses to spend", shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString())
    }

    @Test
    fun theEarnBonusesPagesReportButtonOpensTheBonusReport() {
        val activity = openEarnBonuses()
        // From the first bonus card: Up to the back arrow, Right past the info button to the report button, OK.
        press(activity, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits for any report fragment to be added, then checks that exactly one was added.
        idleUntil(5) { activity.supportFragmentManager.fragments.any { it is PromoReportFragment } }
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<PromoReportFragment>().size)
    }

    @Test
    fun theReferrerProgrammeTabShowsItsTermsPlansAndTheInviteCode() {
        // Olena has one referrer programme: its tab stands third, where target_tab 2 lands.
        val activity = open(2)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        val tab = { host.childFragmentManager.fragments.filterIsInstance<PromoReferrerFragment>().firstOrNull()?.binding }
        // Waits until the invite code has loaded, since the tab fills in after its data arrives.
        idleUntil(10) { tab()?.promocode?.text == "OLENA10" }
        assertEquals("OLENA10", tab()!!.promocode.text.toString())
        assertEquals("Terms of friends", tab()!!.termsButton.text.toString())
        assertEquals("0 months of Basic", tab()!!.referrerPlanInfo.text.toString())
    }

    @Test
    fun theFriendsTabShowsTheInviteCodeAndTheFriendsWhoJoined() {
        val activity = open()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        // The Friends tab is the CardTabs whose item id is 2.
        val friendsTab = { views(host.binding?.tabs).filterIsInstance<CardTabs>().firstOrNull { it.item?.id == 2 } }
        idleUntil(10) { friendsTab() != null }
        friendsTab()!!.performClick()
        val tab = { host.childFragmentManager.fragments.filterIsInstance<DefaultTabFragment>().firstOrNull()?.binding }
        // Every TextView in the recycler's tree counts, so each friend row must have a single
        // text.
        val friends = { views(tab()?.recycler).filterIsInstance<TextView>().map { it.text.toString() } }
        val bonuses = { views(tab()?.container).filterIsInstance<TextView>().map { it.text.toString() } }
        // The title, the friend list and the bonus list load separately, so the test waits for all
        // three together.
        idleUntil(10) { tab()?.title?.text == "OLENA10" && friends().isNotEmpty() && bonuses().isNotEmpty() }
        assertEquals("OLENA10", tab()!!.title.text.toString())
        assertEquals(listOf("Iryna Sms joined"), friends())
        // Only the referral bonus action is listed.
        assertEquals(listOf("Per friend", "+50"), bonuses())
    }
}

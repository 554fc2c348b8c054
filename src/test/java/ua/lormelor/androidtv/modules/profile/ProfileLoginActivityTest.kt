/*
 * Drives ProfileLoginActivity through each way to sign in, against BackendServer: password, SMS
 * code, QR, email registration, password setup and reset, Google failure and the saved account.
 * Helpers click through SubMenuFragment's buttons, fill in the fragment that opens, and wait with
 * idleUntil. Being signed in means a JWT is stored in preferences. SMS and QR steps read their
 * codes from the server, and some tests confirm the result with direct HTTP calls to it.
 */
package ua.lormelor.androidtv.modules.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StandInBackend
import start.idleUntil
import ua.lormelor.androidtv.R
import unnamed.AddPhonePassFragment
import unnamed.AlertDialogBuilder3
import ua.lormelor.common.models.UserProfile
import unnamed.AuthViewModel
import unnamed.ProfileSelectFragment
import unnamed.SmsCodeFragment
import unnamed.SubMenuFragment

/** The login screen as the program opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileLoginActivityTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * This is a getter because the rule sets the lateinit server only in before().
     */
    private val server get() = backend.server
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0)

    /**
     * Each call builds a new activity on the same application and preferences, which keepAccount
     * depends on.
     */
    private fun open(): ProfileLoginActivity =
        Robolectric.buildActivity(ProfileLoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProfileLoginActivity::class.java)).setup().get()

    private fun await(seconds: Long = 8, done: () -> Boolean) = idleUntil(seconds, done)

    /**
     * If the type was added more than once, the last instance is returned. The result is null when
     * no fragment of that type is attached.
     */
    private inline fun <reified T : Fragment> ProfileLoginActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * The !! fails the test if the id is not in this fragment's view.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.setText(text)
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun chooser(activity: ProfileLoginActivity, button: Int) {
        activity.shown<SubMenuFragment>()!!.click(button)
        // Idling lets the fragment transaction started by the click run, so the next shown call
        // finds the new fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun passwordLogin(activity: ProfileLoginActivity, login: String, password: String) {
        chooser(activity, R.id.btn_login_with_pass)
        val dialog = activity.shown<unnamed.LoginWithPasswordFragment>()!!
        dialog.type(R.id.email_input, login)
        dialog.type(R.id.pass_input, password)
        dialog.click(R.id.login_button)
    }

    /** The chooser's SMS login: [phone] typed, the code sent, then the server's code typed and confirmed. */
    private fun smsLogin(activity: ProfileLoginActivity, phone: String) {
        chooser(activity, R.id.btn_login_with_sms)
        val dialog = activity.shown<unnamed.SmsConfirmDialog>()!!
        dialog.type(R.id.phone_input, phone)
        dialog.click(R.id.send_button)
        confirmCode(activity, phone)
    }

    /** Types the server's SMS code for [phone] once the code screen shows, and logs in with it. */
    private fun confirmCode(activity: ProfileLoginActivity, phone: String) {
        await { activity.shown<SmsCodeFragment>() != null }
        val code = activity.shown<SmsCodeFragment>()!!
        // The code is the one the server stored when the send button asked for it.
        code.type(R.id.code_input, server.smsCode(phone))
        code.click(R.id.log_in_button)
    }

    private fun signedIn() = prefs.getString("lormelor.user.jwt", null) != null

    @Test
    fun passwordLoginWithTheRightPasswordSignsIn() {
        val activity = open()
        passwordLogin(activity, "olena@example.com", "secret1")
        val users = (activity.authViewModel.value as AuthViewModel).repository
        // The wait is 15 seconds rather than the default 8, because it ends only once the
        // repository holds the user.
        await(15) { users.user != null }
        assertTrue(signedIn())
        assertEquals("olena@example.com", users.user?.email)
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        passwordLogin(open(), "olena@example.com", "wrong")
        await { ShadowDialog.getLatestDialog() is AlertDialogBuilder3 }
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialogBuilder3)
        // The error dialog alone is not enough; no token may have been stored either.
        assertTrue(!signedIn())
    }

    @Test
    fun smsLoginWithTheCodeTheServerSentSignsIn() {
        smsLogin(open(), "380501112233")
        await { signedIn() }
        assertTrue(signedIn())
    }

    @Test
    fun qrLoginSignsInOnceTheCodeIsConfirmed() {
        val activity = open()
        // This lambda reads the code view again on every call, so the wait sees the text once it
        // arrives.
        val codeText = { activity.shown<SubMenuFragment>()!!.requireView().findViewById<TextView>(R.id.code)!!.text.toString() }
        await { codeText().isNotEmpty() }
        // Confirming on the server side is what lets the activity finish the QR login.
        assertTrue(server.confirmQr(codeText(), "olena@example.com"))
        await(15) { signedIn() }
        assertTrue(signedIn())
    }

    @Test
    fun emailRegistrationSignsIn() {
        val activity = open()
        chooser(activity, R.id.btn_reg_with_email)
        val dialog = activity.shown<unnamed.EmailRegisterFragment>()!!
        dialog.type(R.id.email_input, "new.user@example.com")
        dialog.type(R.id.pass_input, "secret9")
        dialog.type(R.id.confirm_input, "secret9")
        dialog.click(R.id.reg_button)
        await { signedIn() }
        assertTrue(signedIn())
    }

    /** Once the SMS code is confirmed, sets [password] in AddPhonePassFragment. */
    private fun setPassword(activity: ProfileLoginActivity, password: String) {
        await { activity.shown<AddPhonePassFragment>() != null }
        val pass = activity.shown<AddPhonePassFragment>()!!
        pass.type(R.id.pass_input, password)
        pass.click(R.id.add_pass_button)
        await { signedIn() }
    }

    /** The server's answer to a password login. */
    private fun serverLogin(phone: String, password: String): Int {
        val body = """{"phone":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType())
        // This returns only the HTTP status. A 200 proves the server stores the password that was
        // set through the app.
        return OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build()).execute().use { it.code }
    }

    @Test
    fun aNewPhoneConfirmedBySmsSetsItsPasswordAndSignsIn() {
        val activity = open()
        smsLogin(activity, "380507778899")
        setPassword(activity, "secret7")
        assertTrue(signedIn())
        assertEquals(200, serverLogin("380507778899", "secret7"))
    }

    @Test
    fun passwordResetByPhoneSetsTheNewPassword() {
        val activity = open()
        chooser(activity, R.id.btn_login_with_pass)
        // In the recovery screen, the phone number goes into the email_input field.
        activity.shown<unnamed.LoginWithPasswordFragment>()!!.click(R.id.forgot_button)
        shadowOf(Looper.getMainLooper()).idle()
        val recovery = activity.shown<unnamed.PassRecoveryFragment>()!!
        recovery.type(R.id.email_input, "380672223344")
        recovery.click(R.id.instruction_button)
        confirmCode(activity, "380672223344")
        setPassword(activity, "newpass2")
        assertTrue(signedIn())
        assertEquals(200, serverLogin("380672223344", "newpass2"))
    }

    @Test
    fun googleSignInShowsItsFailure() {
        val activity = open()
        chooser(activity, R.id.btn_login_with_google)
        val started = shadowOf(activity).nextStartedActivityForResult
        // This answers the Google sign-in activity with RESULT_CANCELED, which must lead to the
        // error dialog.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, Intent())
        await { ShadowDialog.getLatestDialog() is AlertDialogBuilder3 }
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialogBuilder3)
    }

    /** Signs in with the password, then out keeping the account (the profile tab's "other account"); opens the login again. */
    private fun keepAccount(): ProfileLoginActivity {
        val first = open()
        passwordLogin(first, "olena@example.com", "secret1")
        val users = (first.authViewModel.value as AuthViewModel).repository
        await(15) { users.user != null }
        // logout is suspending, so it runs under runBlocking. true keeps the stored profile, and
        // the second activity opened next offers it.
        runBlocking { users.logout(true) }
        return open()
    }

    @Test
    fun theSavedAccountContinuesSignedIn() {
        val activity = keepAccount()
        val chooser = activity.shown<ProfileSelectFragment>()!!
        assertEquals("Olena Test", chooser.requireView().findViewById<TextView>(R.id.user_name)!!.text.toString())
        chooser.click(R.id.last_account)
        await(15) { signedIn() }
        assertTrue(signedIn())
    }

    @Test
    fun signingOutOfTheSavedAccountForgetsItAndItsDevice() {
        val activity = keepAccount()
        // The JWT is read from the stored profile before sign-out, because sign-out removes that
        // profile.
        val jwt = Gson().fromJson(prefs.getString("lormelor.user.profile", null), UserProfile::class.java).jwt
        activity.shown<ProfileSelectFragment>()!!.click(R.id.btn_sing_out)
        await { activity.shown<SubMenuFragment>() != null }
        assertNull(prefs.getString("lormelor.user.profile", null))
        val devices = Request.Builder().url(server.baseUrl() + "api/user/devices").header("Authorization", "Bearer $jwt").build()
        // The sign-out reaches the server asynchronously, so the test polls until the old token is
        // refused with 401.
        await { OkHttpClient().newCall(devices).execute().use { it.code } == 401 }
        assertEquals(401, OkHttpClient().newCall(devices).execute().use { it.code })
    }
}

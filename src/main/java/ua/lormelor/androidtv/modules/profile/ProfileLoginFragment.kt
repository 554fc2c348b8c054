/*
 * Runs a TV login screen that offers SMS phone login, Google sign-in through Firebase, email or
 * phone password login and registration, password recovery and QR-code login. Paired show and hide
 * helpers expand and collapse the collapsible groups, and each one also rewires the D-pad focus
 * neighbours (nextFocusUp and nextFocusDown ids), so focus moves only between visible controls.
 * Requests go either straight through AuthApi callbacks or through LoginViewModel, whose
 * registration state and QR flows this fragment observes. The direct AuthApi login paths hand the
 * returned token to DeviceLimitViewModel. A shared requestInProgress flag stops overlapping
 * Google, password-login and registration requests, and the last phone registration is stored as
 * JSON between runs.
 */
package ua.lormelor.androidtv.modules.profile

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Patterns
import android.view.FocusFinder
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import api.ApiErrors
import api.AuthApi
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ProfileLoginBinding
import dialogs.EmailPromptDialog
import dialogs.ErrorDialog
import dialogs.MessageDialog
import extensions.ButtonBackgrounds
import extensions.dpToPx
import extensions.fadeIn
import extensions.hide
import extensions.hideKeyboard
import extensions.isShowing
import extensions.show
import extensions.showApiError
import extensions.showKeyboard
import kotlinx.coroutines.Job
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import modals.PhoneRecoveryDialog
import modals.SmsCodeDialog
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import state.RequestState
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.viewmodels.MainViewModel
import ua.lormelor.common.ApiConfig
import ua.lormelor.common.BuildConfigFlags
import ua.lormelor.common.Resource
import ua.lormelor.common.dataToJson
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.QrCode
import ua.lormelor.common.viewmodels.DeviceLimitViewModel
import ua.lormelor.common.viewmodels.LoginViewModel
import java.util.concurrent.TimeUnit

/**
 * Behaviour depends on the host activity. Under MainActivity it uses the activity's progress
 * indicator, blocks focus search while the menu is shown and re-themes buttons when user settings
 * change. Under ProfileLoginActivity it centers the header and always starts the QR session.
 */
@SuppressLint("SetTextI18n")
class ProfileLoginFragment : BaseProfileFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Most methods dereference it with !!, so
     * calling them after the view is destroyed throws. Only showRegisterGroup, hideProgress and
     * clearFocus tolerate null.
     */
    private var binding : ProfileLoginBinding? = null
    /**
     * Scoped to the activity, so login state outlives this fragment's view; onDestroyView clears
     * it explicitly.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Receives the token from password, Google and QR login.
     */
    private val deviceLimitViewModel by activityViewModels<DeviceLimitViewModel>()
    /**
     * Assigned in onCreate; every success and failure helper logs a "login" event through it, so
     * none of them may run before onCreate.
     */
    private lateinit var analytics: FirebaseAnalytics

    // Google login
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Assigned only when Google sign-in starts; the Firebase steps use safe calls, so before that
     * they do nothing.
     */
    private var firebaseAuth: FirebaseAuth? = null

    /**
     * Set true before the Google intent, password login and both registration paths; cleared by
     * their response handlers and by the failure helpers. While it is true, new Google, login and
     * registration attempts return early.
     */
    private var requestInProgress = false
    /**
     * Loaded from storage in onViewCreated, replaced by registerPhone, and re-stamped and
     * persisted when registration succeeds. Its active flag decides whether the register group
     * shows the last-phone buttons or the blank form.
     */
    var lastPhoneData: RegisterPhoneData? = null
    /**
     * Set from outside through setPendingFocus and consumed once in onViewCreated, which then
     * focuses the SMS group button.
     */
    private var pendingFocus = false
    /**
     * Holds the job that requests a QR code. It is replaced on each start and cancelled when the
     * fragment becomes hidden.
     */
    private var sessionJob: Job? = null
    private var visibleToUser = false

    private companion object {
        /**
         * Request code that onActivityResult matches to recognise the Google sign-in result.
         */
        private const val RC_SIGN_IN = 9001
    }

    /**
     * Only the Google sign-in result is handled. A successful account with a non-null ID token
     * continues to Firebase. An ApiException clears requestInProgress and, unless the user
     * cancelled, shows a dialog whose message is "G.AE." plus the status code; for example, status
     * 7 yields "G.AE.7".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        i4.a_2.a("onActivityResult %d, %d", requestCode, resultCode)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                i4.a_2.a("firebaseAuthWithGoogle: id %s", account.id)
                val token = account.idToken
                // A null ID token stops here without any dialog.
                if (token != null) {
                    signInWithFirebase(token)
                }
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                i4.a_2.a("Google Sign In failed %s", e.statusCode)
                i4.a_2.b(e)
                requestInProgress = false
                // User cancellation is treated as a silent exit; no error dialog is shown.
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    showGoogleLoginFailure("G.AE."+e.statusCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every group is collapsed before the view is returned. hideSmsGroup links the SMS header
        // straight to the Google button, and hideRegisterAndLoginGroups also hides the login and
        // register header buttons until "other" is expanded.
        binding = ProfileLoginBinding.inflate(inflater, container, false)
        hideSmsGroup()
        hideRegisterAndLoginGroups()
        hideLoginGroup()
        hideRegisterGroup()

        return binding!!.root
    }

    override fun onDestroyView() {
        // Login state is cleared before the binding is dropped, so a recreated view does not
        // replay an old result from the activity-scoped model.
        loginViewModel.clearState()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupLastPhoneButtons, which builds the button label from this data.
        lastPhoneData = loadLastPhoneData()
        setupFocusListeners()
        setupSmsFields()

        // QA builds hide Google, "other" and QR, and skip wiring the password login and
        // registration groups. The Google click listener below is still attached.
        if (BuildConfigFlags.enableQA) {
            showOtherLoginButtonsHidden()
        } else {
            setupOtherLoginButton()
            setupRegisterListeners()
            setupLoginButton()
            setupLoginListeners()
            setupLastPhoneButtons()
        }

        observeLoginState()
        binding!!.btnLoginWithGoogle.setOnClickListener(::onGoogleLoginClick)

        if (requireActivity() is MainActivity) {
            // Under MainActivity the backgrounds are reapplied on each user-settings emission,
            // bound to the view lifecycle; otherwise they are applied once.
            mainViewModel.userSettings().observe(viewLifecycleOwner) { applyButtonBackgrounds() }
        } else {
            applyButtonBackgrounds()
        }

        if (activity is ProfileLoginActivity) {
            binding!!.head.apply {
                // Inside ProfileLoginActivity the header is centered and pushed down by 54dp.
                val params = layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.CENTER
                params.topMargin = dpToPx(54)
                layoutParams = params
            }
        }

        // Consumed only once, so a later view recreation keeps the default focus unless
        // setPendingFocus is called again.
        if (pendingFocus) {
            pendingFocus = false
            binding!!.smsGroupButton.requestFocus()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops handling of an older QR result when a newer one arrives.
            // Collection stops with the view lifecycle.
            loginViewModel.qrRepository().qrCodeFlow().collectLatest { handleQrCodeResult(it) }
        }
        // The same condition is checked again inside startSessionObserver.
        if (visibleToUser || requireActivity() is ProfileLoginActivity) {
            startSessionObserver()
        }
    }

    /**
     * Becoming visible starts the QR session only if none is running and the view exists. Becoming
     * hidden cancels it, so no QR request is made while the fragment is off screen.
     */
    fun setVisibleToUser(v: Boolean) {
        visibleToUser = v
        if (visibleToUser) {
            if (sessionJob == null && binding != null) {
                startSessionObserver()
            }
        } else {
            sessionJob?.cancel()
            sessionJob = null
        }
    }

    /**
     * Only records the flag; it takes effect at the next onViewCreated, not on a view that already
     * exists.
     */
    fun setPendingFocus(focus: Boolean) {
        pendingFocus = focus
    }

    private fun setupOtherLoginButton() {
        binding!!.btnOther.setOnClickListener(::onOtherLoginClick)
    }

    /**
     * Wires the password login group. Its header toggles it, loginButton submits through
     * submitLogin, and IME actions move from the identifier field to the password field and then
     * press loginButton.
     */
    private fun setupRegisterListeners() {
        binding!!.loginGroupButton.setOnClickListener(::onRegisterClick)
        binding!!.loginButton.setOnClickListener(::onEmailLoginClick)
        binding!!.loginInput.setOnEditorActionListener(::onRegisterPerformAction)
        binding!!.loginPasswordInput.setOnEditorActionListener(::onRegisterPasswordPerformAction)
    }

    /**
     * Wires the registration form. Its header toggles the register group, and IME actions step
     * through login, password and repeat-password before pressing registerButton.
     */
    private fun setupLoginListeners() {
        binding!!.registerGroupButton.setOnClickListener(::onLoginClick)
        binding!!.registerButton.setOnClickListener(::onSignInClick)
        binding!!.registerLoginInput.setOnEditorActionListener(::onLoginPerformAction)
        binding!!.registerPasswordInput.setOnEditorActionListener(::onLoginPasswordPerformAction)
        binding!!.registerRepeatPasswordInput.setOnEditorActionListener(::onRepeatPerformAction)
    }

    private fun setupLoginButton() {
        binding!!.forgotPasswordButton.setOnClickListener(::onRecoverClick)
    }

    private fun setupLastPhoneButtons() {
        // The label ends with the stored phone; saveLastPhoneData rewrites it whenever the data is
        // saved.
        binding!!.lastPhoneButton.text = "${getString(R.string.profile_use_last_phone)} ${lastPhoneData?.phone}"
        binding!!.lastPhoneButton.setOnClickListener(::onUseLastPhoneClick)

        binding!!.newPhoneButton.setOnClickListener(::onUseNewPhoneClick)
    }

    private fun setupSmsFields() {
        binding!!.smsGroupButton.setOnClickListener(::onSmsGroupClick)
        binding!!.smsLoginButton.setOnClickListener(::onPhoneLoginClick)
        // The field starts prefilled with 380; submitPhoneLogin requires the raw value to be 12
        // characters, so the user types the remaining digits.
        binding!!.smsPhoneInput.setText("380")
        // Also intercepts D-pad up and down so those keys leave the field (see onSmsFirstKey).
        binding!!.smsPhoneInput.setOnKeyListener(::onSmsFirstKey)
        binding!!.smsPhoneInput.setOnEditorActionListener(::onSmsPerformAction)
    }

    private fun setupFocusListeners() {
        // Animates size changes of the container when groups expand or collapse.
        binding!!.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        val finder = FocusFinder.getInstance()
        // While MainActivity's menu is shown, the currently focused view is returned, so focus
        // stays put. Otherwise FOCUS_LEFT yields null and any other direction yields the
        // FocusFinder's next view inside the container.
        binding!!.container.setOnFocusSearchListener { focused, direction ->
            val found = finder.findNextFocus(binding!!.container, focused, direction)
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                if (mainActivity.isMenuShown()) {
                    return@setOnFocusSearchListener focused
                }
            }
            return@setOnFocusSearchListener if (direction == View.FOCUS_LEFT) null else found
        }

        // Each of the six text inputs opens the soft keyboard as soon as it gains focus, which
        // matters when focus arrives by D-pad rather than touch.
        binding!!.loginInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }
        binding!!.loginPasswordInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }
        binding!!.registerLoginInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }
        binding!!.registerPasswordInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }
        binding!!.registerRepeatPasswordInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }
        binding!!.smsPhoneInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }
    }

    private fun onRecoverClick(view: View) {
        submitRecoveryForm()
    }

    /**
     * Triggered by the IME action on loginPasswordInput; it submits the login group and consumes
     * the action.
     */
    private fun onRegisterPasswordPerformAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding!!.loginButton.performClick()
        return true
    }

    private fun onGoogleLoginClick(view: View) {
        startGoogleSignIn()
    }

    private fun onPhoneLoginClick(view: View) {
        submitPhoneLogin()
    }

    private fun onEmailLoginClick(view: View) {
        submitLogin()
    }

    /**
     * The visibility of the login header button decides the direction: if it is showing, both
     * headers and groups collapse; otherwise both headers appear with their groups closed.
     */
    private fun onOtherLoginClick(view: View) {
        TransitionManager.beginDelayedTransition(binding!!.container)
        if (binding!!.loginGroupButton.isShowing()) {
            hideRegisterAndLoginGroups()
        } else {
            showLoginButtonsGroup()
        }
    }

    /**
     * Toggles the password login group; opening it collapses the register group (see
     * showLoginGroup).
     */
    private fun onRegisterClick(view: View) {
        TransitionManager.beginDelayedTransition(binding!!.container)
        if (binding!!.groupLogin.isShowing()) {
            hideLoginGroup()
        } else {
            showLoginGroup()
        }
    }

    /**
     * Toggles the register group; opening it collapses the password login group.
     */
    private fun onLoginClick(view: View) {
        TransitionManager.beginDelayedTransition(binding!!.container)
        if (binding!!.groupRegister.isShowing()) {
            hideRegisterGroup()
        } else {
            showRegisterGroup()
        }
    }

    /**
     * Elapsed time decides between repeating registration and continuing it. Registered 1,800,000
     * ms ago (30 minutes) is under the 3,600,000 ms limit, so registration continues. After
     * 3,900,000 ms the stored password is sent again as both password and confirmation.
     */
    private fun onUseLastPhoneClick(view: View) {
        val now = System.currentTimeMillis()
        // After an hour the previous registration request is repeated instead of continued
        if (now - (lastPhoneData?.time ?: 0) > TimeUnit.HOURS.toMillis(1)) {
            loginViewModel.registerPhone(
                lastPhoneData!!.phone,
                lastPhoneData!!.pass,
                lastPhoneData!!.pass,
            )
        } else {
            if (lastPhoneData != null) {
                loginViewModel.continuePhoneRegistration(lastPhoneData!!.phone)
            }
        }
    }

    /**
     * Clears the active flag in memory only; the stored copy is unchanged until the next
     * saveLastPhoneData. showRegisterGroup then shows the empty form instead of the last-phone
     * buttons.
     */
    private fun onUseNewPhoneClick(view: View) {
        lastPhoneData?.active = false
        hideLastPhoneGroup()
        showRegisterGroup()
        binding!!.registerGroupButton.requestFocus()
    }

    /**
     * Moves from the login identifier to its password field and consumes the action.
     */
    private fun onRegisterPerformAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding!!.loginPasswordInput.requestFocus()
        return true
    }

    /**
     * Moves from the registration identifier to its password field.
     */
    private fun onLoginPerformAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding!!.registerPasswordInput.requestFocus()
        return true
    }

    /**
     * Moves from the registration password to the repeat field.
     */
    private fun onLoginPasswordPerformAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding!!.registerRepeatPasswordInput.requestFocus()
        return true
    }

    /**
     * Submits the SMS form but returns false, unlike the other editor handlers, so the action is
     * not reported as consumed.
     */
    private fun onSmsPerformAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding!!.smsLoginButton.performClick()
        return false
    }

    /**
     * The last registration field submits the form through registerButton.
     */
    private fun onRepeatPerformAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding!!.registerButton.performClick()
        return true
    }

    /**
     * Acts only on key-down. D-pad up jumps to the SMS header and D-pad down jumps to the SMS
     * login button, consuming the key; all other keys reach the field normally.
     */
    private fun onSmsFirstKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    binding!!.smsGroupButton.requestFocus()
                    return true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    binding!!.smsLoginButton.requestFocus()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Toggles the SMS group with an animated transition, choosing by the group's current
     * visibility.
     */
    private fun onSmsGroupClick(view: View) {
        TransitionManager.beginDelayedTransition(binding!!.container)
        if (binding!!.groupSms.isShowing()) {
            hideSmsGroup()
        } else {
            showSmsGroupOnly()
        }
    }

    private fun onSignInClick(view: View) {
        submitRegister()
    }

    /**
     * Reacts to phone registration. Success stamps the current time into lastPhoneData, persists
     * it and opens the SMS code dialog, whose close reopens the register group. A 429 status shows
     * a toast, 503 shows a dialog, and other errors go to showApiError. Loading shows progress.
     */
    private fun observeLoginState() {
        loginViewModel.registerState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Success -> {
                    hideProgress()
                    // The time written here is what onUseLastPhoneClick compares against its
                    // one-hour limit.
                    lastPhoneData?.time = System.currentTimeMillis()
                    saveLastPhoneData()
                    val dialog = SmsCodeDialog()
                    dialog.setOnClose { showRegisterGroup() }
                    dialog.show(requireActivity().supportFragmentManager, null)
                }
                is RequestState.Error -> {
                    hideProgress()
                    when (state.error.status) {
                        429 -> Toast.makeText(
                            requireContext(),
                            R.string.profile_sms_too_many_requests,
                            Toast.LENGTH_SHORT
                        ).show()
                        503 -> MessageDialog(requireContext()).apply {
                            title(R.string.profile_sms_unavailable)
                            positiveButton(R.string.button_ok)
                            show()
                        }
                        else -> showApiError(state.error)
                    }
                }
                is RequestState.Loading -> showProgress()
            }
        }
    }

    /**
     * Uses the current theme id for button and QR backgrounds. The focus listeners recolor each
     * header's text and arrow in the accent color when focused and in white otherwise; they
     * replace any listener set earlier on these buttons.
     */
    private fun applyButtonBackgrounds() {
        val loginTheme = ApiConfig.themeId()
        binding!!.btnOther.background = ButtonBackgrounds.buttonBackground(loginTheme, requireContext())
        binding!!.loginGroupButton.background = ButtonBackgrounds.buttonBackground(loginTheme, requireContext())
        binding!!.registerGroupButton.background = ButtonBackgrounds.buttonBackground(loginTheme, requireContext())
        binding!!.btnOther.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            binding!!.otherText.setTextColor(if (focused) ApiConfig.accentColor() else Color.WHITE)
            binding!!.otherArrow.setColorFilter(if (focused) ApiConfig.accentColor() else Color.WHITE)
        }
        binding!!.loginGroupButton.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            binding!!.loginText.setTextColor(if (focused) ApiConfig.accentColor() else Color.WHITE)
            binding!!.loginArrow.setColorFilter(if (focused) ApiConfig.accentColor() else Color.WHITE)
        }
        binding!!.registerGroupButton.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            binding!!.registerText.setTextColor(if (focused) ApiConfig.accentColor() else Color.WHITE)
            binding!!.registerArrow.setColorFilter(if (focused) ApiConfig.accentColor() else Color.WHITE)
        }
        binding!!.qrContainer.background = ButtonBackgrounds.qrBackground(loginTheme, requireContext())
    }

    /**
     * Only one of the two groups stays open. Down from the login header enters the identifier
     * field, and up from the register header lands on loginButton, the last control of the open
     * group.
     */
    private fun showLoginGroup() {
        hideRegisterGroup()
        binding!!.groupLogin.show()
        binding!!.loginArrow.setImageResource(R.drawable.ic_chevron_up_16dp)
        binding!!.loginGroupButton.nextFocusDownId = binding!!.loginInput.id
        binding!!.registerGroupButton.nextFocusUpId = binding!!.loginButton.id
    }

    /**
     * The only show helper that checks for a null binding; it is also called from the SMS dialog's
     * close callback. With active last-phone data it shows the last-phone and new-phone buttons
     * instead of the form, and focus links follow whichever variant is visible.
     */
    private fun showRegisterGroup() {
        if (binding == null) {
            return
        }
        hideLoginGroup()
        binding!!.registerArrow.setImageResource(R.drawable.ic_chevron_up_16dp)
        binding!!.groupRegister.show()
        if (lastPhoneData?.active == true) {
            i4.a_2.a("showRegisterGroup WITH last phone")
            binding!!.registerGroup.hide()
            binding!!.groupLastPhone.show()
            binding!!.registerGroupButton.nextFocusDownId = binding!!.lastPhoneButton.id
            binding!!.qrContainer.nextFocusUpId = binding!!.newPhoneButton.id
        } else {
            i4.a_2.a("showRegisterGroup NO last phone")
            binding!!.registerGroup.show()
            binding!!.groupLastPhone.hide()
            binding!!.registerGroupButton.nextFocusDownId = binding!!.registerLoginInput.id
            binding!!.qrContainer.nextFocusUpId = binding!!.registerButton.id
        }
    }

    private fun hideLastPhoneGroup() {
        binding!!.groupLastPhone.hide()
    }

    /**
     * Restores the collapsed focus chain so the login header leads down directly to the register
     * header and back.
     */
    private fun hideLoginGroup() {
        binding!!.groupLogin.hide()
        binding!!.loginArrow.setImageResource(R.drawable.ic_chevron_down_16dp)
        binding!!.loginGroupButton.nextFocusDownId = binding!!.registerGroupButton.id
        binding!!.registerGroupButton.nextFocusUpId = binding!!.loginGroupButton.id
    }

    /**
     * Hides both headers and both groups and points the "other" arrow down; used initially and
     * when "other" collapses.
     */
    private fun hideRegisterAndLoginGroups() {
        binding!!.loginGroupButton.hide()
        binding!!.registerGroupButton.hide()
        binding!!.groupLogin.hide()
        binding!!.groupRegister.hide()
        binding!!.otherArrow.setImageResource(R.drawable.ic_chevron_down_16dp)
    }

    /**
     * Closes both groups first so their focus links fall back to the collapsed chain, then shows
     * only the two header buttons.
     */
    private fun showLoginButtonsGroup() {
        hideLoginGroup()
        hideRegisterGroup()
        binding!!.loginGroupButton.show()
        binding!!.registerGroupButton.show()
        binding!!.groupLogin.hide()
        binding!!.groupRegister.hide()
        binding!!.otherArrow.setImageResource(R.drawable.ic_chevron_up_16dp)
    }

    /**
     * Down from the SMS header enters the phone field, and up from the Google button returns to
     * the SMS login button.
     */
    private fun showSmsGroupOnly() {
        binding!!.groupSms.show()
        binding!!.smsGroupButton.nextFocusDownId = binding!!.smsPhoneInput.id
        binding!!.btnLoginWithGoogle.nextFocusUpId = binding!!.smsLoginButton.id
    }

    /**
     * When collapsed, the register header leads down to the QR container and the QR container
     * leads back up to it.
     */
    private fun hideRegisterGroup() {
        binding!!.groupRegister.hide()
        binding!!.registerArrow.setImageResource(R.drawable.ic_chevron_down_16dp)
        binding!!.registerGroupButton.nextFocusDownId = binding!!.qrContainer.id
        binding!!.qrContainer.nextFocusUpId = binding!!.registerGroupButton.id
    }

    /**
     * Links the SMS header and the Google button directly while the SMS fields are hidden.
     */
    private fun hideSmsGroup() {
        binding!!.groupSms.hide()
        binding!!.smsGroupButton.nextFocusDownId = binding!!.btnLoginWithGoogle.id
        binding!!.btnLoginWithGoogle.nextFocusUpId = binding!!.smsGroupButton.id
    }

    /**
     * Validates in order: identifier present, identifier a phone or email, password at least 6
     * characters, then phone length. Phone digits are extracted, so "050 123 45 67" becomes
     * 0501234567. Ten digits get "38" prepended (380501234567), twelve are sent as is, and other
     * lengths show a format error.
     */
    private fun submitLogin() {
        val smses = binding!!.loginInput.text?.toString() ?: ""
        if (smses.isEmpty()) {
            binding!!.loginInput.error = getString(R.string.error_field_required)
            binding!!.loginInput.requestFocus()
        } else if (!(Patterns.PHONE.matcher(smses).matches() || Patterns.EMAIL_ADDRESS.matcher(
                smses
            ).matches())
        ) {
            binding!!.loginInput.error = getString(R.string.error_invalid_email_phone)
            binding!!.loginInput.requestFocus()
        } else {
            binding!!.loginInput.error = null
            val password = binding!!.loginPasswordInput.text?.toString() ?: ""

            // A failed check sets the field error and focus; no request is sent.
            if (password.isEmpty() || password.length < 6) {
                binding!!.loginPasswordInput.error = getString(R.string.error_invalid_password)
                binding!!.loginPasswordInput.requestFocus()
            } else {
                binding!!.loginPasswordInput.error = null
                if (Patterns.PHONE.matcher(smses).matches()) {
                    val phone = smses.filter { it.isDigit() }
                    if (phone.length == 10) {
                        binding!!.loginInput.error = null
                        loginWithPhone("38${phone}", password)
                    } else if (phone.length == 12) {
                        binding!!.loginInput.error = null
                        loginWithPhone(phone, password)
                    } else {
                        binding!!.loginInput.error = getString(R.string.error_phone_invalid_format)
                        binding!!.loginInput.requestFocus()
                    }
                } else loginWithEmail(smses, password)
            }
        }
    }

    /**
     * Sends the email and password keys; the phone variant below sends phone and password keys.
     */
    private fun loginWithEmail(email: String, password: String) {
        loginWithParams(HashMap<String, String>().apply {
            put("email", email)
            put("password", password)
        })
    }

    private fun loginWithPhone(phone: String, password: String) {
        loginWithParams(HashMap<String, String>().apply {
            put("phone", phone)
            put("password", password)
        })
    }

    /**
     * Progress is shown and the keyboard hidden before the in-progress check. A response with a
     * body sets the token (an empty string if the key is missing) and logs a success event. A null
     * body is converted by ApiErrors.fromResponse into the failure dialog, and a transport failure
     * shows the dialog with an empty message.
     */
    private fun loginWithParams(params: HashMap<String, String>) {
        i4.a_2.a("login ${params.keys}")
        showProgress()
        hideKeyboard()
        if (requestInProgress) return

        requestInProgress = true
        AuthApi.login(params, object : Callback<Map<String, String>> {
            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                i4.a_2.a("login onFailure")
                showLormelorLoginFailure(null)
            }

            override fun onResponse(call: Call<Map<String, String>>, response: Response<Map<String, String>>) {
                i4.a_2.a("login onResponse")
                requestInProgress = false
                val authResponse = response.body()
                if (authResponse != null) {
                    deviceLimitViewModel.setToken(authResponse["token"] ?: "")
                    i4.a_2.a("token received")
                    analytics.logEvent("login", Bundle().apply {
                        putString("method", "lormelor")
                        putBoolean("success", true)
                    })
                } else {
                    i4.a_2.a("login onResponse body is NULL")
                    val error = ApiErrors.fromResponse(response)
                    showLormelorLoginFailure(error)
                }
            }
        })
    }

    /**
     * Passes its argument to resetPasswordByPhone; submitRecoveryForm supplies a 12-digit phone
     * here.
     */
    private fun loginWithQrToken(token: String) {
        loginViewModel.resetPasswordByPhone(token)
    }

    /**
     * Sends the Firebase ID token to AuthApi.loginWithGoogle. A body means success: progress is
     * hidden and the returned token goes to deviceLimitViewModel. A null body shows "G.HU." plus
     * the HTTP code (for example "G.HU.401"), and a transport failure shows "G.HU.OF.0".
     */
    private fun loginByToken(token: String) {
        val params = HashMap<String, String>()
        params["token"] = token
        AuthApi.loginWithGoogle(params, object : Callback<Map<String, String>> {
            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                i4.a_2.d("onFailure 2: %s", t.localizedMessage)
                showGoogleLoginFailure("G.HU.OF.0")
            }

            override fun onResponse(call: Call<Map<String, String>>, response: Response<Map<String, String>>) {
                requestInProgress = false
                i4.a_2.a("response code %s", response.code())
                val authResponse = response.body()
                if (authResponse != null) {
                    hideProgress()
                    val lormelorToken = authResponse["token"] ?: ""
                    i4.a_2.a("LormeLor registred successful")
                    deviceLimitViewModel.setToken(lormelorToken)
                    analytics.logEvent("login", Bundle().apply {
                        putString("method", "google")
                        putBoolean("success", true)
                    })
                    return
                }
                i4.a_2.d("onFailure 1: %s", response.body())
                showGoogleLoginFailure("G.HU." + response.code())
            }
        })
    }

    /**
     * Ignored while another request is pending. Options ask for an ID token for the configured web
     * client id and for the email address. A previously signed-in account is signed out first;
     * that call is not awaited before the sign-in intent starts.
     */
    private fun startGoogleSignIn() {
        if (requestInProgress) return

        hideLoginGroup()
        hideRegisterGroup()

        firebaseAuth = FirebaseAuth.getInstance()

        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (account != null) {
            googleSignInClient?.signOut()
        }

        // Set before launching; cleared in onActivityResult on ApiException or by the later
        // response and failure handlers.
        requestInProgress = true
        val signInIntent = googleSignInClient?.signInIntent
        if (signInIntent != null) {
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential. The listener is tied to the
     * activity. Success continues to fetchFirebaseToken, and failure shows the exception message
     * in the error dialog.
     */
    private fun signInWithFirebase(idToken: String) {
        showProgress()
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    i4.a_2.a("signInWithCredential:success")
                    fetchFirebaseToken()
                } else {
                    // If sign in fails, display a message to the user.
                    i4.a_2.b(task.exception)
                    showGoogleLoginFailure("Google auth error: " + task.exception?.message)
                }
            }
    }

    /**
     * getIdToken(true) forces a fresh token rather than a cached one, and only a non-null token
     * proceeds to the backend. With no current Firebase user nothing happens, and progress stays
     * shown.
     */
    private fun fetchFirebaseToken() {
        if (firebaseAuth?.currentUser != null) {
            firebaseAuth?.currentUser!!.getIdToken(true)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        val idToken = task.result!!.token
                        i4.a_2.a("Firebase token received")
                        if (idToken != null) {
                            loginByToken(idToken)
                        }
                    } else {
                        i4.a_2.c(task.exception, "handleToken:failure")
                        showGoogleLoginFailure("G.HT.0")
                    }
                }
        }
    }

    private fun startSessionObserver() {
        // && binds tighter than ||: the method returns in QA builds, or when the fragment is
        // neither visible nor hosted by ProfileLoginActivity.
        if (BuildConfigFlags.enableQA || !visibleToUser && requireActivity() !is ProfileLoginActivity) return
        sessionJob?.cancel()
        // The previous job is cancelled before a new one starts, so at most one QR request job is
        // tracked. The code itself arrives through qrCodeFlow, collected in onViewCreated. This
        // job uses the fragment's lifecycleScope, not the view's.
        sessionJob = lifecycleScope.launch {
            withContext(c0_2.b()) {
                loginViewModel.requestQrCode()
            }
        }
    }

    /**
     * Uses MainActivity's indicator when hosted there, otherwise the local one. Unlike
     * hideProgress, this one requires a live binding.
     */
    private fun showProgress() {
        if (activity is MainActivity) {
            (activity as MainActivity).showProgress()
        } else binding!!.progress.show()
    }

    private fun hideProgress() {
        if (activity is MainActivity) {
            (activity as MainActivity).hideProgress()
        } else binding?.progress?.hide()
    }

    /**
     * Progress, the in-progress flag and the failure event are always handled, even after the view
     * is gone; the dialog is shown only when both view and activity still exist.
     */
    private fun showGoogleLoginFailure(code: String) {
        hideProgress()
        requestInProgress = false
        analytics.logEvent("login", Bundle().apply {
            putString("method", "google")
            putBoolean("success", false)
        })
        if (view == null || activity == null) {
            return
        }
        ErrorDialog(requireContext()).apply {
            title(R.string.error)
            message(code)
            show()
        }
    }

    /**
     * A null error produces a dialog with an empty message.
     */
    private fun showLormelorLoginFailure(error: ApiError?) {
        hideProgress()
        requestInProgress = false
        analytics.logEvent("login", Bundle().apply {
            putString("method", "lormelor")
            putBoolean("success", false)
        })
        if (view == null || activity == null) {
            return
        }
        val message = error?.message ?: ""
        i4.a_2.a("onLoginFailed %s", message)
        ErrorDialog(requireContext()).apply {
            title(R.string.error)
            message(message)
            show()
        }
    }

    /**
     * Focuses the SMS header; does nothing without a view.
     */
    fun clearFocus() {
        binding?.smsGroupButton?.requestFocus()
    }

    /**
     * Pattern and length checks use rawText, while the empty check and the second argument to
     * requestSmsLogin use the displayed text. Only a raw value of exactly 12 characters is sent.
     * Because the field starts as "380", the empty branch is reached only after the user deletes
     * the prefix.
     */
    private fun submitPhoneLogin() {
        val isValid = Patterns.PHONE.matcher(binding!!.smsPhoneInput.rawText).matches()
        if (binding!!.smsPhoneInput.text.isNullOrEmpty()) {
            binding!!.smsPhoneInput.error = getString(R.string.register_phone_required)
            binding!!.smsPhoneInput.requestFocus()
        } else if (isValid) {
            val phone = binding!!.smsPhoneInput.rawText
            if (phone.length == 12) {
                if (BuildConfigFlags.enableQA && phone == "380000000000") {
                    loginWithEmail("tester@mail.example", "TEST_ACCOUNT_PASSWORD")
                    return
                }
                binding!!.smsPhoneInput.error = null
                loginViewModel.requestSmsLogin(phone, binding!!.smsPhoneInput.text.toString())
            } else {
                binding!!.smsPhoneInput.error = getString(R.string.error_phone_invalid_format)
                binding!!.smsPhoneInput.requestFocus()
            }
        } else {
            binding!!.smsPhoneInput.error = getString(R.string.error_phone_invalid_format)
            binding!!.smsPhoneInput.requestFocus()
        }
    }

    /**
     * Same identifier checks as login, but an empty identifier does not move focus. The password
     * needs 6 characters both with and without spaces, so "a b c d e" (9 characters, 5 without
     * spaces) is rejected. The repeat must be non-empty and equal. Phones must already have 12
     * digits; unlike login, 10-digit input is not extended.
     */
    private fun submitRegister() {
        val smses = binding!!.registerLoginInput.text?.toString() ?: ""
        if (smses.isEmpty()) {
            binding!!.registerLoginInput.error = getString(R.string.error_field_required)
        } else if (!(Patterns.PHONE.matcher(smses).matches() || Patterns.EMAIL_ADDRESS.matcher(smses).matches())) {
            binding!!.registerLoginInput.error = getString(R.string.error_invalid_email_phone)
            binding!!.registerLoginInput.requestFocus()
        } else {
            binding!!.registerLoginInput.error = null
            val password = binding!!.registerPasswordInput.text?.toString() ?: ""

            if (password.length < 6 || password.replace(" ", "").length < 6) {
                binding!!.registerPasswordInput.error = getString(R.string.error_invalid_password)
                binding!!.registerPasswordInput.requestFocus()
            } else {
                val rep = binding!!.registerRepeatPasswordInput.text?.toString() ?: ""
                if (rep.isEmpty()) {
                    binding!!.registerRepeatPasswordInput.error = getString(R.string.error_required_repeat_password)
                    binding!!.registerRepeatPasswordInput.requestFocus()
                } else if (password != rep) {
                    binding!!.registerRepeatPasswordInput.error = getString(R.string.error_invalid_repeat_password)
                    binding!!.registerRepeatPasswordInput.requestFocus()
                } else {
                    binding!!.registerRepeatPasswordInput.error = null

                    if (Patterns.PHONE.matcher(smses).matches()) {
                        val phone = smses.filter { it.isDigit() }
                        if (phone.length == 12) {
                            binding!!.registerLoginInput.error = null
                            registerPhone(phone, password, rep)
                        } else {
                            binding!!.registerLoginInput.error = getString(R.string.error_phone_invalid_format)
                            binding!!.registerLoginInput.requestFocus()
                        }
                    } else registerLormelor(smses, password, rep)
                }
            }
        }
    }

    /**
     * An empty field opens PhoneRecoveryDialog; its result is written into the field and this
     * method runs again with it. A 12-digit phone goes to loginWithQrToken, an email goes to
     * requestPasswordReset, and any other input shows a field error.
     */
    private fun submitRecoveryForm() {
        val smses = binding!!.loginInput.text?.toString() ?: ""
        if (smses.isEmpty()) {
            PhoneRecoveryDialog(requireContext()) { phone ->
                binding!!.loginInput.setText(phone)
                submitRecoveryForm()
            }.show()
        } else if (Patterns.PHONE.matcher(smses).matches()) {
            val phone = smses.filter { it.isDigit() }
            if (phone.length == 12) {
                binding!!.loginInput.error = null
                loginWithQrToken(phone)
            } else {
                binding!!.loginInput.error = getString(R.string.error_phone_invalid_format)
                binding!!.loginInput.requestFocus()
            }
        } else if (Patterns.EMAIL_ADDRESS.matcher(smses).matches()) {
            requestPasswordReset(smses)
        } else {
            binding!!.loginInput.error = getString(R.string.error_invalid_email_phone)
            binding!!.loginInput.requestFocus()
        }
    }

    /**
     * Registering the same phone as the stored lastPhoneData shows a dialog and sends nothing; the
     * dialog text depends on whether phone login is enabled. Otherwise lastPhoneData is replaced
     * with the new phone, password and current time, marked active, before the request is sent.
     * The stored copy is only updated when the register-state observer sees success.
     */
    private fun registerPhone(phone: String, password: String, rep: String) {
        if (requestInProgress) return
        if (lastPhoneData != null && lastPhoneData?.phone == phone) {
            val phoneName = String.format(getString(R.string.profile_phone_the_same_title), phone)
            MessageDialog(requireContext()).apply {
                title(phoneName)
                message(if (ApiConfig.phoneLoginEnabled()) R.string.just_use_old_phone else R.string.just_login)
                positiveButton(R.string.button_ok)
                show()
            }
            return
        }
        requestInProgress = true
        hideKeyboard()
        val params = HashMap<String, String>().apply {
            put("phone", phone)
            put("password", password)
            put("password_confirmation", rep)
        }
        lastPhoneData = RegisterPhoneData(System.currentTimeMillis(), phone, password, true)
        loginViewModel.registerPhone(phone, password, rep)
    }

    /**
     * time is epoch milliseconds, re-stamped on success. active selects the last-phone UI and can
     * be cleared in memory. The class is written by dataToJson and read back with Gson.
     */
    data class RegisterPhoneData(var time: Long, val phone: String, val pass: String, var active: Boolean)

    /**
     * Email registration. A body means success, and the token goes to loginViewModel.saveToken
     * rather than deviceLimitViewModel. For an error body such as {"errors":{"email":["taken"]}},
     * the dialog shows "taken". A missing error body, a parse exception or a transport failure
     * shows the generic error.
     */
    private fun registerLormelor(email: String, password: String, rep: String) {
        if (requestInProgress) return

        val params = HashMap<String, String>().apply {
            put("email", email)
            put("password", password)
            put("password_confirmation", rep)
        }
        requestInProgress = true
        hideKeyboard()
        AuthApi.register(params, object : Callback<Map<String, String>> {
            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                showRegisterError()
            }

            override fun onResponse(call: Call<Map<String, String>>, response: Response<Map<String, String>>) {
                requestInProgress = false
                val authResponse = response.body()
                if (authResponse != null) {
                    loginViewModel.saveToken(authResponse["token"] ?: "")
                    i4.a_2.a("token received")
                    analytics.logEvent("login", Bundle().apply {
                        putString("method", "lormelor")
                        putBoolean("success", true)
                    })
                } else {
                    try {
                        val errors = response.errorBody()
                        if (errors != null) {
                            i4.a_2.a("Error body %s", errors)
                            val errorMessage = JSONObject(errors.string())
                                .getJSONObject("errors")
                                .getJSONArray("email")[0].toString()
                            showRegisterError(errorMessage)
                        } else {
                            showRegisterError()
                        }
                    } catch (e: Exception) {
                        i4.a_2.b(e)
                        e.printStackTrace()
                        showRegisterError()
                    }
                }
            }
        })
    }

    /**
     * Resets the view-model state before showing the dialog. A null message is passed through when
     * no server text was extracted.
     */
    private fun showRegisterError(error: String? = null) {
        hideProgress()
        requestInProgress = false
        analytics.logEvent("login", Bundle().apply {
            putString("method", "lormelor")
            putBoolean("success", false)
        })
        if (view == null || activity == null) {
            return
        }
        i4.a_2.a("onRegisterFailed %s", error)
        loginViewModel.resetState()
        ErrorDialog(requireContext()).apply {
            title(R.string.registration_error_title)
            message(error)
            show()
        }
    }

    /**
     * The code string is shown in qrCodeText, and the bitmap built from the G3.c_2 chain with 1000
     * by 1000 is shown in qrImage.
     */
    private fun showQrCode(code: String) {
        val bitmap = G3.c_2
            .c(code)
            .d(1000, 1000)
            .b()
        binding!!.qrImage.setImageBitmap(bitmap)
        binding!!.qrCodeText.text = code
    }

    /**
     * On success the data is cast to QrCode, its code is displayed, polling for a login token
     * starts and the container fades in. An error with an empty message falls back to a generic
     * string in a toast. Other result types are ignored.
     */
    private fun handleQrCodeResult(result: Resource<*>) {
        when (result) {
            is Resource.Success<*> -> {
                val code = result.data as QrCode
                showQrCode(code.code)
                requestQrLogin(code)
                i4.a_2.a("qr code received")
                binding!!.qrContainer.fadeIn()
            }
            is Resource.Error -> {
                var message: CharSequence = result.message
                if (message.isEmpty()) {
                    message = getString(R.string.video_something_went_wrong)
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On success the data is cast to a String token for deviceLimitViewModel. An error with code 0
     * shows no dialog and restarts the session so a new QR code is requested; any other error code
     * shows an alert with the server message.
     */
    private fun handleQrTokenResult(result: Resource<*>) {
        when (result) {
            is Resource.Success<*> -> {
                i4.a_2.a("qr token received")
                deviceLimitViewModel.setToken(result.data as String)
            }
            is Resource.Error -> {
                if (result.code == 0) {
                    startSessionObserver()
                    return
                }
                MessageDialog(requireContext()).apply {
                    icon(R.drawable.ic_alert, Color.RED)
                    title(R.string.profile_qr_login_error)
                    message(result.message)
                    positiveButton(R.string.button_ok)
                    show()
                }
            }
        }
    }

    /**
     * Writes lastPhoneData as JSON under "register_phone_data", or removes that key when it is
     * null, and keeps the last-phone button label in step. Needs a live binding.
     */
    @JvmName("saveLastPhoneData1")
    private fun saveLastPhoneData() {
        val prefs = G0.b_2.a(requireContext()).edit()
        if (lastPhoneData != null) {
            prefs.putString("register_phone_data", dataToJson(lastPhoneData!!))
            binding!!.lastPhoneButton.text = "${getString(R.string.profile_use_last_phone)} ${lastPhoneData?.phone}"
        } else {
            prefs.remove("register_phone_data")
            binding!!.lastPhoneButton.text = ""
        }
        prefs.apply()
    }

    /**
     * A missing or empty stored value yields null; otherwise Gson rebuilds the data class through
     * a TypeToken.
     */
    @JvmName("loadLastPhoneData1")
    private fun loadLastPhoneData(): RegisterPhoneData? {
        val userJson = G0.b_2.a(requireContext()).getString("register_phone_data", null)
        val type = object : TypeToken<RegisterPhoneData>() {}.type
        return if (userJson != null && userJson.isNotEmpty()) Gson().fromJson<RegisterPhoneData>(userJson, type) else null
    }

    /**
     * QA layout: Google, "other" and QR login are hidden, leaving only the SMS group.
     */
    private fun showOtherLoginButtonsHidden() {
        binding!!.btnLoginWithGoogle.hide()
        binding!!.btnOther.hide()
        binding!!.qrContainer.hide()
    }

    /**
     * An empty email opens a prompt; a non-empty entry is written into the login field and
     * retried, and an empty entry is ignored. The reset request runs in the fragment's
     * lifecycleScope, and its results change nothing in the UI here.
     */
    private fun requestPasswordReset(email: String) {
        if (email.isEmpty()) {
            EmailPromptDialog(requireContext(), getString(R.string.profile_reset_pass_enter_email), null, "") { entered ->
                if (entered.isNotEmpty()) {
                    binding!!.loginInput.setText(entered)
                    requestPasswordReset(entered)
                }
            }.show()
            return
        }
        lifecycleScope.launch {
            loginViewModel.resetPasswordByEmail(email).collectLatest { result ->
                i4.a_2.a("reset password result %s", result)
            }
        }
    }

    /**
     * Returns while the view model reports a current QR job, so repeated QR codes do not start
     * parallel checks. Otherwise, inside the block passed to lifecycleScope.f, results of
     * checkQrCode for the code's key are handed to handleQrTokenResult.
     */
    private fun requestQrLogin(code: QrCode) {
        if (loginViewModel.currentQrJob() != null) return

        lifecycleScope.f {
            loginViewModel.checkQrCode(code.key).collectLatest { handleQrTokenResult(it) }
        }
    }
}

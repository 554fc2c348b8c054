package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.ViewModelProvider
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity
import ua.lormelor.androidtv.widget.WidgetProfileButton

class ProfileSelectFragment : Fragment(), k51 {
    var componentContext: e84? = null
    var contextReady = false
    @Volatile var componentManager: ob? = null
    val lock = Any()
    var injected = false
    var binding: BindingHolder? = null
    var callbacks: Toggleable? = null
    val profileViewModel: AuthViewModel by activityViewModels()
    val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Double-checked locking: the volatile field lets other threads see the instance, so it is
     * created only once per fragment.
     */
    override fun b(): Any? {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ob(this)
                }
            }
        }
        return componentManager!!.b()
    }

    /**
     * Before attachment this returns null unless contextReady was set; afterwards it always
     * returns the wrapped component context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        p61.s(this, super.getDefaultViewModelProviderFactory())

    /**
     * The account-side call runs only when the current profile has a jwt, but the stored profile
     * preference is removed either way.
     */
    fun clearSavedProfile() {
        val jwt = profileViewModel.currentProfile()?.jwt
        if (jwt != null) {
            val vm = accountViewModel
            v61.s(s61.q(vm), null, TvDataCoroutine(vm, jwt, AppHelper.md5Hash, null, 6), 3)
        }
        profileViewModel.repository.storage.preferences.edit().remove("lormelor.user.profile").apply()
    }

    /**
     * The wrapper is built once, so later calls keep the first context.
     */
    fun initComponentContext() {
        if (componentContext == null) {
            val ctx = super.getContext()
            componentContext = e84(ctx, this)
            contextReady = AppHelper.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = componentContext
        // This passes only when no wrapper exists yet or the existing one wraps this same
        // activity.
        m90.g(
            ctx == null || ob.c(ctx) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        // Both onAttach overloads may run, so the flag keeps injection to a single pass.
        if (!injected) {
            injected = true
            b() as ProfileSelectFragment_GeneratedInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_profile_select_profile, container, false)
        // A missing view fails fast with its resource name rather than failing later on a null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val btnOther = r34.h(root, R.id.btn_other) as WidgetProfileButton? ?: missingView(R.id.btn_other)
        val btnSignOut = r34.h(root, R.id.btn_sing_out) as WidgetProfileButton? ?: missingView(R.id.btn_sing_out)
        val contentRoot = root as BrowseFrameLayout
        val head = r34.h(root, R.id.head) as TextView? ?: missingView(R.id.head)
        val image = r34.h(root, R.id.image) as ImageView? ?: missingView(R.id.image)
        val lastAccount = r34.h(root, R.id.last_account) as LinearLayout? ?: missingView(R.id.last_account)
        val userName = r34.h(root, R.id.user_name) as TextView? ?: missingView(R.id.user_name)
        val holder = BindingHolder(contentRoot, btnOther, btnSignOut, contentRoot, head, image, lastAccount, userName)
        binding = holder
        val user = profileViewModel.currentProfile()?.user
        if (user != null) {
            user.avatar?.let { AppUtils2.loadImage(holder.image as ImageView, it) }
            (holder.userName as TextView).setText(
                when {
                    !user.name.isNullOrEmpty() -> user.name
                    !user.phone.isNullOrEmpty() -> user.phone
                    !user.email.isNullOrEmpty() -> user.email
                    user.id > 0 -> user.id.toString()
                    else -> ""
                }
            )
        }
        // Only inside the login activity, the header is repositioned and moved 56dp down.
        if (activity is ProfileLoginActivity) {
            val params = (holder.head as TextView).getLayoutParams() as LinearLayout.LayoutParams
            params.gravity = 17
            params.topMargin = AppUtils2.dpToPx(56)
            (holder.head as TextView).setLayoutParams(params)
        }
        return holder.root as BrowseFrameLayout
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val base = super.onGetLayoutInflater(savedInstanceState)
        val wrapped = e84(base, this)
        return base.cloneInContext(wrapped)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has set binding by this point, so the non-null assertion holds after it
        // succeeds.
        val holder = binding!!
        (holder.contentRoot as BrowseFrameLayout).setOnFocusSearchListener(CallbackAdapter(this, 20))
        (holder.lastAccount as LinearLayout).setOnClickListener(ProfileClickListener(this, 0))
        (holder.lastAccount as LinearLayout).setOnFocusChangeListener(FocusChangeListener(this, 24))
        (holder.btnOther as WidgetProfileButton).setOnClickListener(ProfileClickListener(this, 1))
        (holder.btnSignOut as WidgetProfileButton).setOnClickListener(ProfileClickListener(this, 2))
        val color = ColorPalette.brandColor
        // The selector's child order matters: index 0 must be the focused layer and index 1 the
        // normal layer.
        val background = AppUtils2.loadDrawable(requireContext(), R.drawable.bg_profile_button_selector) as StateListDrawable
        val selector = background.getConstantState() as DrawableContainer.DrawableContainerState
        val focused = selector.getChildren()[0] as LayerDrawable
        val normal = selector.getChildren()[1] as LayerDrawable
        val focusFill = focused.getDrawable(0) as GradientDrawable
        // The focused fill is tinted with the brand color into the normal layer, and that fill
        // also takes the brand color.
        val normalFill = DrawableTinter.applyColor(focusFill, color, normal, 0) as GradientDrawable
        normalFill.setColor(color)
        (holder.lastAccount as LinearLayout).setBackground(background)
        (holder.btnOther as WidgetProfileButton).setBrandColor(color)
        (holder.btnSignOut as WidgetProfileButton).setBrandColor(color)
    }

    /**
     * This does the same context setup and one-time injection as the Activity overload.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            b() as ProfileSelectFragment_GeneratedInjector
        }
    }
}

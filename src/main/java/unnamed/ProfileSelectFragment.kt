/*
 * Builds the profile-selection screen. onCreateView inflates the layout, gathers its views into a
 * ProfileSelectBinding and fills in the account's avatar and display name. onViewCreated attaches
 * click and focus listeners, each given this fragment and an int code, and colours the buttons
 * with the accent colour. binding is non-null only between onCreateView and onDestroyView.
 * clearSavedProfile asks the account view model to remove the device when the saved profile has a
 * jwt, then deletes the stored profile key from preferences.
 */
package unnamed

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
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity
import ua.lormelor.androidtv.widget.WidgetProfileButton
import ua.lormelor.common.viewmodels.DeviceLimitViewModel as AccountViewModel

class ProfileSelectFragment : Fragment() {
    var binding: ProfileSelectBinding? = null
    var callbacks: Toggleable? = null
    /**
     * Both view models are scoped to the host activity, so other fragments in that activity share
     * their state.
     */
    val profileViewModel: AuthViewModel by activityViewModels()
    val accountViewModel: AccountViewModel by activityViewModels()

    fun clearSavedProfile() {
        // Device removal runs only when a saved profile with a jwt exists. The preference key is
        // removed in every case, and apply() writes it asynchronously.
        val jwt = profileViewModel.currentProfile()?.jwt
        if (jwt != null) {
            val vm = accountViewModel
            vm.removeDevice(jwt, AppInfo.md5Hash)
        }
        profileViewModel.repository.prefs.preferences.edit().remove("lormelor.user.profile").apply()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_profile_select_profile, container, false)
        // Declared as Nothing so it can stand on the right of ?: below. The exception names the
        // missing view by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // A view of the wrong type fails the nullable cast with ClassCastException, while an
        // absent view reaches missingView.
        val btnOther = ViewBindings.findChildViewById<View>(root, R.id.btn_other) as WidgetProfileButton? ?: missingView(R.id.btn_other)
        val btnSignOut = ViewBindings.findChildViewById<View>(root, R.id.btn_sing_out) as WidgetProfileButton? ?: missingView(R.id.btn_sing_out)
        // The inflated root must itself be a BrowseFrameLayout. It is passed twice to the binding,
        // once as root and once as contentRoot.
        val contentRoot = root as BrowseFrameLayout
        val head = ViewBindings.findChildViewById<View>(root, R.id.head) as TextView? ?: missingView(R.id.head)
        val image = ViewBindings.findChildViewById<View>(root, R.id.image) as ImageView? ?: missingView(R.id.image)
        val lastAccount = ViewBindings.findChildViewById<View>(root, R.id.last_account) as LinearLayout? ?: missingView(R.id.last_account)
        val userName = ViewBindings.findChildViewById<View>(root, R.id.user_name) as TextView? ?: missingView(R.id.user_name)
        val holder = ProfileSelectBinding(contentRoot, btnOther, btnSignOut, contentRoot, head, image, lastAccount, userName)
        binding = holder
        // The signed-in account (the profile menu's "Profile" row), else the one kept at the last sign-out (login screen).
        val user = profileViewModel.repository.user ?: profileViewModel.currentProfile()?.user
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
        // On the login activity the header is centred (17 is Gravity.CENTER) and pushed 56 dp
        // down. The head's parent must be a LinearLayout for the params cast to succeed.
        if (activity is ProfileLoginActivity) {
            val params = (holder.head as TextView).getLayoutParams() as LinearLayout.LayoutParams
            params.gravity = 17
            params.topMargin = AppUtils2.dpToPx(56)
            (holder.head as TextView).setLayoutParams(params)
        }
        return holder.root as BrowseFrameLayout
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs only after onCreateView has returned a view, so binding is set at
        // this point.
        val holder = binding!!
        (holder.contentRoot as BrowseFrameLayout).setOnFocusSearchListener(CallbackAdapter(this, 20))
        (holder.lastAccount as LinearLayout).setOnClickListener(ProfileClickListener(this, 0))
        (holder.lastAccount as LinearLayout).setOnFocusChangeListener(FocusChangeListener(this, 24))
        (holder.btnOther as WidgetProfileButton).setOnClickListener(ProfileClickListener(this, 1))
        (holder.btnSignOut as WidgetProfileButton).setOnClickListener(ProfileClickListener(this, 2))
        val color = ColorPalette.accentColor
        // The selector's child drawables are taken by position: 0 as the focused layer and 1 as
        // the normal layer. Reordering the states in bg_profile_button_selector would break these
        // casts.
        val background = AppUtils2.loadDrawable(requireContext(), R.drawable.bg_profile_button_selector) as StateListDrawable
        val selector = background.getConstantState() as DrawableContainer.DrawableContainerState
        val focused = selector.getChildren()[0] as LayerDrawable
        val normal = selector.getChildren()[1] as LayerDrawable
        val focusFill = focused.getDrawable(0) as GradientDrawable
        // The result of DrawableTinter.tint must be a GradientDrawable; its fill is then set to
        // the accent colour.
        val normalFill = DrawableTinter.tint(focusFill, color, normal, 0) as GradientDrawable
        normalFill.setColor(color)
        (holder.lastAccount as LinearLayout).setBackground(background)
        (holder.btnOther as WidgetProfileButton).setBrandColor(color)
        (holder.btnSignOut as WidgetProfileButton).setBrandColor(color)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid keeping the
        // destroyed views reachable.
        binding = null
    }
}

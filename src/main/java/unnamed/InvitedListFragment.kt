package unnamed

import androidx.fragment.app.Fragment

/** The invited friends list (fragment_promo_user_referrals); UiActionRunnable kind 4 styles its rows. */
class InvitedListFragment : Fragment() {
    @JvmField var codec: FragmentPromoUserReferralsBinding? = null
}

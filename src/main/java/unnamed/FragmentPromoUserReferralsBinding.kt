package unnamed

import androidx.leanback.widget.VerticalGridView

/** The invited_list grid of fragment_promo_user_referrals. */
class FragmentPromoUserReferralsBinding(@JvmField val invitedList: VerticalGridView)

package unnamed;

import androidx.fragment.app.Fragment;

/** The profile's screen of a pending promo (ProfileFragment.onResume opens it in the sub-settings container). */
public final class PromoFragment extends Fragment {
}

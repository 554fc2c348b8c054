package unnamed;

import androidx.fragment.app.Fragment;

/** The profile's settings screen while a promo is current (ProfileFragment.openSettingsScreen); callbacks open its sub-screens. */
public final class SettingsFragment extends Fragment {
    public SessionExpiryHandler callbacks;
}

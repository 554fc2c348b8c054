package unnamed;

import androidx.fragment.app.Fragment;

/** PromotionsFragment's friend tab (tab 2). */
public final class DefaultTabFragment extends Fragment {
}

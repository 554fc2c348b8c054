package unnamed;

import androidx.fragment.app.DialogFragment;

/** A dialog over PromotionsActivity that PromotionsEventHandler (kind 1) and PromotionsAction (0) close. */
public final class PromotionDialog extends DialogFragment {
}

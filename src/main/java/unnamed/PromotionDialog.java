package unnamed;

import androidx.fragment.app.DialogFragment;

/** A dialog over PromotionsActivity that PromotionsEventHandler (kind 1) closes when a bonus arrives. */
public final class PromotionDialog extends DialogFragment {
}

package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.ItemBridgeAdapter;

/** Wraps each promo bonus action card of PromoBonusActionsFragment's grid in a plain FrameLayout. */
public final class BonusItemWrapper extends ItemBridgeAdapter.Wrapper {
    @Override
    public View createWrapper(View root) {
        return new FrameLayout(root.getContext());
    }

    @Override
    public void wrap(View wrapper, View wrapped) {
        ((FrameLayout) wrapper).addView(wrapped);
    }
}

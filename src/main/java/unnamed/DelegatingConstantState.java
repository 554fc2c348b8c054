/*
 * Wraps a drawable constant state so that each new drawable created from it is routed through a
 * wrapper. The type byte selects the behavior: with type 0 the delegate must be a
 * Drawable.ConstantState, and each newDrawable variant builds a DelegatingDrawable around the
 * delegate's fresh drawable. With any other type, a ConstantStateDrawable backed by this state is
 * returned instead. getChangingConfigurations and canApplyTheme likewise forward to the delegate
 * only for type 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DelegatingConstantState extends Drawable.ConstantState {
    public final Object delegate;
    public final byte type;

    public DelegatingConstantState(Object delegate, byte type) {
        super();
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final Drawable newDrawable() {
        switch (type) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null, 0);
                (wrapper.delegateDrawable = ((Drawable.ConstantState) this.delegate).newDrawable()).setCallback(wrapper.callback);
                return wrapper;
            default:
                // Non-zero types never touch the delegate here, so its class is not checked.
                return new ConstantStateDrawable(this);
        }
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        switch (type) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null, 0);
                (wrapper.delegateDrawable = ((Drawable.ConstantState) this.delegate).newDrawable(res)).setCallback(wrapper.callback);
                return wrapper;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (type) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null, 0);
                (wrapper.delegateDrawable = ((Drawable.ConstantState) this.delegate).newDrawable(res, theme)).setCallback(wrapper.callback);
                return wrapper;
            default:
                // Android's default for this overload calls newDrawable(res), which for a non-zero
                // type also yields a ConstantStateDrawable.
                return super.newDrawable(res, theme);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (type) {
            case 0:
                return ((Drawable.ConstantState) this.delegate).getChangingConfigurations();
            default:
                // Non-zero types report no configuration changes.
                return 0;
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (type) {
            case 0:
                return ((Drawable.ConstantState) this.delegate).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }
}

/*
 * Supplies one view-model piece of a BuyTvodActivity on each invoke, chosen by the kind fixed at
 * construction. Every call asks the activity again and keeps nothing between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;

// kind selects what is supplied: 0 the provider factory, 1 the view model store, otherwise the creation extras.
public final class ActivityViewModelSupplier3 implements Function0 {

    public final byte kind;
    public final BuyTvodActivity activity;

    public ActivityViewModelSupplier3(BuyTvodActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched, so any other kind, negative bytes included, returns the
        // creation extras.
        switch (kind) {
            case 0: {
                BuyTvodActivity this_ = activity;
                return this_.getDefaultViewModelProviderFactory();
            }
            case 1: {
                BuyTvodActivity this_ = activity;
                return this_.getViewModelStore();
            }
            default: {
                BuyTvodActivity this_ = activity;
                return this_.getDefaultViewModelCreationExtras();
            }
        }
    }
}

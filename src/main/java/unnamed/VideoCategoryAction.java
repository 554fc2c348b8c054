/*
 * Kotlin Function1 callback bound to a VideoCategoryActivity, with switching_field choosing the
 * behaviour. Value 0 treats the argument as an AppEvent2 and reloads the category when its name is
 * EventType.USER. Any other value treats it as a load state. On LoadSuccess it finds the
 * FilterCategory whose id equals the activity's categoryId and stores it. It fades in the content
 * frame over 250 ms when a match exists and the pager has items. Every branch returns Unit.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.common.models.vod.FilterCategory;
import ua.lormelor.common.models.vod.FilterResponse;

public final class VideoCategoryAction implements Function1<Object, Unit> {

    public final byte switching_field;
    public final VideoCategoryActivity activity;

    public VideoCategoryAction(VideoCategoryActivity videoCategoryActivity, byte b) {
        this.switching_field = b;
        this.activity = videoCategoryActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        byte b = this.switching_field;
        Unit unit = Unit.INSTANCE;
        VideoCategoryActivity videoCategoryActivity = this.activity;

        switch (b) {
            case 0:
                // A non-AppEvent2 argument here throws ClassCastException.
                AppEvent2 appEvent2 = (AppEvent2) obj;
                int i = VideoCategoryActivity.DEFAULT_FLAG;
                appEvent2.getClass();
                if (appEvent2.name == EventType.USER) {
                    videoCategoryActivity.loadCategory();
                }
                break;
            default:
                // Any state other than LoadSuccess leaves the activity unchanged.
                ErrorBase state = (ErrorBase) obj;
                int i2 = VideoCategoryActivity.DEFAULT_FLAG;
                if (state instanceof LoadSuccess) {

                    Iterator<FilterCategory> it = ((FilterResponse) ((LoadSuccess) state).data).getCollections().iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            // When no id matches, null is stored, which clears a category found on
                            // an earlier load.
                            found = null;
                            break;
                        }
                        found = it.next();

                        // The first match wins; later entries with the same id are never looked
                        // at.
                        if (((FilterCategory) found).getId() == videoCategoryActivity.categoryId) {
                            break;
                        }

                    }

                    videoCategoryActivity.filterCategory = (FilterCategory) found;
                    if (videoCategoryActivity.filterCategory != null) {
                        HistoryController pager = videoCategoryActivity.pager;
                        // A null pager counts as zero items, so no fade runs.
                        if ((pager != null ? pager.itemCount() : 0) > 0) {
                            ActivityVideoCategoryBinding binding = videoCategoryActivity.binding;
                            if (binding == null) {
                                // Fails loudly if the binding was never set instead of fading a
                                // missing view.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppUtils2.fadeIn((FrameLayout) binding.contentFrame, 250L);
                            break;
                        }
                    }

                }
        }
        // Returns Unit whichever branch ran.
        return unit;
    }
}

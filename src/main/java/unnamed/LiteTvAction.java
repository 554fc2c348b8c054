/*
 * Runs the branch for its kind byte on LiteTvActivity. The branches clear category state, finish
 * the activity when nothing plays, return focus to the video surface while dropping sheetDialog,
 * supply the view-model factory, or move playback to the next channel of the current category. The
 * activity and kind are fixed at construction, so each instance always runs the same branch.
 */
package unnamed;

import android.view.SurfaceView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;

/**
 * Runs one of several actions on a LiteTvActivity, picked by kind. Every kind returns Unit except
 * kind 4, which returns the activity's default view-model factory.
 */
public final class LiteTvAction implements Function0 {
    public final byte kind;
    public final LiteTvActivity activity;
    @Override
    public final Object invoke(){
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LiteTvActivity activity = this.activity;
        switch (kind) {
            // Resets categoryShown and channelListDialog, calling setPreviewSize(false) and
            // applyVideoLayout in between.
            case (byte) 0: {
                activity.categoryShown = false;
                activity.setPreviewSize(false);
                activity.applyVideoLayout();
                activity.channelListDialog = null;
                break;
            }

            case (byte) 1: {
                VideoPlayer player = activity.player;
                // A player that is playing keeps the activity open; a null or idle player lets it
                // finish.
                if (player != null && player.isPlaying()) {
                    return unit;
                }

                activity.finish();
                break;
            }

            case (byte) 2: {
                LiteTvBinding binding = activity.binding;
                // A missing binding throws through the Kotlin intrinsic, which does not return, so
                // the throw null after it is not reached.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((SurfaceView) binding.surfaceView).requestFocus();
                activity.sheetDialog = null;
                break;
            }

            case (byte) 3: {
                // Same steps as kind 2.
                LiteTvBinding binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((SurfaceView) binding.surfaceView).requestFocus();
                activity.sheetDialog = null;
                break;
            }

            case (byte) 4: {
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                return activity.getDefaultViewModelProviderFactory();
            }

            default: {
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                // An unknown category id makes this branch do nothing and return Unit.
                ChannelCategory category = activity.getViewModel().getCategoryById(activity.categoryId);
                if (category != null) {
                    activity.getViewModel();
                    List channels = ChannelViewModel.channelsOf(category);
                    // indexOf gives -1 when the current channel is not in the list, so +1 selects
                    // the first channel. Past the end, getOrNull returns null and the first
                    // channel is taken. For example, [A, B, C] with current C gives index 3, then
                    // null, then A.
                    Channel nextCh = (Channel) CollectionsKt.getOrNull(channels, channels.indexOf(activity.currentChannel) + 1);
                    if (nextCh == null) {
                        nextCh = (Channel) CollectionsKt.firstOrNull(channels);
                    }

                    // Reached only when the category has no channels; categoryId is changed before
                    // the current category is read.
                    if (nextCh == null) {
                        // Fall back to the first channel of the current category
                        activity.categoryId = 90001L;
                        activity.getViewModel();
                        ChannelCategory categoryForChannel = activity.getViewModel().getCurrentCategory();
                        nextCh = (Channel) CollectionsKt.firstOrNull(ChannelViewModel.channelsOf(categoryForChannel));
                    }

                    // If that category is empty too, the activity finishes.
                    if (nextCh != null) {
                        activity.playChannel(nextCh);
                    } else {
                        activity.finish();
                    }
                }
                break;
            }
        }

        return unit;
    }

    /**
     * Any kind outside 0 to 4 selects the next-channel branch.
     */
    public LiteTvAction(LiteTvActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

}

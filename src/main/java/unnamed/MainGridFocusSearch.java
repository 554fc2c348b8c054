/*
 * Handles clicks and D-pad focus moves for a ModuleVodFragment. onItemClicked dispatches by item
 * type: videos and collections open through the fragment or its main activity, and channels open
 * in the player with the row header id as the seek position. In onFocusSearch, left and right on
 * the banner view step through banners. Up leaves the banners, or closes the grid and returns to
 * them. Down moves from the banners into the grid. Returning the passed view keeps focus in place,
 * and returning null leaves the choice to the default focus search.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import java.util.ArrayList;

import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.CollectionCollection;
import ua.lormelor.common.models.vod.Video;

public final class MainGridFocusSearch implements DbTaskCallback, BrowseFrameLayout.OnFocusSearchListener {
    public final ModuleVodFragment host;

    public MainGridFocusSearch(ModuleVodFragment moduleVodFragment) {
        this.host = moduleVodFragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder subscriptionViewHolder, Object item, Object rowItem) {
        ListRow typedPair = (ListRow) rowItem;
        ModuleVodFragment moduleVodFragment = this.host;
        if (item instanceof Video) {
            moduleVodFragment.openVideo((Video) item);
            return;
        }

        if (item instanceof Channel) {
            Channel channel = (Channel) item;
            HeaderItem bitmapSeekMap = typedPair.getHeaderItem();
            // A row without a header gives -1.
            long seekPosition = bitmapSeekMap != null ? bitmapSeekMap.getId() : -1L;
            ContentLauncherFragment launcher = moduleVodFragment.getMainActivity();
            // With no main activity the click is dropped.
            if (launcher != null) {
                launcher.openPlayer(channel, seekPosition, 0L);
                return;
            }

            return;
        }
        // CollectionCollection is tested first and opened with false; a plain Collection is opened
        // with true.
        if (item instanceof CollectionCollection) {
            AppUtils2.getMainActivity(moduleVodFragment).openVideoCategory(((CollectionCollection) item).getId(), false);
        } else if (item instanceof Collection) {
            AppUtils2.getMainActivity(moduleVodFragment).openVideoCategory(((Collection) item).getId(), true);
        }
    }

    @Override
    public View onFocusSearch(View view, int direction) {
        FragmentBaseVodBinding binding;

        ModuleVodFragment moduleVodFragment = this.host;
        ArrayList arrayList = moduleVodFragment.banners;
        // 17 is View.FOCUS_LEFT.
        if (direction == 17) {
            Object[] args = new Object[0];
            Logger3.d(args);
            binding = moduleVodFragment.binding;
            // Throws NullPointerException if the binding is null; the same checks below do
            // likewise.
            binding.getClass();
            if (binding.bannersView.hasFocus()) {
                Logger3.d();
                // step back to the previous banner, wrapping to the last one
                if (--moduleVodFragment.currentIndex < 0) {
                    moduleVodFragment.currentIndex = arrayList.size() - 1;
                }
                moduleVodFragment.showCurrentItem();
            }
            return view;
        }
        // 33 is View.FOCUS_UP.
        if (direction == 33) {
            Object[] args = new Object[0];
            Logger3.d(args);
            binding = moduleVodFragment.binding;
            binding.getClass();
            boolean bannerFocused = binding.bannersView.hasFocus();
            PromoType promoType = PromoType.NONE;
            if (bannerFocused) {
                // Up from the banners resets the promo type to NONE, clears the focused item,
                // refreshes the dots and returns null.
                moduleVodFragment.contentType = promoType;
                moduleVodFragment.onItemFocused(null);

                moduleVodFragment.updateBannerDots();
                return null;
            }
            binding = moduleVodFragment.binding;
            binding.getClass();
            // Up from the grid collapses it, unlocks selection and moves focus to the banners if
            // any exist. With no banners it does the same reset as from the banners.
            if (((MainVerticalGrid) binding.gridContent).hasFocus()) {
                binding = moduleVodFragment.binding;
                binding.getClass();
                ((MainVerticalGrid) binding.gridContent).animateToClosed();
                moduleVodFragment.isSelectionLocked = false;
                if (!arrayList.isEmpty()) {
                    binding = moduleVodFragment.binding;
                    binding.getClass();
                    return binding.bannersView;
                }
                moduleVodFragment.contentType = promoType;
                moduleVodFragment.onItemFocused(null);

                moduleVodFragment.updateBannerDots();
                return null;
            }
            return view;
        }
        // 66 is View.FOCUS_RIGHT; on the banners it advances to the next one and focus stays put.
        if (direction == 66) {
            Object[] args = new Object[0];
            Logger3.d(args);
            binding = moduleVodFragment.binding;
            binding.getClass();
            if (binding.bannersView.hasFocus()) {
                Logger3.d();
                moduleVodFragment.nextBanner();
                return view;
            }
            return view;
        }
        // 130 is View.FOCUS_DOWN.
        if (direction == 130) {
            Object[] args = new Object[0];
            Logger3.d(args);
            binding = moduleVodFragment.binding;
            binding.getClass();
            // Focus moves from the banners into the grid only while pending is true.
            if (binding.bannersView.hasFocus() && moduleVodFragment.pending) {
                binding = moduleVodFragment.binding;
                binding.getClass();
                return (MainVerticalGrid) binding.gridContent;
            }
            return view;
        }
        // Any other direction returns null.
        return null;
    }
}

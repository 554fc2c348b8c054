/*
 * Click handler for a VOD fragment's banner area, where the byte given at construction picks what
 * a click does. It reads and writes the owner fragment's banner list, current index, handler and
 * view binding directly, and calls back into the owner to open videos, deep links or the player.
 * Nothing is cached here, so each click sees the owner's state as it is at that moment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.models.vod.Video;

public final class ActionClickListener2 implements View.OnClickListener {
    public final byte action;
    public final ModuleVodFragment owner;

    public ActionClickListener2(ModuleVodFragment owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 0 opens the current banner, 1 moves focus to the banners view, 2 clicks it, 3 steps back
        // one banner; every other value advances to the next.
        switch(action) {
            case 0 -> {
                ArrayList banners = owner.banners;
                Object selected = null;
                if (!banners.isEmpty()) {
                    // The index is taken from the owner unchecked, so it must lie inside the list.
                    // An empty list leaves selected null, and then neither branch below runs and
                    // the click does nothing.
                    selected = banners.get(owner.currentIndex);
                }

                if (selected instanceof Video) {
                    owner.openVideo((Video) selected);
                }
                else if (selected instanceof TopBanner) {
                    TopBanner banner = (TopBanner) selected;

                    banner.getType();
                    banner.getAction();
                    Logger3.d(new Object[0]);
                    // Type 0 shows the action text in a dialog, 1 parses it as a URI for a deep
                    // link, and 2 opens a channel by id; any other type does nothing.
                    switch(banner.getType()) {
                        case 0: {
                            Dialog dialog = new InfoDialog(Objects.requireNonNull(owner.requireContext()),
                                    Objects.requireNonNull(banner.getAction()));
                            dialog.show();
                            // Every pending callback and message on the owner's handler is dropped
                            // once the dialog is showing, and the dismiss listener built with
                            // action 4 is attached after show.
                            owner.handler.removeCallbacksAndMessages(null);
                            dialog.setOnDismissListener(new FragmentDismissListener(owner, (byte) 4));
                            break;
                        }
                        case 1:
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(banner.getAction()));
                            // The banner's adult flag is passed with the intent to the owner's
                            // deep-link handling.
                            owner.handleDeepLink(intent, banner.getAdult());
                            break;
                        case 2:
                            int channel_id = banner.getChannelId();
                            Channel channel = owner.getViewModel().findChannelById(channel_id);
                            // A channel id the view model doesn't know, or a fragment with no host
                            // activity, leaves the click without effect.
                            if (channel != null) {
                                MainActivity host = owner.getMainActivity();
                                if (host != null) {
                                    host.openPlayer(channel, 90001L, 0L);
                                }
                            }
                    }
                }
            }
            case 1 -> {
                FragmentBaseVodBinding binding = owner.binding;
                if (binding == null) {
                    throw new NullPointerException();
                }

                // Focus is requested only if the banners view lacks it; a null binding throws
                // NullPointerException.
                if (!binding.bannersView.hasFocus()) {
                    FragmentBaseVodBinding currentBinding = owner.binding;
                    if (currentBinding != null) {
                        currentBinding.bannersView.requestFocus();
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
            case 2 -> {
                FragmentBaseVodBinding binding = owner.binding;
                if (binding != null) {
                    // The press is forwarded to the banners view, so that view's own click
                    // handling runs.
                    binding.bannersView.performClick();
                } else {
                    throw new NullPointerException();
                }
            }
            case 3 -> {
                owner.currentIndex -= 1;
                // Wraps around: with 4 banners and index 0, the index becomes 3.
                if (owner.currentIndex < 0) {
                    ArrayList banners = owner.banners;
                    owner.currentIndex = banners.size() - 1;
                }

                owner.showCurrentItem();
            }
            default -> {
                // Handles 4 and every other byte value, negatives included.
                owner.nextBanner();
            }
        }

    }
}

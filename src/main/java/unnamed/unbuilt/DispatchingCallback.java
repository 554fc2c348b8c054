/*
 * Out of the build (README, "Files not in the build"): methods of unnamed.DispatchingCallback that no code of the
 * closure calls and that name classes absent from this tree, moved here verbatim; and the branch of its onFocusSearch
 * switch that no code constructs (kind 3: UserOrdersFragment.binding, absent), moved here verbatim.
 */
package unnamed.unbuilt;

import android.net.Uri;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import java.io.IOException;
import ua.lormelor.common.ads.Ad;
import ua.lormelor.common.ads.AdsDisplayListener;
import ua.lormelor.common.models.CasResponse;

final class DispatchingCallback implements FileOpener, AdsDisplayListener {
    /**
     * The ad argument is not read; the response held in secondary is passed on as it stands.
     */
    @Override
    public void displayDone(Ad ad) {
        ((CasViewModel) primary).casResult.k((CasResponse) secondary);
    }

    /**
     * Loading goes to primary; only HLS media playlists, with their URI string, are passed to the
     * callback.
     */
    @Override
    public Object openFile(Uri uri, CancelSignal cancellationSignal) throws IOException {
        PlaylistOpener super$openFile = (PlaylistOpener) primary;
        TypedDelegate typedDelegate = (TypedDelegate) secondary;
        uri.toString();
        Logger3.d(new Object[0]);
        BaseItemList result = (BaseItemList) super$openFile.openFile(uri, cancellationSignal);
        if (result instanceof HlsMediaPlaylist) {
            ((BiCallback) typedDelegate.target).invoke(result, uri.toString());
        }
        return result;
    }

    void run(int kind) { switch (kind) {
            case 3:
                UserOrdersFragment userOrdersFragment = (UserOrdersFragment) primary;
                FocusFinder focusFinderTabs = (FocusFinder) secondary;
                // Up always goes to the tabs, whatever the finder would choose.
                if (direction == View.FOCUS_UP) {
                    return userOrdersFragment.tabs;
                }
                target = focusFinderTabs.findNextFocus((BrowseFrameLayout) userOrdersFragment.binding.frameLayout, focused, direction);
                break;
    } }
}

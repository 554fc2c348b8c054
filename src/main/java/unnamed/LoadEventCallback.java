/*
 * Receives media load events. Each method first gets the window index and the ad playback state,
 * then the load info and media load data that apply. onLoadStarted also gets a reason code, and
 * onLoadError gets the IOException and whether the load was canceled.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventCallback {
    void onLoadStarted(int windowIndex, AdPlaybackState adPlaybackState, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int reason);

    void onUpstreamDiscarded(int windowIndex, AdPlaybackState adPlaybackState, MediaLoadData mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, AdPlaybackState adPlaybackState, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, AdPlaybackState adPlaybackState, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, AdPlaybackState adPlaybackState, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, AdPlaybackState adPlaybackState, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);
}

/*
 * Forwards each MediaDrm event to the source's event handler as a message, with the event code as
 * what and the session ID as obj; extra and data are not passed on.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final ProviderWrapper manager;

    public DrmEventListener(DrmManager drmManager, ProviderWrapper providerWrapper) {
        this.manager = providerWrapper;
    }

    @Override
    public final void onEvent(
            MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        Handler handler = manager.source.eventHandler;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}

/*
 * A message for a player's internal thread: its type and payload may be set only until send, and
 * send may run only once. send posts the message to the player's handler when the player is live,
 * otherwise it logs a warning and marks the message processed.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final PlayerInternal internalPlayer;
    public short type;
    public Object payload;
    public final Looper playbackLooper;
    public boolean sent;
    public final PlayerTarget target;

    public PlayerMessage(PlayerInternal exoPlayerImplInternal, PlayerTarget playerTarget, Timeline timeline, int i, Looper looper) {
        this.internalPlayer = exoPlayerImplInternal;
        this.target = playerTarget;
        this.playbackLooper = looper;
    }

    public final synchronized void markAsProcessed(boolean isDelivered) {
        // Wakes every thread waiting on this message's monitor.
        notifyAll();
    }

    public final void send() {
        Checks.checkState(!this.sent);
        this.sent = true;
        PlayerInternal player = this.internalPlayer;
        if (!player.released && player.playbackLooper.getThread().isAlive()) {
            player.handler.obtainMessage(14, this).sendToTarget();
            return;
        }
        AppInfo.logWarn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        markAsProcessed(false);
    }

    public final void setPayload(Object obj) {
        Checks.checkState(!this.sent);
        this.payload = obj;
    }

    public final void setType(int type) {
        Checks.checkState(!this.sent);
        this.type = (short) type;
    }
}

package unnamed;

import android.view.View;

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;

/** Click handler of the player's next-episode countdown (kind 1): its skip button plays the next episode. */
public final class ActivityClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ActivityClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((VideoPlayerActivity) this.target).playNextEpisode();
    }
}

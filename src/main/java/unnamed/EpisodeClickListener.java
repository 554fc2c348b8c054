package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import ua.lormelor.common.models.vod.Episode;

/** Kind 0: an episode card's click hands the episode to the episode adapter's listener. */
public final class EpisodeClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final Episode episode;
    public final byte kind;

    public EpisodeClickListener(ContentAdapter adapter, Episode episode, byte kind) {
        this.adapter = adapter;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ((Function1) adapter.listener).invoke(episode);
    }
}

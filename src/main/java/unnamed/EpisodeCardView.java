/*
 * A focusable TV card that shows an episode's large image and can also show a continue-watching
 * progress bar. The constructor inflates card_episode into this view, caches the image and card
 * views, tags the view, and hands focus changes to FocusChangeHandler3. bind keeps the episode for
 * getEpisode, loads the image through Glide, and then either shows and fills in the seek bar and
 * the continue label or hides both.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.common.models.vod.Episode;

public final class EpisodeCardView extends FrameLayout {
    public Episode episode;
    public final ImageView imageView;
    public final CardView cardView;

    public EpisodeCardView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.card_episode, this, true);
        View findViewById = findViewById(R.id.image);
        // getClass() throws NullPointerException if the layout has no view with this id, which
        // fails before the cast.
        findViewById.getClass();
        ImageView imageView = (ImageView) findViewById;
        this.imageView = imageView;
        View findViewById2 = findViewById(R.id.card);
        findViewById2.getClass();
        CardView cardView = (CardView) findViewById2;
        this.cardView = cardView;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setTag(context.getString(R.string.tag_episode_card));
        // The byte 1 selects which behaviour FocusChangeHandler3 applies to this card.
        setOnFocusChangeListener(new FocusChangeHandler3(this, context, (byte) 1));
    }

    public final void bind(Episode episode, boolean z) {
        this.episode = episode;
        RequestManager requestManager = Glide.with(getContext());
        String bigImage = episode.getImage().bigImage();
        // A null big image becomes an empty string, so Glide always gets a String model. The
        // episode_placeholder drawable is set as placeholder, error and fallback, so it covers
        // every case where no image loads.
        if (bigImage == null) {
            bigImage = "";
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(bigImage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.episode_placeholder)).error(R.drawable.episode_placeholder)).fallback(R.drawable.episode_placeholder)).into(this.imageView);
        // The progress UI appears only when z is true and shouldContinue is exactly Boolean.TRUE.
        // A null or FALSE value takes the else branch, which sets both views to GONE.
        if (z && Intrinsics.areEqual(episode.getShouldContinue(), Boolean.TRUE)) {
            Timber.Forest.getClass();
            episode.getTitle();
            episode.getDuration();
            episode.getWatched();
            Logger3.d(new Object[0]);
            SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar);
            View findViewById = findViewById(R.id.continue_text);
            findViewById.getClass();
            // 0 is View.VISIBLE.
            findViewById.setVisibility(0);
            seekBar.setProgressColor(ColorPalette.accentColor);
            seekBar.setKnobColor(ColorPalette.accentColor);
            seekBar.setBgColor(getContext().getResources().getColor(R.color.colorSeekbarOnCard));
            Integer duration2 = episode.getDuration();
            // A null duration or watched value becomes 0. For example, duration 2400 with watched
            // null gives max 2400 and progress 0.
            seekBar.setMax(duration2 != null ? duration2.intValue() : 0);
            Integer watched = episode.getWatched();
            seekBar.setProgress(watched != null ? watched.intValue() : 0);
            seekBar.setVisibility(0);
        } else {
            findViewById(R.id.seekbar).setVisibility(View.GONE);
            findViewById(R.id.continue_text).setVisibility(View.GONE);
        }
    }

    public final Episode getEpisode() {
        return this.episode;
    }
}

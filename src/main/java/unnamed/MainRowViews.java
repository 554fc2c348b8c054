/*
 * Carries a content row's play, trailer, favourite and like/dislike controls with their counters
 * and progress views, as thirteen references set once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of content_card_main_row that ContentCardMainRow uses, in lookup order. */
public final class MainRowViews {
    public final View continueHint;
    public final View seekBar;
    public final View dislike;
    /**
     * dislikeCount is the only field typed TextView; likeCount is a plain View, so setting its
     * text needs a cast.
     */
    public final TextView dislikeCount;
    public final View favorite;
    public final View icPlay;
    public final View imageDislike;
    public final View imageLike;
    public final View like;
    public final View likeCount;
    public final View play;
    public final View textPlay;
    public final View trailer;

    /**
     * Every argument except dislikeCount is a View, so the compiler catches almost no misordering;
     * keep each argument matched to its field name.
     */
    public MainRowViews(View continueHint, View seekBar, View dislike, TextView dislikeCount, View favorite, View icPlay,
            View imageDislike, View imageLike, View like, View likeCount, View play, View textPlay, View trailer) {
        this.continueHint = continueHint;
        this.seekBar = seekBar;
        this.dislike = dislike;
        this.dislikeCount = dislikeCount;
        this.favorite = favorite;
        this.icPlay = icPlay;
        this.imageDislike = imageDislike;
        this.imageLike = imageLike;
        this.like = like;
        this.likeCount = likeCount;
        this.play = play;
        this.textPlay = textPlay;
        this.trailer = trailer;
    }
}

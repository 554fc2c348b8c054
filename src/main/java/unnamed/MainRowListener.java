package unnamed;

/** Told of the clicks on a ContentCardMainRow's buttons. */
public interface MainRowListener {
    void onPlayClick();

    void onFavoriteClick();

    void onTrailerClick();

    void onLikeClick();

    void onDislikeClick();
}

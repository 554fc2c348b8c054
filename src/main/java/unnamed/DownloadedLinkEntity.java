/*
 * Immutable record tying a link string to a video id, an episode id and a user id. Equality,
 * hashing and the text form are built from all four fields.
 */
package unnamed;

public final class DownloadedLinkEntity {
    public final String link;
    public final long videoId;
    public final long episodeId;
    public final int userId;

    public DownloadedLinkEntity(long videoId, long episodeId, int userId, String link) {
        this.link = link;
        this.videoId = videoId;
        this.episodeId = episodeId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadedLinkEntity)) {
            return false;
        }
        DownloadedLinkEntity downloadedLinkEntity = (DownloadedLinkEntity) other;
        // Objects.equals accepts a null link on either side, while the three numeric ids must
        // match exactly.
        if (!java.util.Objects.equals(this.link, downloadedLinkEntity.link) || this.videoId != downloadedLinkEntity.videoId || this.episodeId != downloadedLinkEntity.episodeId || this.userId != downloadedLinkEntity.userId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over link, videoId, episodeId and userId, in that order.
        int hash = this.link.hashCode() * 31;
        long videoId = this.videoId;
        long episodeId = this.episodeId;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does,
        // so videoId 5 folds to 5 and videoId 1L<<32 folds to 1.
        int hash2 = (((hash + ((int) (videoId ^ (videoId >>> 32)))) * 31) + ((int) (episodeId ^ (episodeId >>> 32))));
        return (hash2 * 31) + this.userId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DownloadedLinksEntity(link=");
        builder.append(this.link);
        builder.append(", videoID=");
        builder.append(this.videoId);
        builder.append(", episodeID=");
        builder.append(this.episodeId);
        builder.append(", userID=");
        builder.append(this.userId);
        builder.append(")");
        return builder.toString();
    }
}

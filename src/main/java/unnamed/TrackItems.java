/*
 * Groups the video, audio and subtitle track lists into one value with list-based equality,
 * hashing and text form.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackItems {
    public final ArrayList videoItems;
    public final ArrayList audioItems;
    public final ArrayList subtitleItems;

    public TrackItems(ArrayList videoItems, ArrayList audioItems, ArrayList subtitleItems) {
        this.videoItems = videoItems;
        this.audioItems = audioItems;
        this.subtitleItems = subtitleItems;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackItems)) return false;
        TrackItems that = (TrackItems) other;
        // Lists are compared with ArrayList.equals, so both element order and element equality
        // matter. A null list throws NullPointerException here and in hashCode.
        return videoItems.equals(that.videoItems)
                && audioItems.equals(that.audioItems)
                && subtitleItems.equals(that.subtitleItems);
    }

    public final int hashCode() {
        // Example: list hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        return (videoItems.hashCode() * 31 + audioItems.hashCode()) * 31 + subtitleItems.hashCode();
    }

    public final String toString() {
        return "TrackItems(videoItems="
                + videoItems
                + ", audioItems="
                + audioItems
                + ", subtitleItems="
                + subtitleItems
                + ")";
    }
}

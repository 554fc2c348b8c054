/*
 * Value object for a named video option with a mutable selected flag, a height and a list of
 * indices. equals, hashCode and toString cover all four fields, and name and indices must be
 * non-null because equals and hashCode call methods on them.
 */
package unnamed;

import java.util.List;

public final class VideoItem {
  public final String name;
  public boolean selected;
  public final int height;
  public final List indices;

  public VideoItem(String name, boolean selected, int height, List indices) {
    this.name = name;
    this.selected = selected;
    this.height = height;
    this.indices = indices;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof VideoItem) {
        VideoItem videoItem = (VideoItem) obj;
        if (this.name.equals(videoItem.name)
            && this.selected == videoItem.selected
            && this.height == videoItem.height
            && this.indices.equals(videoItem.indices)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier scheme, with 1231 for true and 1237 for false as in
    // Boolean.hashCode. Changing selected therefore changes the hash.
    int hashCode =
        (((((this.name.hashCode() * 31) + (this.selected ? 1231 : 1237)) * 31) + this.height) * 31)
            + this.indices.hashCode();
    return hashCode;
  }

  @Override
  public final String toString() {
    boolean selected = this.selected;
    StringBuilder sb = new StringBuilder("VideoItem(name=");
    sb.append(this.name);
    sb.append(", selected=");
    sb.append(selected);
    sb.append(", height=");
    sb.append(this.height);
    sb.append(", indices=");
    sb.append(this.indices);
    sb.append(")");
    return sb.toString();
  }
}

/*
 * Value type for a tab: an id, an optional title and an optional image resource id, with equals,
 * hashCode and toString over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {
   public final int id;
   public final Integer image;
   public final String title;

   // A long, so that Kotlin's TabItem(id, title, R.drawable.x) takes the image constructor; Java's mask calls widen to it.
   public TabItem(int id, String title, long defaultsMask) {
      // Bit 2 of the mask replaces the title with null, and the image is always null on this path.
      // For example, mask 2 gives a tab with neither a title nor an image.
      this(id, (defaultsMask & 2) != 0 ? null : title, null);
   }

   public TabItem(int id, String title, Integer image) {
      this.id = id;
      this.title = title;
      this.image = image;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TabItem)) {
         return false;
      } else {
         TabItem item = (TabItem) other;
         if (this.id != item.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.image, item.image);
         }
      }
   }

   @Override
   public final int hashCode() {
      int id = this.id;
      String title = this.title;
      int imageHash = 0;
      int titleHash;
      if (title == null) {
         titleHash = 0;
      } else {
         titleHash = title.hashCode();
      }

      Integer image = this.image;
      if (image != null) {
         imageHash = image.hashCode();
      }

      // Null fields hash as 0, so id 1 with no title or image gives (1 * 31 + 0) * 31 + 0 = 961.
      return (id * 31 + titleHash) * 31 + imageHash;
   }

   @Override
   public final String toString() {
      return new StringBuilder("TabItem(id=").append(this.id).append(", title=").append(this.title).append(", image=").append(this.image).append(")").toString();
   }
}

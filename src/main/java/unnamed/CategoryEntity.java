/*
 * Value holder pairing a key with a videoIds string, with equality, hashing and text built from
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {

  public final String key;

  public final String videoIds;

  public CategoryEntity(String key, String videoIds) {
    this.key = key;
    this.videoIds = videoIds;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CategoryEntity)) {
      return false;
    } else {
      CategoryEntity categoryEntity = (CategoryEntity) other;
      // Intrinsics.areEqual compares the fields so that two null values count as equal.
      if (!Intrinsics.areEqual(this.key, categoryEntity.key)) {
        return false;
      } else if (!Intrinsics.areEqual(this.videoIds, categoryEntity.videoIds)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The key is weighted by 31: key "a" (97) and videoIds "b" (98) give 97*31 + 98 = 3105.
    return this.videoIds.hashCode() + this.key.hashCode() * 31;
  }

  @Override
  public final String toString() {
    return "CategoryEntity(key=" + this.key + ", videoIds=" + this.videoIds + ")";
  }
}

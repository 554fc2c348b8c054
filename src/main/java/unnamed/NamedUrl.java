/*
 * Pairs a name from NamedEntry with a label and a URL. Equality and hashing use all three values,
 * while toString shows only the name and url.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl extends NamedEntry {
  public final String url;
  public final String label;

  public NamedUrl(String playlistName, String label, String url) {
    super(playlistName);
    this.label = label;
    this.url = url;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    NamedUrl namedUrl = (NamedUrl) o;
    // label may be null, but name and url are dereferenced directly.
    return name.equals(namedUrl.name) && Objects.equals(label, namedUrl.label) && url.equals(namedUrl.url);
  }

  @Override
  public final int hashCode() {
    // A null label adds 0 before the url hash is mixed in.
    return 31 * (HashHelper.hashStep(527, 31, name) + (label != null ? label.hashCode() : 0)) + url.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder(name).append(": url=").append(url).toString();
  }
}

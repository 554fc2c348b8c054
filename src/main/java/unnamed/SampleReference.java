/*
 * Holds an immutable triple, set once in the constructor: an st3 value, a sample index and a long
 * time.
 */
package unnamed;

public final class SampleReference {

  public final st3 format;
  public final int sampleIndex;
  public final long timeUs;

  public SampleReference(st3 format, int sampleIndex, long timeUs) {
    this.format = format;
    this.sampleIndex = sampleIndex;
    this.timeUs = timeUs;
  }
}

/*
 * Source that accepts a DataSink and exposes a format and raw byte data.
 */
package unnamed;

public interface SampleSource {

    void setSink(DataSink sink);

    androidx.media3.common.b getFormat();

    byte[] getData();
}

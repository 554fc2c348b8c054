/*
 * Writer interface with methods for booleans, numbers, strings and field-keyed values, plus
 * beginValue, which returns a DownloadCallback, and endValue.
 */
package unnamed;

public interface PrimitiveWriter {
    DownloadCallback beginValue(CacheKey descriptor);

    void endValue();

    void writeBoolean(boolean value);

    void writeDouble(double value);

    void writeInt(int value);

    void writeLong(long value);

    void writeString(String value);

    void writeValue(TaskData field, Object value);
}

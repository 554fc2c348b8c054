/*
 * Immutable pairing of a name, a free flag and a Stream; the same values can be read both as
 * public final fields and through getters.
 */
package ua.lormelor.common.models.channel;

public class Source {
    public final String name;
    public final boolean free;
    public final Stream stream;

    public Source(String name, boolean free, Stream stream) {
        this.name = name;
        this.free = free;
        this.stream = stream;
    }

    public String getName() {
        return name;
    }

    public Stream getStream() {
        return stream;
    }

    public boolean isFree() {
        return free;
    }
}

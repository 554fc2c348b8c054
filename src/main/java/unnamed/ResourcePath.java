/*
 * Holds a scheme id, a value, an array of longs and an array of StreamEvents as given. getPath
 * joins the scheme id and the value with a slash.
 */
package unnamed;

public final class ResourcePath {
    public final String schemeId;
    public final String value;
    public final long[] timesUs;
    public final StreamEvent[] events;

    public ResourcePath(String schemeId, String value, long[] timesUs, StreamEvent[] events) {
        this.schemeId = schemeId;
        this.value = value;
        this.timesUs = timesUs;
        this.events = events;
    }

    public final String getPath() {
        // For example, "a" and "b" give "a/b", and a null part prints as "null".
        return this.schemeId + "/" + this.value;
    }
}

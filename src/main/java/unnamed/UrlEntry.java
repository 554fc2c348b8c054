/*
 * Mutable record of a code, a URL and a timestamp; url is declared Object although the constructor
 * takes a URL.
 */
package unnamed;

import java.net.URL;

public final class UrlEntry {
    public int code;
    public Object url;
    public long timestamp;

    public UrlEntry(int code, URL url, long timestamp) {
        this.code = code;
        this.url = url;
        this.timestamp = timestamp;
    }

    /**
     * Leaves code 0, url null and timestamp 0.
     */
    public UrlEntry() {
    }
}

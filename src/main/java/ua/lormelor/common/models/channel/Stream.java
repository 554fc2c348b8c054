package ua.lormelor.common.models.channel;

/**
 * Where a channel's source plays from.
 */
public class Stream {
    public final String url;

    public Stream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The pending stream start of WidgetGraphicBackground: hands its url to the callback unless it was
 * cancelled first, so only the newest channel's stream reaches the player.
 */
public final class StreamTask {
    public final String url;
    public final Object headers;
    public boolean cancelled;

    public StreamTask(String url, Object headers) {
        this.url = url;
        this.headers = headers;
    }

    public void execute(Function1 callback) {
        if (!cancelled) {
            callback.invoke(url);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}

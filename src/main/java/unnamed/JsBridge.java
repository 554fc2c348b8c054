package unnamed;

import ua.lormelor.androidtv.modules.profile.WebViewActivity;

/** The object a web page of WebViewActivity reaches as "Android"; no page calls a method of it yet. */
public final class JsBridge {
    public final WebViewActivity activity;

    public JsBridge(WebViewActivity activity) {
        this.activity = activity;
    }
}

/*
 * Tracks page-load progress for WebViewActivity: at 100 it posts the activity's contextListener to
 * run after 900 ms, below that it cancels that pending post and shows the progress view.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ua.lormelor.androidtv.modules.profile.WebViewActivity;

public final class WebViewProgressClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebViewProgressClient(WebViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Logger3.log(new Object[]{newProgress});

        UiActionRunnable contextListener = this.activity.contextListener;
        Handler handler = this.activity.handler;
        if (newProgress == 100) {
            handler.postDelayed(contextListener, 900L);
        } else if (handler != null) {
            handler.removeCallbacks(contextListener);
            this.activity.progressView.setVisibility(0);
        }
    }
}

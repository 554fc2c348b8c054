/*
 * Shows the page named by the "url" intent extra in a WebView, or finishes at once if there is
 * none. JavaScript, DOM storage, file access and automatic window opening are enabled, a JsBridge
 * is exposed to page scripts under the name "Android", and a WebViewProgressClient receives chrome
 * events. An optional "title" extra sets the activity title, and the home menu item closes the
 * screen.
 */
package ua.lormelor.androidtv.modules.profile;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ua.lormelor.androidtv.R;

import unnamed.JsBridge;
import unnamed.Logger3;
import unnamed.UiActionRunnable;
import unnamed.WebViewProgressClient;

public class WebViewActivity extends AppCompatActivity {
    public static final int $stable = 0;
    public FrameLayout rootView;
    public WebView webView;
    public View progressView;
    public Handler handler;
    public final UiActionRunnable contextListener;

    public WebViewActivity() {
        this.contextListener = new UiActionRunnable(this, (byte) 22);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        this.rootView = (FrameLayout) this.findViewById(R.id.root_view);
        this.webView = (WebView) this.findViewById(R.id.web_view);
        this.progressView = this.findViewById(R.id.progress);
        // The no-argument Handler binds to the calling thread's looper; onCreate runs on the main
        // thread, so this is a main-thread handler.
        this.handler = new Handler();
        final WebView view = this.webView;
        // A plain WebViewClient makes link navigations load inside this WebView instead of being
        // handed to another app.
        view.setWebViewClient(new WebViewClient());
        view.setWebChromeClient(new WebViewProgressClient(this));

        final String interfaceName = "Android";
        // Registered before loadUrl, so the bridge object is already present when the first page
        // loads.
        view.addJavascriptInterface(new JsBridge(this), interfaceName);
        final WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkLoads(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        String extra = this.getIntent().getStringExtra("url");
        // finish does not return early, so the title lookup below still runs when the url extra is
        // missing.
        if (extra == null) {
            this.finish();
        } else {
            Logger3.d(new Object[0]);
            view.loadUrl(extra);
        }

        extra = this.getIntent().getStringExtra("title");
        if (extra != null) {
            this.setTitle(extra);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Only the action-bar home item is handled here; any other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        this.finish();
        return true;
    }
}

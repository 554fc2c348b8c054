package ua.lormelor.androidtv.modules.profile;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ua.lormelor.androidtv.R;

import unnamed.AppCompatStateProvider;
import unnamed.ContextAvailableCallback;
import unnamed.JsBridge;
import unnamed.ListenerRegistry;
import unnamed.NavigableActivity;
import unnamed.PageWebViewClient;
import unnamed.UiActionRunnable;
import unnamed.WebViewProgressClient;

public class WebViewActivity extends NavigableActivity {
    public static final int $stable = 0;
    public WebView webView;
    public View progressView;
    public Handler handler;
    public final UiActionRunnable contextListener;

    public WebViewActivity() {
        this.getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(this));
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, (byte) 0));
        this.contextListener = new UiActionRunnable(this, (byte) 22);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        final FrameLayout rootView = (FrameLayout) this.findViewById(R.id.root_view);
        this.webView = (WebView) this.findViewById(R.id.web_view);
        this.progressView = this.findViewById(R.id.progress);
        this.handler = new Handler();
        final WebView view = this.webView;
        view.setWebViewClient(new PageWebViewClient(this, (byte) 1));
        view.setWebChromeClient(new WebViewProgressClient(this));

        final String interfaceName = "Android";
        view.addJavascriptInterface(new JsBridge(this), interfaceName);
        final WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkLoads(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        String extra = this.getIntent().getStringExtra("url");
        if (extra == null) {
            this.finish();
        } else {
            ListenerRegistry.EMPTY_INSTANCE.d(new Object[0]);
            view.loadUrl(extra);
        }

        extra = this.getIntent().getStringExtra("title");
        if (extra != null) {
            this.setTitle(extra);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        this.finish();
        return true;
    }
}

/*
 * Butter Knife view binding for WebViewActivity. It looks up the root frame, web view and progress
 * view in the source hierarchy and assigns them to the activity, then nulls all three on unbind.
 */
package ua.lormelor.androidtv.modules.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.androidtv.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The progress view is bound as a plain View, so any widget type with this id is accepted.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.webView = null;
    target.progressView = null;
  }
}

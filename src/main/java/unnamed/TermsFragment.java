/*
 * Fragment that shows either the terms page or the privacy page in a WebView, choosing the page
 * from the tab's ordinal. It loads the link from a string resource, then sets a transparent
 * background, software rendering, JavaScript, a link-stripping client, scrollbar behavior and a
 * focus listener.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;


public final class TermsFragment extends androidx.fragment.app.Fragment {

  public WebView webView;

  /**
   * tab must be set before the view is created, because onViewCreated reads it only once.
   */
  public LegalDocType tab = LegalDocType.TERMS;

  public TermsFragment() {
    super(R.layout.fragment_profile_terms);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View viewFindViewById = view.findViewById(R.id.web_view);
    WebView wv = (WebView)viewFindViewById;
    this.webView = wv;
    int resId;
    // Ordinal 0 loads the terms link and ordinal 1 the privacy link; any other ordinal throws
    // before the WebView is set up.
    switch (this.tab.ordinal()) {
      case 0:
        resId = R.string.terms_link;
        break;

      case 1:
        resId = R.string.privacy_link;
        break;

      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // The URL is passed to loadUrl before JavaScript and the client are set on the same WebView.
    webView.loadUrl(this.getString(resId));
    // A color of 0 is fully transparent, so the fragment's background shows through.
    webView.setBackgroundColor(0);
    // Layer type 1 is View.LAYER_TYPE_SOFTWARE.
    webView.setLayerType(1, null);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new LinkStrippingWebViewClient());
    webView.setVerticalScrollBarEnabled(false);
    webView.setScrollbarFadingEnabled(false);
    webView.setOnFocusChangeListener(new FocusChangeListener(this, (byte)28));
  }
}

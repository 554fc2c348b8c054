/*
 * Keeps the WebView on its current page by declining link navigation. After each page load it
 * injects scripts that unwrap anchors and make body text white on a transparent background.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkStrippingWebViewClient extends WebViewClient
{
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Returning true cancels the requested navigation instead of letting the WebView load it.
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        // Each javascript: URL passed to loadUrl runs its script inside the loaded page.
        if (view != null)
        {
            // Replace links with their text and restyle the page for a dark, transparent background.
            view.loadUrl("javascript:document.body.innerHTML = document.body.innerHTML.replace(/<a[^>]*>(.*?)<\\/a>/gi,\"$1\");");
            view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
            view.loadUrl("javascript:document.body.style.setProperty(\"background\", \"transparent\");");
        }
    }
}

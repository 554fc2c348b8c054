package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads http and https Uris by converting them into String based urls and delegating to the
 * wrapped loader.
 */
public final class UriLoader implements ModelLoader {
  /**
   * Matching is exact and case-sensitive. A Uri whose scheme is null or "HTTP" is not handled.
   */
  public static final Set<String> supportedSchemes =
      Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));

  public final ModelLoader urlLoader;

  public UriLoader(ModelLoader urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public final boolean handles(Object model) {
    Uri uri = (Uri) model;
    return supportedSchemes.contains(uri.getScheme());
  }

  @Override
  public final ResourceHolder buildLoadData(Object model, int width, int height, LoadOptions options) {
    Uri uri = (Uri) model;
    // The whole Uri string becomes the url, so query and fragment are kept. The model must be a
    // Uri.
    LoadUrl url = new LoadUrl(uri.toString());
    return urlLoader.buildLoadData(url, width, height, options);
  }
}

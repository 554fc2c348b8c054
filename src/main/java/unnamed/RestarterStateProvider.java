/*
 * Supplies a Bundle of saved state to a state registry in one of two modes fixed by the
 * constructor used.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import ua.lormelor.androidtv.modules.profile.WebViewActivity;

// Kind 0 saves state for a WebViewActivity, kind 1 keeps the class names to restore.
public final class RestarterStateProvider implements BundleStateProvider {

  public final byte kind;
  public final Object target;

  public RestarterStateProvider(StateRegistry registry) {
    this.kind = 1;
    target = new LinkedHashSet<>();
    // Registers under the fixed restarter key as soon as the empty set exists, so a save before
    // any class is added yields an empty list.
    registry.registerProvider("androidx.savedstate.Restarter", this);
  }

  @Override
  public final Bundle saveState() {
    switch (kind) {
      case 0: {
        // The activity saves its web view state itself; the returned bundle gets no entries.
        Bundle bundle = new Bundle();
        ((WebViewActivity) target).saveWebViewState();
        return bundle;
      }
      default: {
        Bundle bundle = BundleHelpers.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
        // putStringArrayList needs an ArrayList, so the list is copied only when it is some other
        // List type.
        List list = CollectionHelpers.toList((LinkedHashSet) target);
        bundle.putStringArrayList("classes_to_restore",
            list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
        return bundle;
      }
    }
  }

  public RestarterStateProvider(WebViewActivity activity) {
    kind = 0;
    this.target = activity;
  }
}

/*
 * Binding helper for SplashScreen that requires a view with id mRootView under the source; its
 * unbind keeps no state and does nothing.
 */
package ua.lormelor.androidtv.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.androidtv.R;

public class SplashScreen_ViewBinding implements Unbinder {
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    throw null;
  }

  @Override
  public void unbind() {

  }
}

/*
 * Butter Knife view binding for MainActivity. The constructor looks up the splash screen, loading
 * overlay and graphic background inside the source view and stores them in the activity's fields.
 * unbind then clears those fields and may succeed only once per binding.
 */
package ua.lormelor.androidtv;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.androidtv.widget.SplashScreenNew;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so
    // binding fails rather than leaving a null field.
    target.splashScreen = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", SplashScreenNew.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", FrameLayout.class);
    target.graphicBackground = Utils.findRequiredViewAsType(source, R.id.graphicBackground, "field 'graphicBackground'", WidgetGraphicBackground.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails here, so the activity's fields are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashScreen = null;
    target.loadingView = null;
    target.graphicBackground = null;
  }
}

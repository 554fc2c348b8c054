/*
 * Chooses an insets controller implementation by API level: 35 and later, 30 to 34, 26 to 29, or
 * older. The window constructor also gives the API 30 and later controllers the window after
 * construction. The controller constructor needs a platform WindowInsetsController and only
 * chooses between the API 35 and API 30 types.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerWrapper {
  public final AppInfo impl;

  public InsetsControllerWrapper(Window window, View view) {
    ChildFocusListener listener = new ChildFocusListener(view);
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 35) {
      InsetsControllerApi30 controller = new InsetsControllerApi35(window.getInsetsController(), listener);
      controller.window = window;
      this.impl = controller;
    } else if (sdk >= 30) {
      InsetsControllerApi30 controller = new InsetsControllerApi30(window.getInsetsController(), listener);
      controller.window = window;
      this.impl = controller;
    } else if (sdk >= 26) {
      this.impl = new InsetsControllerApi26(window, listener);
    } else {
      this.impl = new InsetsControllerLegacy(window, listener);
    }
  }

  public InsetsControllerWrapper(WindowInsetsController controller) {
    if (Build.VERSION.SDK_INT >= 35) {
      // Here the focus listener is built from the controller, not from a view.
      this.impl = new InsetsControllerApi35(controller, new ChildFocusListener(controller));
    } else {
      this.impl = new InsetsControllerApi30(controller, new ChildFocusListener(controller));
    }
  }
}

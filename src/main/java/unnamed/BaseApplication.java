package unnamed;

import android.app.Application;

/**
 * The application base that App extends.
 */
public abstract class BaseApplication extends Application {
}

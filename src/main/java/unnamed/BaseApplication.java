package unnamed;

import android.app.Application;

/**
 * The application base that App extends. It holds the application's one dependency component (AppComponent.of).
 */
public abstract class BaseApplication extends Application {
    AppComponent component;
}

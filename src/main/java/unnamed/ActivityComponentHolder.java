package unnamed;

import android.app.Activity;

/**
 * Hands an activity the application's component. The application keeps one component, so nothing is retained per
 * activity between onActivityCreated and onActivityDestroyed.
 */
public final class ActivityComponentHolder {
    public final Activity activity;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    public final AppComponent generatedComponent() {
        return ((BaseApplication) activity.getApplication()).generatedComponent();
    }

    public final void onActivityCreated() {
    }

    public final void onActivityDestroyed() {
    }
}

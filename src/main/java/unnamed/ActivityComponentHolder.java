package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Hands a screen (an activity or a fragment) its component: the application's dependency component, built on first
 * use. The application keeps one component, so nothing is retained per activity between onActivityCreated and
 * onActivityDestroyed.
 */
public final class ActivityComponentHolder {
    public final Object host;
    private HiltComponentImpl component;

    public ActivityComponentHolder(Object host) {
        this.host = host;
    }

    public final synchronized HiltComponentImpl generatedComponent() {
        if (component == null) {
            Activity activity = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
            component = new HiltComponentImpl(AppComponent.of(activity.getApplication()));
        }
        return component;
    }

    public final void onActivityCreated() {
    }

    public final void onActivityDestroyed() {
    }
}

/*
 * Supplies one of TestPlaybackActivity's view-model objects chosen by kind: 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras. Each call reads
 * the activity at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;

public final class ViewModelAccessor implements Function0<Object> {
    public final byte kind;
    public final TestPlaybackActivity activity;

    @Override
    public final Object invoke(){
        byte kind = this.kind;
        switch(kind){
            case (byte)0:
                return this.activity.getDefaultViewModelProviderFactory();
            case (byte)1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public ViewModelAccessor(TestPlaybackActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

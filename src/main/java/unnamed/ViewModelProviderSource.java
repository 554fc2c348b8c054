package unnamed;

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;

public final class ViewModelProviderSource implements ActionInvoker {
    public final byte kind;
    public final VideoDetailActivity activity;

    public ViewModelProviderSource(VideoDetailActivity viewModelActivity, byte kind) {
        this.kind = kind;
        this.activity = viewModelActivity;
    }

    /**
     * kind 0 returns the default factory and 1 the ViewModelStore. Any other value returns the
     * default creation extras.
     */
    @Override // unnamed.ActionInvoker
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Runnable that acts on a WidgetLoading by mode: mode 0 fades it out and every other mode shows
 * it.
 */
package unnamed;

import ua.lormelor.androidtv.widget.WidgetLoading;

public final class LoadingWidgetTask implements Runnable {
    public final byte mode;
    public final WidgetLoading loading;

    public LoadingWidgetTask(final WidgetLoading loading,
                             final byte mode)
    {
        this.mode = mode;
        this.loading = loading;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        WidgetLoading w = this.loading;

        switch (b) {
            case 0:
                // Fade-out is delegated to AppUtils2 with a null second argument and 3.
                AppUtils2.fadeOutDefault(w, null, 3);
                break;
            default:
                w.show();
        }
    }
}

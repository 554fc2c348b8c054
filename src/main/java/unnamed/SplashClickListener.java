/*
 * Click handler for SplashScreenNew; kind chooses the action. Kind 0 opens the market page for the
 * app's own package name through AppUtils2.openMarket. Any other kind counts quick taps and shows
 * the info panel once enough have landed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import timber.log.Timber;

import ua.lormelor.androidtv.widget.SplashScreenNew;

public final class SplashClickListener implements View.OnClickListener {

    public final SplashScreenNew splashScreen;
    public final byte kind;

    @Override 
    public final void onClick(View it) {
        byte kind = this.kind;
        SplashScreenNew splashScreen = this.splashScreen;
        switch (kind) {
            case 0: {
                Context context = splashScreen.getContext();
                context.getClass();
                String packageName = context.getPackageName();
                packageName.getClass();
                AppUtils2.openMarket(context, packageName);
                return;
            }
            default: {
                // five taps, each within 800 ms of the previous one, reveal the info panel
                if (splashScreen.startTime > 0 && System.currentTimeMillis() - splashScreen.startTime > 800) {
                    splashScreen.brandContainer = 0;
                }
                // Updated on every tap, so each gap is measured from the previous tap, not the
                // first.
                splashScreen.startTime = System.currentTimeMillis();
                splashScreen.brandContainer++;
                Timber.Forest logger = Timber.Forest;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger3.d(objArr);
                if (splashScreen.brandContainer >= 5) {
                    // The reset means a further five quick taps are needed to trigger the panel
                    // again.
                    splashScreen.brandContainer = 0;
                    LinearLayout infoPanel = (LinearLayout) splashScreen.views.infoContainer;
                    // 0 is View.VISIBLE.
                    infoPanel.setVisibility(0);
                    splashScreen.setInfoLines(splashScreen.infoLines);
                }
                return;
            }
        }
    }

    public SplashClickListener(SplashScreenNew splashScreenNew, byte b) {
        this.kind = b;
        this.splashScreen = splashScreenNew;
    }
}

/*
 * Abstract RelativeLayout base whose only constructor takes no arguments.
 */
package ua.lormelor.androidtv.widget;

import android.widget.RelativeLayout;

public abstract class SplashScreen extends RelativeLayout
{
    protected SplashScreen() {
        super(null);
    }
}

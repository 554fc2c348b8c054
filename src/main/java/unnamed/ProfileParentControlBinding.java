/*
 * Holds the parental-control screen's views in final fields that the constructor sets once, so the
 * set of views cannot change after the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MySwitch;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

/** The views of fragment_profile_parent_control (the parental-control settings). */
public final class ProfileParentControlBinding {
    /**
     * root and container share the BrowseConstraingLayout type, so only their argument position
     * tells them apart.
     */
    public final BrowseConstraingLayout root;
    public final WidgetProfileButton button;
    public final BrowseConstraingLayout container;
    /**
     * The PIN frequency is a RadioGroup, with its two choices kept as separate RadioButton fields,
     * rbEveryTime and rbOnce.
     */
    public final RadioGroup groupPinFrequency;
    public final MySwitch hideAdult;
    public final TextView pinError;
    public final TextView pinFrequencyTitle;
    public final EditText pinInput;
    public final View pinLine;
    public final TextView pinTitle;
    public final RadioButton rbEveryTime;
    public final RadioButton rbOnce;

    /**
     * Parameters follow the order of the fields. Many of them are TextViews or
     * BrowseConstraingLayouts, so a swapped pair still compiles but points a field at the wrong
     * view.
     */
    public ProfileParentControlBinding(BrowseConstraingLayout root, WidgetProfileButton button, BrowseConstraingLayout container,
            RadioGroup groupPinFrequency, MySwitch hideAdult, TextView pinError, TextView pinFrequencyTitle, EditText pinInput,
            View pinLine, TextView pinTitle, RadioButton rbEveryTime, RadioButton rbOnce) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.groupPinFrequency = groupPinFrequency;
        this.hideAdult = hideAdult;
        this.pinError = pinError;
        this.pinFrequencyTitle = pinFrequencyTitle;
        this.pinInput = pinInput;
        this.pinLine = pinLine;
        this.pinTitle = pinTitle;
        this.rbEveryTime = rbEveryTime;
        this.rbOnce = rbOnce;
    }
}

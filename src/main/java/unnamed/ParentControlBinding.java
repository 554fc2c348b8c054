/*
 * Holds the root and the text views of the support profile layout. ProfileSupportFragment can then
 * write the device, app and contact values straight into these fields without looking the views up
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of fragment_profile_support that ProfileSupportFragment changes. */
public final class ParentControlBinding {
    public final View root;
    public final TextView appVersionVal;
    public final TextView connectionVal;
    public final TextView deviceIdVal;
    public final TextView deviceModelVal;
    public final TextView manufacturerVal;
    public final TextView messengersText;
    public final TextView messengersVal;
    public final TextView osVersionVal;
    public final TextView ukrainePhoneText;
    public final TextView ukrainePhoneVal;
    public final TextView userIdVal;

    /**
     * Each field is assigned once from the argument in the same position, so callers must pass the
     * views in exactly this order. No argument is checked here.
     */
    public ParentControlBinding(View root, TextView appVersionVal, TextView connectionVal, TextView deviceIdVal, TextView deviceModelVal,
            TextView manufacturerVal, TextView messengersText, TextView messengersVal, TextView osVersionVal, TextView ukrainePhoneText,
            TextView ukrainePhoneVal, TextView userIdVal) {
        this.root = root;
        this.appVersionVal = appVersionVal;
        this.connectionVal = connectionVal;
        this.deviceIdVal = deviceIdVal;
        this.deviceModelVal = deviceModelVal;
        this.manufacturerVal = manufacturerVal;
        this.messengersText = messengersText;
        this.messengersVal = messengersVal;
        this.osVersionVal = osVersionVal;
        this.ukrainePhoneText = ukrainePhoneText;
        this.ukrainePhoneVal = ukrainePhoneVal;
        this.userIdVal = userIdVal;
    }
}

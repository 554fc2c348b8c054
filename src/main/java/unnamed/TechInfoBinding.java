/*
 * Holds the value TextViews of the technical-info screen. The constructor sets none of them, so a
 * caller must assign each view before writing into it.
 */
package unnamed;

import android.widget.TextView;

/** The technical-info screen's value views (fragment_profile_tech_info_triolan). */
public final class TechInfoBinding {
    public TextView appVersionVal;
    public TextView cableTvServiceVal;
    public TextView connectionTypeVal;
    public TextView deviceIdVal;
    public TextView internetServiceVal;
    public TextView ipAddressVal;
    public TextView manufacturerVal;
    public TextView modelVal;
    public TextView osVal;
    public TextView ottMaxPlanVal;
    public TextView personalAccountVal;
    public TextView userIdVal;

    /**
     * The kind argument is ignored, and every field starts as null.
     */
    public TechInfoBinding(int kind) {
    }
}

/*
 * Holds the subprofile chooser's views: a main button and a kids button, each with its icon and
 * label, plus the do-not-ask switch. The constructor only stores what the inflating code passes in
 * and checks nothing for null.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.MySwitch;

/** Views of dialog_select_subprofile (SubprofileSelectDialogFragment). */
public final class DialogSelectSubprofileBinding {
    public final FrameLayout root;
    public final ImageView icKids;
    public final ImageView icMain;
    public final LinearLayout kidsButton;
    public final TextView kidsText;
    public final LinearLayout mainButton;
    public final TextView mainText;
    public final MySwitch switchDoNotAsk;

    /**
     * Both icons come first, then each button followed by its text. Swapping two arguments of the
     * same type still compiles but binds the wrong view.
     */
    public DialogSelectSubprofileBinding(FrameLayout root, ImageView icKids, ImageView icMain, LinearLayout kidsButton, TextView kidsText, LinearLayout mainButton, TextView mainText, MySwitch switchDoNotAsk) {
        this.root = root;
        this.icKids = icKids;
        this.icMain = icMain;
        this.kidsButton = kidsButton;
        this.kidsText = kidsText;
        this.mainButton = mainButton;
        this.mainText = mainText;
        this.switchDoNotAsk = switchDoNotAsk;
    }
}

/*
 * Groups the plan-purchase screen's views in public mutable fields that start as null with no
 * constructor to fill them. Whatever builds the screen must assign each field before it is used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetBack;

/** The views of fragment_triolan_plan_buy (TriolanPlanBuyFragment). */
public final class FragmentTriolanPlanBuyBinding {
    public WidgetBack backButton;
    public TextView hint;
    public TextView hintSpecial;
    public ProgressBar loading;
    public TextView message;
    public TextView screenTitle;
    public ImageView qrImage;
    public TextView subtitle;
    public TextView planTitle;
}

/*
 * Has no constructor and no final fields, so every view is null until the screen assigns it, and
 * no root is kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetSquareButton;

/** The views of fragment_promo_bonus_actions (PromoBonusActionsFragment). */
public final class FragmentPromoBonusActionsBinding {
    public WidgetBack backButton;
    public TextView equivalent;
    public TextView error;
    public TopAlignVerticalGridView grid;
    public WidgetSquareButton infoButton;
    /**
     * loading is a ProgressBar here, not the WidgetLoading that the auth screens use.
     */
    public ProgressBar loading;
    public ImageView personImage;
    public TextView personText;
    public WidgetSquareButton reportButton;
}

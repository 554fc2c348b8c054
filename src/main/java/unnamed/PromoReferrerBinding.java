/*
 * Holds the referrer screen's views in one object. The constructor takes each view already found
 * in the inflated layout and stores it in a final field. Callers reach views through these fields
 * instead of looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.androidtv.widget.WidgetDialogButton;

/** The views of fragment_promo_user_referrer_program (PromoReferrerFragment). */
public final class PromoReferrerBinding {
    public final ConstraintLayout root;
    public final View duzka;
    /**
     * ScreenActionLambda shows this in place of invitedList when the loaded referrals are empty,
     * so after a success exactly one of the two is visible.
     */
    public final LinearLayout emptyContainer;
    public final ImageView giftIcon;
    public final ImageView gladIcon;
    /**
     * The referrals list, which is hidden while emptyContainer shows.
     */
    public final RecyclerView invitedList;
    public final LinearLayout leftContainer;
    public final TextView leftFree;
    public final TextView leftTitle;
    /**
     * Visible only while the last emitted state is LoadingState; every other state hides it.
     */
    public final ProgressBar loading;
    public final ImageView personImage;
    public final TextView personText;
    public final TextView promocode;
    public final TextView referralPlanInfo;
    public final TextView referrerPlanInfo;
    public final LinearLayout rightContainer;
    public final TextView rightFree;
    public final TextView rightHint;
    public final TextView rightTitle;
    public final WidgetDialogButton termsButton;

    /**
     * Takes every view in field order and checks none of them, so a null argument stays null in
     * its field.
     */
    public PromoReferrerBinding(ConstraintLayout root, View duzka, LinearLayout emptyContainer, ImageView giftIcon, ImageView gladIcon,
            RecyclerView invitedList, LinearLayout leftContainer, TextView leftFree, TextView leftTitle, ProgressBar loading,
            ImageView personImage, TextView personText, TextView promocode, TextView referralPlanInfo, TextView referrerPlanInfo,
            LinearLayout rightContainer, TextView rightFree, TextView rightHint, TextView rightTitle, WidgetDialogButton termsButton) {
        this.root = root;
        this.duzka = duzka;
        this.emptyContainer = emptyContainer;
        this.giftIcon = giftIcon;
        this.gladIcon = gladIcon;
        this.invitedList = invitedList;
        this.leftContainer = leftContainer;
        this.leftFree = leftFree;
        this.leftTitle = leftTitle;
        this.loading = loading;
        this.personImage = personImage;
        this.personText = personText;
        this.promocode = promocode;
        this.referralPlanInfo = referralPlanInfo;
        this.referrerPlanInfo = referrerPlanInfo;
        this.rightContainer = rightContainer;
        this.rightFree = rightFree;
        this.rightHint = rightHint;
        this.rightTitle = rightTitle;
        this.termsButton = termsButton;
    }
}

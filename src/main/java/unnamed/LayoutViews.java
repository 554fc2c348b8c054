/*
 * Gathers eleven views from an inflated screen into generic Object fields, so what each field
 * holds depends on which constructor built the instance. The two static inflate methods inflate a
 * layout without a parent. They then look up each required child by ID in a fixed order and build
 * an instance only if every lookup succeeds. Otherwise they log the resource name of the first
 * missing ID and return null. The other constructors take views their caller already has and map
 * them onto the same fields in their own order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;


import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.MySwitch;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetBannersDots;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.androidtv.widget.WidgetSupport;

/**
 * Its fields hold the
 * views of the layouts created by the constructors and inflate methods.
 */
public final class LayoutViews {
    /**
     * Each field's type depends on the constructor used. Every cast must match the constructor that
     * built the instance.
     */
    public final Object cornerShapes;
    /**
     * Root ConstraintLayout under both inflate methods; otherwise the second ImageView, the
     * RadioGroup, or the fourth TextView.
     */
    public final Object cornerTransforms;
    /**
     * The back widget for subscriptions and the dialog button for promotions; otherwise the first
     * View, the plain View, or the fifth TextView.
     */
    public final Object edgeTransforms;
    /**
     * The free-change text for subscriptions and the back widget for promotions; otherwise the
     * second View, the MySwitch, or the sixth TextView.
     */
    public final Object anchorPoint;
    /**
     * The vertical grid for subscriptions and the square info button for promotions; otherwise the
     * third View, the EditText, or the seventh TextView.
     */
    public final Object overlappedEdges;
    /**
     * The loading widget for subscriptions and the error text for promotions; otherwise a
     * BrowseConstraingLayout content layout or the eighth TextView.
     */
    public final Object boundsPath;
    /**
     * The price hint for subscriptions and the Group for promotions; otherwise the
     * WidgetContentInfo, the third text, or the ninth TextView.
     */
    public final Object edgeShape;
    /**
     * The tabs grid for subscriptions and the loading widget for promotions; otherwise the banner
     * dots, the first RadioButton, or the tenth TextView.
     */
    public final Object scratchPoint;
    /**
     * The title for both inflate methods; otherwise the MainVerticalGrid, the second RadioButton,
     * or the eleventh TextView.
     */
    public final Object nextPoint;
    /**
     * The bonuses count for subscriptions and the bonus price text for promotions; otherwise the
     * first TextView argument.
     */
    public final Object edgePath;
    /**
     * The bonuses title for subscriptions and the description for promotions; otherwise the second
     * TextView argument.
     */
    public final Object cornerPath;

    /**
     * Inflates the subscriptions pay layout without attaching it, then checks eleven children in
     * sequence. It builds the instance with the WidgetBack-second constructor, or returns null
     * when a child is missing.
     */
    public static LayoutViews inflateSubscriptionsPay(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_profile_subscriptions_pay, null, false);
        // id is updated before each lookup, so when a lookup fails it still names the view that
        // was missing.
        int id = R.id.arrow_back;
        WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(root, id);
        if (back != null) {
            id = R.id.bonuses_count;
            TextView bonusesCount = (TextView) ViewBindings.findChildViewById(root, id);
            if (bonusesCount != null) {
                id = R.id.bonuses_title;
                TextView bonusesTitle = (TextView) ViewBindings.findChildViewById(root, id);
                if (bonusesTitle != null) {
                    id = R.id.diamont_image;
                    ImageView diamondImage = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (diamondImage != null) {
                        id = R.id.free_change;
                        TextView freeChange = (TextView) ViewBindings.findChildViewById(root, id);
                        if (freeChange != null) {
                            id = R.id.grid;
                            MyVerticalbGridView grid = (MyVerticalbGridView) ViewBindings.findChildViewById(root, id);
                            if (grid != null) {
                                id = R.id.loading;
                                WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(root, id);
                                if (loading != null) {
                                    id = R.id.price_hint;
                                    TextView priceHint = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (priceHint != null) {
                                        id = R.id.support;
                                        // The support widget must be present, but it is not passed
                                        // on to the instance.
                                        if ((WidgetSupport) ViewBindings.findChildViewById(root, id) != null) {
                                            id = R.id.tabs;
                                            HorizontalGridView tabs = (HorizontalGridView) ViewBindings.findChildViewById(root, id);
                                            if (tabs != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (title != null) {
                                                    // The cast assumes the layout's top view is a
                                                    // ConstraintLayout.
                                                    return new LayoutViews((ConstraintLayout) root, back, bonusesCount,
                                                            bonusesTitle, diamondImage, freeChange, grid, loading,
                                                            priceHint, tabs, title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID into a readable
        // name for the log.
        Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates the promotion detail layout without attaching it, then checks eleven children in
     * sequence. It builds the instance with the TextView-second constructor, or returns null when
     * a child is missing.
     */
    public static LayoutViews inflatePromotionDetail(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_promotions_action_detail, null, false);
        int id = R.id.bonus_price_bottom_text;
        TextView bonusPriceBottomText = (TextView) ViewBindings.findChildViewById(root, id);
        if (bonusPriceBottomText != null) {
            id = R.id.button;
            WidgetDialogButton button = (WidgetDialogButton) ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.button_back;
                WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(root, id);
                if (back != null) {
                    id = R.id.button_info;
                    WidgetSquareButton infoButton = (WidgetSquareButton) ViewBindings.findChildViewById(root, id);
                    if (infoButton != null) {
                        id = R.id.description;
                        TextView description = (TextView) ViewBindings.findChildViewById(root, id);
                        if (description != null) {
                            id = R.id.error;
                            TextView error = (TextView) ViewBindings.findChildViewById(root, id);
                            if (error != null) {
                                id = R.id.group_ui;
                                Group groupUi = (Group) ViewBindings.findChildViewById(root, id);
                                if (groupUi != null) {
                                    id = R.id.image;
                                    ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
                                    if (image != null) {
                                        id = R.id.loading;
                                        WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(root, id);
                                        if (loading != null) {
                                            id = R.id.support;
                                            // Required to exist like the other children, but not
                                            // kept in the instance.
                                            if ((WidgetSupport) ViewBindings.findChildViewById(root, id) != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (title != null) {
                                                    // Java picks this overload over the subscriptions
                                                    // one because the second argument is a TextView
                                                    // rather than a WidgetBack.
                                                    return new LayoutViews((ConstraintLayout) root,
                                                            bonusPriceBottomText, button, back, infoButton,
                                                            description, error, groupUi, image, loading, title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as in inflateSubscriptionsPay: the log names the first missing ID.
        Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Takes views its caller has already found; nothing is looked up or checked for null here.
     */
    public LayoutViews(BrowseConstraingLayout root, ImageView firstImage, ImageView secondImage, View firstView,
            View secondView, BrowseConstraingLayout contentLayout, WidgetContentInfo contentInfo,
            WidgetBannersDots bannersDots, View thirdView, MainVerticalGrid grid, TextView firstText,
            TextView secondText) {
        this.cornerShapes = firstImage;
        this.cornerTransforms = secondImage;
        this.edgeTransforms = firstView;
        this.anchorPoint = secondView;
        this.boundsPath = contentLayout;
        this.edgeShape = contentInfo;
        this.scratchPoint = bannersDots;
        this.overlappedEdges = thirdView;
        this.nextPoint = grid;
        this.edgePath = firstText;
        this.cornerPath = secondText;
    }

    /**
     * Matches the order in which inflateSubscriptionsPay finds its views, but it stores them in a
     * shuffled field order; see the field comments.
     */
    public LayoutViews(ConstraintLayout root, WidgetBack back, TextView bonusesCount, TextView bonusesTitle,
            ImageView diamondImage, TextView freeChange, MyVerticalbGridView grid, WidgetLoading loading,
            TextView priceHint, HorizontalGridView tabs, TextView title) {
        this.cornerTransforms = root;
        this.edgeTransforms = back;
        this.edgePath = bonusesCount;
        this.cornerPath = bonusesTitle;
        this.cornerShapes = diamondImage;
        this.anchorPoint = freeChange;
        this.overlappedEdges = grid;
        this.boundsPath = loading;
        this.edgeShape = priceHint;
        this.scratchPoint = tabs;
        this.nextPoint = title;
    }

    /**
     * Used by inflatePromotionDetail; it shares the ConstraintLayout first parameter with the
     * previous overload but maps the views onto different fields.
     */
    public LayoutViews(ConstraintLayout root, TextView bonusPriceBottomText, WidgetDialogButton button,
            WidgetBack back, WidgetSquareButton infoButton, TextView description, TextView error, Group groupUi,
            ImageView image, WidgetLoading loading, TextView title) {
        this.cornerTransforms = root;
        this.edgePath = bonusPriceBottomText;
        this.edgeTransforms = button;
        this.anchorPoint = back;
        this.overlappedEdges = infoButton;
        this.cornerPath = description;
        this.boundsPath = error;
        this.edgeShape = groupUi;
        this.cornerShapes = image;
        this.scratchPoint = loading;
        this.nextPoint = title;
    }

    /**
     * Views come from the caller and are stored without any null checks.
     */
    public LayoutViews(BrowseConstraingLayout root, WidgetProfileButton profileButton,
            BrowseConstraingLayout contentLayout, RadioGroup radioGroup, MySwitch toggle, TextView firstText,
            TextView secondText, EditText input, View view, TextView thirdText, RadioButton firstOption,
            RadioButton secondOption) {
        this.cornerShapes = profileButton;
        this.boundsPath = contentLayout;
        this.cornerTransforms = radioGroup;
        this.anchorPoint = toggle;
        this.edgePath = firstText;
        this.cornerPath = secondText;
        this.overlappedEdges = input;
        this.edgeTransforms = view;
        this.edgeShape = thirdText;
        this.scratchPoint = firstOption;
        this.nextPoint = secondOption;
    }

    /**
     * Stores eleven TextViews, with the first two going to edgePath and cornerPath and the rest
     * filling the remaining fields in declaration order.
     */
    public LayoutViews(ConstraintLayout root, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
            TextView ninthText, TextView tenthText, TextView eleventhText) {
        this.edgePath = firstText;
        this.cornerPath = secondText;
        this.cornerShapes = thirdText;
        this.cornerTransforms = fourthText;
        this.edgeTransforms = fifthText;
        this.anchorPoint = sixthText;
        this.overlappedEdges = seventhText;
        this.boundsPath = eighthText;
        this.edgeShape = ninthText;
        this.scratchPoint = tenthText;
        this.nextPoint = eleventhText;
    }
}

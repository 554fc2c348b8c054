/*
 * Card view for one promo bonus action. The constructor inflates the card layout and binds its
 * five required children, failing if any is missing. It then tints the strokes of the selector
 * background with the accent color and makes the card focusable. setAction fills in the texts and
 * switches between the percent text and the image.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.text.StringsKt;

import ua.lormelor.common.models.promotions.PromoBonusAction;

public final class PromoBonusActionView extends FrameLayout {
    /**
     * Null until setAction is first called.
     */
    public PromoBonusAction action;
    public final CardPromoBonusActionBinding views;

    public final PromoBonusAction getAction() {
        return action;
    }

    public final void setAction(PromoBonusAction action) {
        // A null action throws NullPointerException before any view changes.
        action.getClass();
        this.action = action;
        CardPromoBonusActionBinding views = this.views;
        Object percentView, titleView;
        titleView = views.title;
        percentView = views.percentText;
        ((TextView) titleView).setText(action.getTitle());
        ((TextView) views.message).setText(action.getNote());
        ((TextView) views.value).setText("+" + action.getVal());
        // The value text is getVal with a plus sign in front, so 50 shows as +50, while the layout
        // choice reads getValue. A value containing %, such as 10%, hides the image (GONE) and
        // shows the percent text (VISIBLE); any other value does the reverse.
        boolean isPercent = StringsKt.contains(action.getValue(),"%",false);
        View imageView = (ImageView)views.image;
        if (isPercent) {
            imageView.setVisibility(8);
            ((View) percentView).setVisibility(0);
        } else {
            imageView.setVisibility(0);
            ((View) percentView).setVisibility(8);
        }
    }

    public PromoBonusActionView(Context context) {
        super(context);
        // Inflated without attaching and then added, so the binding root becomes this card's
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.card_promo_bonus_action, this, false);
        addView(view);
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout container = (ConstraintLayout)view;

        int id = R.id.diamont_image;
        ImageView diamontImage = (ImageView) ViewBindings.findChildViewById(view, id);
        // Each missing child logs the resource name of its id and then throws NullPointerException
        // through throw null, so construction fails. The checks run in the order diamont_image,
        // message, percent_text, title, value and stop at the first child that is missing.
        if (diamontImage == null) {
            String errorMessage = "Missing required view with ID: ";
            Logger3.error(errorMessage + view.getResources().getResourceName(id));
            throw null;
        } else{
            id = R.id.message;
            TextView message = (TextView)ViewBindings.findChildViewById(view, id);
            if(message == null){
                String errorMessage = "Missing required view with ID: ";
                Logger3.error(errorMessage + view.getResources().getResourceName(id));
                throw null;
            } else{
                id = R.id.percent_text;
                TextView percentText = (TextView)ViewBindings.findChildViewById(view, id);
                if(percentText == null){
                    String errorMessage = "Missing required view with ID: ";
                    Logger3.error(errorMessage + view.getResources().getResourceName(id));
                    throw null;
                } else{
                    id = R.id.title;
                    TextView title = (TextView)ViewBindings.findChildViewById(view, id);
                    if (title == null) {
                        String errorMessage = "Missing required view with ID: ";
                        Logger3.error(errorMessage + view.getResources().getResourceName(id));
                        throw null;
                    } else{
                        id = R.id.value;
                        TextView value = (TextView)ViewBindings.findChildViewById(view, id);
                        if(value == null){
                            String errorMessage = "Missing required view with ID: ";
                            Logger3.error(errorMessage + view.getResources().getResourceName(id));
                            throw null;
                        } else{
                            // views is assigned only in this branch, because every other branch
                            // throws.
                            this.views = new CardPromoBonusActionBinding(container,diamontImage,message,percentText,title,value);

                            int focusColor = ColorPalette.accentColor;
                            Drawable drawable = AppUtils2.loadDrawable(context,R.drawable.bg_bonus_action_selector);
                            drawable.getClass();
                            // The selector must be a StateListDrawable whose first two children
                            // are GradientDrawables. Other drawable types throw
                            // ClassCastException, and fewer than two children throw
                            // ArrayIndexOutOfBoundsException.
                            StateListDrawable selector = (StateListDrawable)drawable;
                            Drawable.ConstantState constantState = selector.getConstantState();
                            constantState.getClass();
                            DrawableContainer.DrawableContainerState wrapper = (DrawableContainer.DrawableContainerState)constantState;
                            // getDimension returns pixels as a float, and the cast truncates it; a
                            // 2.75-pixel dimension gives a 2-pixel stroke.
                            int width = (int)context.getResources().getDimension(R.dimen.focus_line_width);
                            Drawable child = wrapper.getChildren()[0];
                            child.getClass();
                            GradientDrawable stroke = (GradientDrawable)child;
                            stroke.setStroke(width, focusColor);
                            child = wrapper.getChildren()[1];
                            child.getClass();
                            stroke = (GradientDrawable)child;
                            stroke.setStroke(width, focusColor);

                            // The tinted selector becomes the background of the inflated root, not
                            // of this FrameLayout.
                            container.setBackground((Drawable)selector);
                            // Focusable in both key and touch modes, so the FocusChangeListener
                            // built with kind 1 receives focus changes either way.
                            this.setFocusable(true);
                            this.setFocusableInTouchMode(true);
                            this.setOnFocusChangeListener(new FocusChangeListener(this, (byte)1));
                        }
                    }
                }
            }
        }
    }
}

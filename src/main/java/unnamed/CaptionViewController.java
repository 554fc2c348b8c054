/*
 * Shows one caption at a time below a TextInputLayout, either the error view or the helper text
 * view, and switches between them with or without animation. addCaptionView builds the caption row
 * on first use: a horizontal LinearLayout added to the input layout, holding a weighted
 * FrameLayout in which the views for indices 0 and 1 overlap. hideError picks nextState and calls
 * transitionCaptionState. That method either swaps visibility at once or plays an AnimatorSet
 * built by createAnimators and handed to CaptionAnimatorListener. currentState holds the code of
 * what is shown and nextState the code of what should be shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

// Caption states: 0 = none, 1 = error, 2 = helper text.
public final class CaptionViewController {
   public ColorStateList helperTextColors;
   public Typeface typeface;
   public LinearLayout captionLayout;
   /**
    * Counts caption views added and not yet removed; removeCaptionView hides the row when it
    * reaches 0, and the next add shows it again.
    */
   public int viewCount;
   public FrameLayout errorFrame;
   /**
    * The set from the most recent animated transition; hideError cancels it through
    * cancelAnimation before choosing a new state.
    */
   public AnimatorSet animator;
   public byte currentState;
   public byte nextState;
   public CharSequence errorText;
   public boolean errorEnabled;
   public CaptionTextView errorView;
   public CharSequence errorContentDescription;
   public int errorTextAppearance;
   public int captionStyle;
   public ColorStateList errorTextColors;
   public CharSequence helperText;
   public boolean helperTextEnabled;
   public CaptionTextView helperTextView;
   public int helperTextAppearance;
   public final Context context;
   public final TextInputLayout inputLayout;
   public final float captionTranslationY;
   public final int translateDuration;
   public final int fadeInDuration;
   public final int fadeOutDuration;
   public final TimeInterpolator translateInterpolator;
   public final TimeInterpolator fadeInInterpolator;
   public final TimeInterpolator fadeOutInterpolator;

   /**
    * The slide distance comes from a dimension, and the durations and easings come from theme
    * motion attributes, each lookup given a literal or stock interpolator as its last argument.
    * fadeOutDuration and translateDuration read the same attribute and differ only in the literal
    * passed.
    */
   public CaptionViewController(TextInputLayout inputLayout) {
      super();
      Context context = inputLayout.getContext();
      this.context = context;
      this.inputLayout = inputLayout;
      context = this.context;
      float translationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
      this.captionTranslationY = translationY;
      this.translateDuration = MiscUtilsKt.getThemeInt(this.context, R.attr.motionDurationShort4, 217);
      this.fadeInDuration = MiscUtilsKt.getThemeInt(this.context, R.attr.motionDurationMedium4, 167);
      this.fadeOutDuration = MiscUtilsKt.getThemeInt(this.context, R.attr.motionDurationShort4, 167);
      this.translateInterpolator = Checks.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.FAST_OUT_SLOW_IN);
      LinearInterpolator linearInterpolator = Interpolators.LINEAR_INTERPOLATOR;
      this.fadeInInterpolator = Checks.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
      this.fadeOutInterpolator = Checks.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linearInterpolator);
   }

   public final void addCaptionView(CaptionTextView captionView, int index) {
      // Both containers are created together, so the row is built once.
      if (this.captionLayout == null && this.errorFrame == null) {
         this.captionLayout = new LinearLayout(this.context);
         this.captionLayout.setOrientation(LinearLayout.HORIZONTAL);
         this.inputLayout.addView(this.captionLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         this.errorFrame = new FrameLayout(this.context);
         // Zero width with weight 1 lets the frame take all width left over by views placed
         // directly in the row.
         LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
         this.captionLayout.addView(this.errorFrame, frameParams);
         if (this.inputLayout.getEditText() != null) {
            this.setErrorPadding();
         }
      }

      // Indices 0 and 1 share the frame and draw over each other, so the error and helper views
      // swap in place; any other index is appended beside the frame at its own size.
      if (index != 0 && index != 1) {
         LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         this.captionLayout.addView(captionView, viewParams);
      } else {
         this.errorFrame.setVisibility(View.VISIBLE);
         this.errorFrame.addView(captionView);
      }

      this.captionLayout.setVisibility(View.VISIBLE);
      this.viewCount++;
   }

   // Aligns the caption row with the edit text, using larger paddings for big font scales.
   public final void setErrorPadding() {
      if (this.captionLayout != null && this.inputLayout.getEditText() != null) {
         EditText editText = this.inputLayout.getEditText();
         boolean largeFontScale = DisplayUtils.isLargeFontScale(this.context);
         int paddingStart = editText.getPaddingStart();
         // Start and end come from the edit text's own padding unless the font scale is large,
         // when fixed dimensions replace them; top follows the same test, and bottom is always 0.
         int start = largeFontScale
               ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
               : paddingStart;
         int defaultPaddingTop = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
         int top = largeFontScale
               ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
               : defaultPaddingTop;
         int paddingEnd = editText.getPaddingEnd();
         this.captionLayout.setPaddingRelative(start, top,
               largeFontScale
                     ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                     : paddingEnd, 0);
      }
   }

   public final void cancelAnimation() {
      Animator animator = this.animator;
      if (animator != null) {
         animator.cancel();
      }
   }

   /**
    * Appends the animations for one caption view to list. Nothing is added when the view is null
    * or its feature is off. Nothing is added either when the view is neither leaving (captionState
    * equals currentState) nor entering (captionState equals nextState). An entering view fades to
    * alpha 1 with the fade-in timing, and a leaving one fades to 0 with the fade-out timing.
    */
   public final void createAnimators(ArrayList<Animator> list, boolean isVisible, TextView captionView, int captionState, int currentState, int nextState) {
      if (captionView != null && isVisible) {
         if (captionState != nextState && captionState != currentState) {
            return;
         }

         boolean shouldAnimateIn;
         if (nextState == captionState) {
            shouldAnimateIn = true;
         } else {
            shouldAnimateIn = false;
         }

         float targetAlpha;
         if (shouldAnimateIn) {
            targetAlpha = 1.0F;
         } else {
            targetAlpha = 0.0F;
         }

         ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(captionView, View.ALPHA, targetAlpha);
         long alphaDuration;
         if (shouldAnimateIn) {
            alphaDuration = this.fadeInDuration;
         } else {
            alphaDuration = this.fadeOutDuration;
         }

         alphaAnimator.setDuration(alphaDuration);
         TimeInterpolator alphaInterpolator;
         if (shouldAnimateIn) {
            alphaInterpolator = this.fadeInInterpolator;
         } else {
            alphaInterpolator = this.fadeOutInterpolator;
         }

         alphaAnimator.setInterpolator(alphaInterpolator);
         // When another caption is leaving, the entering one waits fadeOutDuration so the fades
         // run one after the other, and it also slides from -captionTranslationY to 0; from state
         // 0 it fades in at once without sliding.
         if (captionState == nextState && currentState != 0) {
            alphaAnimator.setStartDelay(this.fadeOutDuration);
         }

         list.add(alphaAnimator);
         if (captionState == nextState && currentState != 0) {
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -this.captionTranslationY, 0.0F);
            translateAnimator.setDuration(this.translateDuration);
            translateAnimator.setInterpolator(this.translateInterpolator);
            translateAnimator.setStartDelay(this.fadeOutDuration);
            list.add(translateAnimator);
         }
      }

   }

   /**
    * State 1 gives the error view and 2 the helper view; 0 and any other code give null, which the
    * transition code checks for.
    */
   public final TextView getCaptionView(int captionState) {
      TextView captionView;
      if (captionState != 1) {
         if (captionState != 2) {
            captionView = null;
         } else {
            captionView = this.helperTextView;
         }
      } else {
         captionView = this.errorView;
      }

      return captionView;
   }

   /**
    * Only while the error is showing is nextState moved: to helper text if that is enabled and
    * non-empty, otherwise to none. The empty string lets shouldAnimateCaption count an error view
    * that still holds text as a change.
    */
   public final void hideError() {
      this.errorText = null;
      this.cancelAnimation();
      if (this.currentState == 1) {
         if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
            this.nextState = 2;
         } else {
            this.nextState = 0;
         }
      }

      byte current = this.currentState;
      byte next = this.nextState;
      this.transitionCaptionState(current, this.shouldAnimateCaption(this.errorView, ""), next);
   }

   public final void removeCaptionView(CaptionTextView captionView, int index) {
      ViewGroup captionLayout = this.captionLayout;
      if (captionLayout != null) {
         ViewGroup errorFrame;
         // Indices 0 and 1 were put in the frame by addCaptionView, so they are removed from
         // there.
         if ((index == 0 || index == 1) && (errorFrame = this.errorFrame) != null) {
            errorFrame.removeView(captionView);
         } else {
            captionLayout.removeView(captionView);
         }

         int remaining = --this.viewCount;
         if (remaining == 0) {
            this.captionLayout.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Animates only when the input layout is laid out and enabled and something will change: the
    * target state differs, there is no view, or the view's text differs from text.
    */
   public final boolean shouldAnimateCaption(CaptionTextView captionTextView, CharSequence text) {
      TextInputLayout inputLayout = this.inputLayout;
      boolean isValidInputLayout;
      if (inputLayout.isLaidOut() && inputLayout.isEnabled() && (this.nextState != this.currentState || captionTextView == null || !TextUtils.equals(captionTextView.getText(), text))) {
         isValidInputLayout = true;
      } else {
         isValidInputLayout = false;
      }

      return isValidInputLayout;
   }

   public final void transitionCaptionState(int fromState, boolean animate, int toState) {
      // Equal states return early and also skip the input layout calls at the end.
      if (fromState == toState) {
         return;
      }

      if (animate) {
         AnimatorSet animatorSet = new AnimatorSet();
         this.animator = animatorSet;
         ArrayList<Animator> animators = new ArrayList<>();
         // Helper animations are collected before error ones. With both enabled, going from 1 to 2
         // yields the helper's delayed fade-in and slide, then the error's fade-out.
         this.createAnimators(animators, this.helperTextEnabled, this.helperTextView, 2, fromState, toState);
         this.createAnimators(animators, this.errorEnabled, this.errorView, 1, fromState, toState);
         int size = animators.size();
         long totalDuration = 0L;
         // totalDuration is the latest end time, delay plus duration. For example, with
         // fadeOutDuration 167 and translateDuration 217, the delayed slide ends at 384, which
         // becomes the spacer's length.
         for (int index = 0; index < size; index++) {
            Animator child = animators.get(index);
            long startDelay = child.getStartDelay();
            totalDuration = Math.max(totalDuration, child.getDuration() + startDelay);
         }

         // Placeholder animator that keeps the set running as long as its longest child.
         Animator spacer = ValueAnimator.ofInt(0, 0);
         spacer.setDuration(totalDuration);
         animators.add(0, spacer);
         animatorSet.playTogether(animators);
         TextView fromView = this.getCaptionView(fromState);
         TextView toView = this.getCaptionView(toState);
         // currentState is left unchanged on this path; the listener receives this controller, the
         // target state and both views.
         animatorSet.addListener(new CaptionAnimatorListener(this, toState, fromView, fromState, toView));
         animatorSet.start();
      } else if (fromState != toState) {
         if (toState != 0) {
            View toView = this.getCaptionView(toState);
            if (toView != null) {
               toView.setVisibility(View.VISIBLE);
               toView.setAlpha(1.0F);
            }
         }

         if (fromState != 0) {
            TextView fromView = this.getCaptionView(fromState);
            if (fromView != null) {
               // INVISIBLE rather than GONE keeps the view's space in the frame; an error view
               // also loses its text.
               fromView.setVisibility(View.INVISIBLE);
               if (fromState == 1) {
                  fromView.setText(null);
               }
            }
         }

         this.currentState = (byte) toState;
      }

      TextInputLayout inputLayout = this.inputLayout;
      inputLayout.t();
      inputLayout.w(animate, false);
      inputLayout.z();
   }
}

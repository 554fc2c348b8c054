/*
 * Static helpers over an Animator: one seeks to a play time, which needs the animator to be an
 * AnimatorSet, and the other returns its total duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {
   public static void setCurrentPlayTime(Animator animator, long playTime) {
      ((AnimatorSet)animator).setCurrentPlayTime(playTime);
   }

   public static long getTotalDuration(Animator animator) {
      return animator.getTotalDuration();
   }
}

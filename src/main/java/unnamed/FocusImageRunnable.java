/*
 * Runnable that requests focus on an image view only while the shared boolean flag is set, then
 * clears the flag. Later runs do nothing until someone sets the flag again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

public final class FocusImageRunnable implements Runnable {
  public final byte action;
  public final Ref.BooleanRef holder;
  public final ImageView imageView;

  public FocusImageRunnable(
      Ref.BooleanRef holder, ImageView imageView, byte action) {
    this.action = action;
    this.holder = holder;
    this.imageView = imageView;
  }

  @Override
  public final void run() {
    byte id = this.action;
    View imageView = this.imageView;
    Ref.BooleanRef holder = this.holder;
    // Both branches run identical steps, so the action byte does not change the outcome.
    switch (id) {
      case 0:
        if (holder.element) {
          imageView.requestFocus();
        }
        holder.element = false;
        return;
      default:
        if (holder.element) {
          imageView.requestFocus();
        }
        holder.element = false;
        return;
    }
  }
}

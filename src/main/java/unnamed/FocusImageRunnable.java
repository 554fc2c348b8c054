package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class FocusImageRunnable implements Runnable {
  public final byte action;
  public final BooleanHolder holder;
  public final ImageView imageView;

  public FocusImageRunnable(
      BooleanHolder holder, ImageView imageView, byte action) {
    this.action = action;
    this.holder = holder;
    this.imageView = imageView;
  }

  @Override
  public final void run() {
    byte id = this.action;
    View imageView = this.imageView;
    BooleanHolder holder = this.holder;
    switch (id) {
      case 0:
        // Focus is requested only while the flag is set. The flag is cleared either way, so later
        // runs do nothing until it is set again. Both actions behave the same.
        if (holder.value) {
          imageView.requestFocus();
        }
        holder.value = false;
        return;
      default:
        if (holder.value) {
          imageView.requestFocus();
        }
        holder.value = false;
        return;
    }
  }
}

/*
 * Clears the end-icon listeners of a text input layout for one of several behaviours, chosen by
 * the kind byte; only kind 0 does anything.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconDelegate extends EndIconBehavior {
  public final byte kind;

  public ClearEndIconDelegate(TextInputLayout2 textInputLayout, byte kind) {
    super(textInputLayout);
    this.kind = kind;
  }

  @Override
  public void clearListeners() {
    switch (kind) {
      case 0:
        TextInputLayout2 textInputLayout = this.inputLayout;
        // Drops the stored long-click listener, detaches it from the icon view, then refreshes the
        // icon's clickability with no listener.
        textInputLayout.endIconLongClickListener = null;
        CheckableImageButton checkableImageButton = textInputLayout.endIconView;
        checkableImageButton.setOnLongClickListener(null);
        IconViews.updateClickable(checkableImageButton, null);
        return;
      default:
        return;
    }
  }
}

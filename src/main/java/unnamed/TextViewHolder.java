package unnamed;

import android.widget.TextView;

/**
 * Keeps the TextView passed to BaseViewHolder as a typed field for direct access.
 */
public final class TextViewHolder extends BaseViewHolder {
   public final TextView textView;

   public TextViewHolder(TextView textView) {
      super(textView);
      this.textView = textView;
   }
}

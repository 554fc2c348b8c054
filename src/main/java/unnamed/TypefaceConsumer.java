/*
 * Applies a received Typeface to one text view, using the helper that matches the view's kind as
 * chosen by a type byte.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceConsumer implements Consumer2 {
    public final byte type;
    public final TextView textView;

    public TypefaceConsumer(TextView textView, byte type) {
        this.type = type;
        this.textView = textView;
    }

    @Override
    public final void accept(Object obj) {
        // The type must match the view's real class. If it does not, the cast throws
        // ClassCastException when a typeface arrives.
        switch (this.type) {
            case 0:
                TypefaceTextView.applyTypeface((TypefaceTextView)this.textView, (Typeface)obj);
                return;
            case 1:
                ContentReceiver.applyTypeface((ContentReceiver)this.textView, (Typeface)obj);
                return;
            default:
                TypefaceView.applyTypeface((TypefaceView)this.textView, (Typeface)obj);
        }
    }
}

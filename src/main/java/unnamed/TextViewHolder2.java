/*
 * Holds four text views handed in by the caller as fields, named first to fourth in the order of
 * the constructor's text view arguments.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewHolder2 {
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;

    public TextViewHolder2(ViewGroup viewGroup, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

}

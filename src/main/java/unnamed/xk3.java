/*
 * Collects text, paint, width and layout options in mutable fields and builds a StaticLayout from
 * them on demand. Callers set the fields before calling a(), which also writes back the clamped
 * end index and, for single-line right-to-left text, the alignment.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class xk3 {
    public boolean k;
    public as3 m;
    public CharSequence a;
    public final TextPaint b;
    public final int c;
    public int d;
    public Layout.Alignment e;
    public int f;
    public float g;
    public float h;
    public boolean i;
    public boolean j;
    public TextUtils.TruncateAt l;

    public xk3(CharSequence text, TextPaint paint, int width) {
        this.a = text;
        this.b = paint;
        this.c = width;
        this.d = text.length();
        this.e = Layout.Alignment.ALIGN_NORMAL;
        this.f = Integer.MAX_VALUE;
        this.g = 0.0f;
        this.h = 1.0f;
        this.i = true;
        this.j = true;
        this.l = null;
    }

    public final StaticLayout a() {
        if (this.a == null) {
            this.a = "";
        }
        // A negative width becomes 0. With a one-line limit the text is first ellipsized to the
        // width, so d is then clamped to the possibly shorter result; for example, 40 characters
        // trimmed to 12 end the layout at 12.
        int max = Math.max(0, this.c);
        CharSequence charSequence = this.a;
        int maxLines = this.f;
        TextPaint paint = this.b;
        if (maxLines == 1) {
            charSequence = TextUtils.ellipsize(charSequence, paint, max, this.l);
        }
        this.d = Math.min(charSequence.length(), this.d);
        // Single-line right-to-left text is aligned opposite, and the change stays in e for later
        // builds.
        if (this.k && this.f == 1) {
            this.e = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, this.d, paint, max);
        builder.setAlignment(this.e);
        builder.setIncludePad(this.j);
        builder.setTextDirection(this.k ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.l;
        if (truncateAt != null) {
            builder.setEllipsize(truncateAt);
        }
        builder.setMaxLines(this.f);
        float spacingAdd = this.g;
        // Line spacing is set only when it differs from the defaults of 0 extra and a 1.0
        // multiplier.
        if (spacingAdd != 0.0f || this.h != 1.0f) {
            builder.setLineSpacing(spacingAdd, this.h);
        }
        if (this.f > 1) {
            // Hyphenation applies only to multi-line layouts: 1 is the normal frequency and 0
            // turns it off.
            builder.setHyphenationFrequency(this.i ? 1 : 0);
        }
        as3 configurer = this.m;
        if (configurer != null) {
            TextInputLayout inputLayout = (TextInputLayout) configurer.b;
            int unusedState = TextInputLayout.N0;
            // When m is set, the break strategy is copied from the TextInputLayout that m holds.
            builder.setBreakStrategy(inputLayout.E.getBreakStrategy());
        }
        return builder.build();
    }
}

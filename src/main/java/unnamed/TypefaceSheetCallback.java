/*
 * Font retrieval callback that updates a TypefaceLayout and relays the result to a SharedHelpers
 * callback. A failure passes its code on through onItemRemoved. A success stores the typeface
 * restyled with the layout's style and forwards that.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceSheetCallback extends RangeChecks {
    public final TypefaceLayout layout;

    public TypefaceSheetCallback(TypefaceLayout typefaceLayout, SharedHelpers sharedHelpers) {
        this.layout = typefaceLayout;
        this.fontCallback = sharedHelpers;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // pending is set before relaying, on failure as well as on success.
        this.layout.pending = true;
        this.fontCallback.onItemRemoved(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // Typeface.create applies the layout's style to the retrieved typeface before it is stored
        // and forwarded.
        this.layout.currentTypeface = Typeface.create(typeface, this.layout.style);
        this.layout.pending = true;
        this.fontCallback.applyTypeface(this.layout.currentTypeface, false);
    }

    public final SharedHelpers fontCallback;
}

/*
 * Forwards font results to a TypefaceSink held in the owner's payload, unless suppressed.
 * onItemRemoved applies the typeface given at construction, while applyTypeface applies its
 * argument. In either case, a successful replace clears the sink's dirty flag.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackBridge extends SharedHelpers {
    public boolean suppressed;
    public final MultiTagHolder owner;
    public final Typeface typeface;

    public TypefaceCallbackBridge(MultiTagHolder multiTagHolder, Typeface typeface) {
        this.typeface = typeface;
        this.owner = multiTagHolder;
    }

    @Override
    public final void onItemRemoved(int i) {
        // Once suppressed is set, both callbacks return without touching the sink.
        if (!suppressed) {
            TypefaceSink typefaceSink = (TypefaceSink) owner.payload;
            if (typefaceSink.replaceTypeface(this.typeface)) {
                typefaceSink.setDirty(false);
            }
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean fake) {
        if (!suppressed) {
            TypefaceSink typefaceSink = (TypefaceSink) owner.payload;
            if (typefaceSink.replaceTypeface(typeface)) {
                typefaceSink.setDirty(false);
            }
        }
    }
}

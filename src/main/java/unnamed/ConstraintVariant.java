/*
 * Reads one variant element from a constraint-layout XML resource. It takes the size bounds in
 * which the variant applies and, when its constraints attribute names a layout resource, a
 * constraint snapshot captured by inflating that layout. The parser must be on the element whose
 * attributes are read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R$styleable;

public final class ConstraintVariant {
    /**
     * NaN marks a bound the XML did not give; each bound stays NaN unless its attribute is
     * present.
     */
    public float widthMoreThan = Float.NaN;
    public float heightMoreThan = Float.NaN;
    public float widthLessThan = Float.NaN;
    public float heightLessThan = Float.NaN;
    /**
     * Stays -1 until a constraints attribute is read.
     */
    public int constraintsId = -1;
    public ConstraintSnapshot constraintSet;

    public ConstraintVariant(Context context, XmlResourceParser xmlParser) {
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), R$styleable.Variant);

        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R$styleable.Variant_constraints) {
                constraintsId = typedArray.getResourceId(attr, constraintsId);
                String layoutType = context.getResources().getResourceTypeName(constraintsId);
                String layoutName = context.getResources().getResourceName(constraintsId);
                // Only a resource of type layout is inflated; any other type keeps the id but
                // leaves constraintSet null.
                if ("layout".equals(layoutType)) {
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    // The layout is inflated without a parent, and its root must be a
                    // ConstraintLayout or the cast throws.
                    ConstraintLayout layout = (ConstraintLayout) layoutInflater.inflate(constraintsId, null);
                    constraintSet = new ConstraintSnapshot();
                    constraintSet.cloneFrom(layout);
                }
            } else if (attr == R$styleable.Variant_region_heightLessThan) {
                // getDimension returns the value converted to pixels for the current display
                // metrics.
                heightLessThan = typedArray.getDimension(attr, heightLessThan);
            } else if (attr == R$styleable.Variant_region_heightMoreThan) {
                heightMoreThan = typedArray.getDimension(attr, heightMoreThan);
            } else if (attr == R$styleable.Variant_region_widthLessThan) {
                widthLessThan = typedArray.getDimension(attr, widthLessThan);
            } else if (attr == R$styleable.Variant_region_widthMoreThan) {
                widthMoreThan = typedArray.getDimension(attr, widthMoreThan);
            } else {
                // Any other attribute is only logged, and the loop moves on.
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray is recycled once after the loop and must not be used after this.
        typedArray.recycle();
    }
}

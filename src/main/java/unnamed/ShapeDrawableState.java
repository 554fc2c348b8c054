/*
 * Constant state shared by shape drawables: shape, outline, elevation, tints, alpha, scale,
 * translation, rotation, paint style, inset and padding. The copy constructor copies every field,
 * putting padding into a new Rect while sharing the other objects by reference. newDrawable builds
 * an nz1 over this state with its f and q flags set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
	public ud3 shape;
	public eo0 outline;
	public float elevation;
	public ColorStateList tintList = null;
	public ColorStateList secondaryTintList = null;
	public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
	public ColorStateList tintBackup = null;
	public Rect padding = null;
	/**
	 * Starts at 255, fully opaque.
	 */
	public int alpha;
	public float scaleX;
	public float scaleY;
	public float translateX;
	public float translateY;
	public int rotation;
	public Paint.Style style;
	public int inset;

	/**
	 * Starts at an identity transform with scale 1, no translation, rotation or inset, full alpha,
	 * FILL_AND_STROKE style and no outline; elevation keeps the float default of 0.
	 */
	public ShapeDrawableState(ud3 shape) {
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.alpha = 255;
		this.translateX = 0.0f;
		this.translateY = 0.0f;
		this.rotation = 0;
		this.inset = 0;
		this.style = Paint.Style.FILL_AND_STROKE;
		this.shape = shape;
		this.outline = null;
	}

	public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.alpha = 255;
		this.translateX = 0.0f;
		this.translateY = 0.0f;
		this.rotation = 0;
		this.inset = 0;
		this.style = Paint.Style.FILL_AND_STROKE;
		this.shape = shapeDrawableState.shape;
		this.outline = shapeDrawableState.outline;
		this.elevation = shapeDrawableState.elevation;
		this.tintList = shapeDrawableState.tintList;
		this.secondaryTintList = shapeDrawableState.secondaryTintList;
		this.tintMode = shapeDrawableState.tintMode;
		this.tintBackup = shapeDrawableState.tintBackup;
		this.alpha = shapeDrawableState.alpha;
		this.scaleX = shapeDrawableState.scaleX;
		this.inset = shapeDrawableState.inset;
		this.scaleY = shapeDrawableState.scaleY;
		this.translateX = shapeDrawableState.translateX;
		this.translateY = shapeDrawableState.translateY;
		this.rotation = shapeDrawableState.rotation;
		this.style = shapeDrawableState.style;
		Rect rect = shapeDrawableState.padding;
		// Padding stays null when the source has none. Otherwise a new Rect is made, so later
		// edits to one state's padding rectangle do not reach the other.
		if (rect != null) {
			this.padding = new Rect(shapeDrawableState.padding);
		}
	}

	@Override
	public Drawable newDrawable() {
		// The new drawable takes this state object itself, not a copy.
		nz1 drawable = new nz1(this);
		drawable.f = true;
		drawable.q = true;
		return drawable;
	}

	@Override
	public final int getChangingConfigurations() {
		// Returning 0 declares that the state depends on no configuration changes.
		return 0;
	}
}

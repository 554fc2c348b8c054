/*
 * Holds per-child layout settings for a CoordinatorLayout parent: gravity, anchor, keyline, inset
 * edges and an optional behavior object. The attribute-set constructor reads these from the
 * CoordinatorLayout_Layout styleable. It resolves the layout_behavior class name, builds the
 * behavior reflectively through a per-thread constructor cache, and finally calls attachTo on it.
 * The other constructors take size and margins through the superclass, set the coordinator fields
 * to their defaults and leave behavior null. The blocksTouch and blocksNestedScroll flags are read
 * back through isBlockingInteraction.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R$styleable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorParams extends ViewGroup.MarginLayoutParams {

    public int anchorGravity;
    /**
     * Resource id read from layout_anchor, or -1 when the attribute is absent.
     */
    public int anchorId;
    public CoordinatorBehavior behavior;
    public boolean hasBehavior;
    /**
     * Scratch rectangle allocated once per params object.
     */
    public final Rect tempRect;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int insetLeft;
    public int insetTop;
    public View anchorView;
    public boolean blocksTouch;
    public View dodgeView;
    public boolean blocksNestedScroll;

    public int gravity;
    /**
     * Value read from layout_keyline, or -1 when the attribute is absent.
     */
    public int keyline;

    
    public CoordinatorParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        // The value -1 marks no keyline and no anchor, matching the defaults passed to the
        // attribute reads below.
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.CoordinatorLayout_Layout);
        this.gravity = obtainStyledAttributes.getInteger(R$styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(R$styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(R$styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = obtainStyledAttributes.getInteger(R$styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = obtainStyledAttributes.getInt(R$styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(R$styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // hasValue is true even when the value is an empty string, and in that case behavior stays
        // null below.
        this.hasBehavior = obtainStyledAttributes.hasValue(R$styleable.CoordinatorLayout_Layout_layout_behavior);
        if (hasBehavior) {
            String behaviorName = obtainStyledAttributes.getString(R$styleable.CoordinatorLayout_Layout_layout_behavior);
            String defaultPackage = CoordinatorLayout.D;
            boolean empty = TextUtils.isEmpty(behaviorName);
            CoordinatorBehavior parsedBehavior = null;
            if (!empty) {
                // Resolve relative and unqualified behavior class names.
                if (behaviorName.startsWith(".")) {
                    // A leading dot means the name is relative to the app package, so
                    // ".MyBehavior" becomes the package name followed by ".MyBehavior".
                    behaviorName = context.getPackageName() + behaviorName;
                } else if (behaviorName.indexOf(46) < 0) {
                    // A name with no dot character (code 46) gets the value of CoordinatorLayout.D
                    // and a dot put in front of it, unless that value is empty.
                    String widgetPackage = CoordinatorLayout.D;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        behaviorName = widgetPackage + "." + behaviorName;
                    }
                }
                try {
                    // Constructors are cached per thread under the fully qualified name, so
                    // Class.forName runs once per behavior class per thread. The map is created
                    // lazily on first use.
                    ThreadLocal constructorCache = CoordinatorLayout.F;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(behaviorName);
                    if (constructor == null) {
                        // Passing false for initialize defers static initialization until
                        // newInstance. getConstructor finds only public constructors with the
                        // parameter types held in CoordinatorLayout.E.
                        constructor = Class.forName(behaviorName, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.E);
                        constructor.setAccessible(true);
                        constructors.put(behaviorName, constructor);
                    }
                    // The behavior is built with this context and attribute set, so it can read
                    // its own XML attributes.
                    parsedBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure in lookup, access or instantiation is reported together with the
                    // resolved class name.
                    Logger2.failWithCause("Could not inflate Behavior subclass ".concat(behaviorName), e);
                    throw null;
                }
            }
            this.behavior = parsedBehavior;
        }
        // The TypedArray is recycled before attachTo runs, and nothing after this line reads it.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior behavior = this.behavior;
        if (behavior != null) {
            // attachTo runs only when a behavior was built here, after every field above is set.
            behavior.attachTo(this);
        }
    }

    /**
     * Type 0 reports blocksTouch, type 1 reports blocksNestedScroll, and any other type returns
     * false.
     */
    public final boolean isBlockingInteraction(int type) {
        if (type != 0) {
            return type != 1 ? false : this.blocksNestedScroll;
        }
        return this.blocksTouch;
    }

    public CoordinatorParams() {
        // The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorParams(CoordinatorParams coordinatorParams) {
        // Size and margins come from the source, and the coordinator fields start at the defaults
        // set below.
        super((ViewGroup.MarginLayoutParams) coordinatorParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }
}

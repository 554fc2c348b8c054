/*
 * Holds one view's layout constraints, visibility, motion and transform values in four property
 * groups. The constructor fills each group with explicit defaults, applyToLayout copies the layout
 * group onto a params object, and clone copies values field by field. The group references are
 * final, so callers change values by writing into the groups rather than replacing them. clone
 * builds a fresh snapshot and then overwrites its defaults, so any field clone does not copy keeps
 * its constructor default in the copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSnapshot {
    /**
     * Holds anchors, margins, biases, sizes, guideline and barrier values. It is the only group
     * applyToLayout reads.
     */
    public final LayoutProperties layoutParams;
    public final VisibilityProperties visibilityState;
    public final MotionProperties anchorState;
    public final TransformProperties transformState;
    /**
     * Starts empty. Neither clone nor applyToLayout reads it, and unlike the groups the field is
     * not final, so it can be replaced.
     */
    public HashMap tags;
    /**
     * clone copies this as-is; nothing shown here reads it.
     */
    public int flags;

    /**
     * Sets every listed field explicitly. Fields it does not list, such as width, height,
     * constraintTag and the reference ids, keep whatever value LayoutProperties itself gives them.
     */
    public ConstraintSnapshot() {
        VisibilityProperties visibility = new VisibilityProperties();
        visibility.visibility = 0;
        visibility.visibilityMode = 0;
        visibility.alpha = 1.0f;
        // A NaN here and in the motion and pivot fields marks a value as not given. Any test for
        // it must use Float.isNaN, because NaN compares unequal even to itself.
        visibility.progress = Float.NaN;
        this.visibilityState = visibility;

        MotionProperties anchor = new MotionProperties();
        anchor.animateRelativeTo = -1;
        anchor.animateCircleAngleTo = 0;
        anchor.pathMotionArc = -1;
        anchor.motionStagger = Float.NaN;
        anchor.pathRotate = Float.NaN;
        anchor.quantizeMotionPhase = Float.NaN;
        anchor.quantizeMotionSteps = -1;
        anchor.quantizeInterpolator = null;
        anchor.quantizeInterpolatorId = -1;
        this.anchorState = anchor;

        LayoutProperties layout = new LayoutProperties();
        layout.isGuideline = false;
        layout.guideBegin = -1;
        layout.guideEnd = -1;
        layout.guidePercent = -1.0f;
        layout.guidelineUseRtl = true;
        // Every anchor id starts at -1, which stays distinct from any real id of 0 or above.
        layout.leftToLeft = -1;
        layout.leftToRight = -1;
        layout.rightToLeft = -1;
        layout.rightToRight = -1;
        layout.topToTop = -1;
        layout.topToBottom = -1;
        layout.bottomToTop = -1;
        layout.bottomToBottom = -1;
        layout.baselineToBaseline = -1;
        layout.baselineToTop = -1;
        layout.baselineToBottom = -1;
        layout.startToEnd = -1;
        layout.startToStart = -1;
        layout.endToStart = -1;
        layout.endToEnd = -1;
        layout.horizontalBias = 0.5f;
        layout.verticalBias = 0.5f;
        layout.dimensionRatio = null;
        layout.circleConstraint = -1;
        layout.circleRadius = 0;
        layout.circleAngle = 0.0f;
        layout.editorAbsoluteX = -1;
        layout.editorAbsoluteY = -1;
        layout.orientation = -1;
        layout.leftMargin = 0;
        layout.rightMargin = 0;
        layout.topMargin = 0;
        layout.bottomMargin = 0;
        layout.endMargin = 0;
        layout.startMargin = 0;
        layout.baselineMargin = 0;
        // Gone margins start at Integer.MIN_VALUE rather than 0, so a snapshot can tell a gone
        // margin that was never set from one set to zero.
        layout.goneLeftMargin = Integer.MIN_VALUE;
        layout.goneTopMargin = Integer.MIN_VALUE;
        layout.goneRightMargin = Integer.MIN_VALUE;
        layout.goneBottomMargin = Integer.MIN_VALUE;
        layout.goneEndMargin = Integer.MIN_VALUE;
        layout.goneStartMargin = Integer.MIN_VALUE;
        layout.goneBaselineMargin = Integer.MIN_VALUE;
        layout.verticalWeight = -1.0f;
        layout.horizontalWeight = -1.0f;
        layout.horizontalChainStyle = 0;
        layout.verticalChainStyle = 0;
        layout.widthDefault = 0;
        layout.heightDefault = 0;
        layout.widthMax = 0;
        layout.heightMax = 0;
        layout.widthMin = 0;
        layout.heightMin = 0;
        layout.widthPercent = 1.0f;
        layout.heightPercent = 1.0f;
        layout.barrierDirection = -1;
        layout.barrierMargin = 0;
        layout.helperType = -1;
        layout.constrainedWidth = false;
        layout.constrainedHeight = false;
        // barrierAllowsGoneWidgets and guidelineUseRtl are the only booleans here that start true;
        // every other flag starts false.
        layout.barrierAllowsGoneWidgets = true;
        layout.wrapBehavior = 0;
        this.layoutParams = layout;

        TransformProperties transform = new TransformProperties();
        transform.rotation = 0.0f;
        transform.rotationX = 0.0f;
        transform.rotationY = 0.0f;
        transform.scaleX = 1.0f;
        transform.scaleY = 1.0f;
        transform.pivotX = Float.NaN;
        transform.pivotY = Float.NaN;
        transform.pivotTarget = -1;
        transform.translationX = 0.0f;
        transform.translationY = 0.0f;
        transform.translationZ = 0.0f;
        transform.applyElevation = false;
        transform.elevation = 0.0f;
        this.transformState = transform;

        // A fresh map per snapshot, so snapshots never share tags.
        this.tags = new HashMap();
    }

    /**
     * Writes the layout group onto params, then validates it. Visibility, motion, transform and
     * tags are not written. Some layout fields also stay as params already had them:
     * baselineMargin, the gone left, right and baseline margins, the barrier and helper values,
     * isGuideline and guidelineUseRtl.
     */
    public final void applyToLayout(ConstraintLayoutParams params) {
        LayoutProperties state = this.layoutParams;
        params.leftToLeft = state.leftToLeft;
        params.leftToRight = state.leftToRight;
        params.rightToLeft = state.rightToLeft;
        params.rightToRight = state.rightToRight;
        params.topToTop = state.topToTop;
        params.topToBottom = state.topToBottom;
        params.bottomToTop = state.bottomToTop;
        params.bottomToBottom = state.bottomToBottom;
        params.baselineToBaseline = state.baselineToBaseline;
        params.baselineToTop = state.baselineToTop;
        params.baselineToBottom = state.baselineToBottom;
        params.startToEnd = state.startToEnd;
        params.startToStart = state.startToStart;
        params.endToStart = state.endToStart;
        params.endToEnd = state.endToEnd;
        params.leftMargin = state.leftMargin;
        params.rightMargin = state.rightMargin;
        params.topMargin = state.topMargin;
        params.bottomMargin = state.bottomMargin;
        params.goneStartMargin = state.goneStartMargin;
        params.goneEndMargin = state.goneEndMargin;
        params.goneTopMargin = state.goneTopMargin;
        params.goneBottomMargin = state.goneBottomMargin;
        params.horizontalBias = state.horizontalBias;
        params.verticalBias = state.verticalBias;
        params.circleConstraint = state.circleConstraint;
        params.circleRadius = state.circleRadius;
        params.circleAngle = state.circleAngle;
        params.dimensionRatio = state.dimensionRatio;
        params.editorAbsoluteX = state.editorAbsoluteX;
        params.editorAbsoluteY = state.editorAbsoluteY;
        params.verticalWeight = state.verticalWeight;
        params.horizontalWeight = state.horizontalWeight;
        params.verticalChainStyle = state.verticalChainStyle;
        params.horizontalChainStyle = state.horizontalChainStyle;
        params.constrainedWidth = state.constrainedWidth;
        params.constrainedHeight = state.constrainedHeight;
        params.widthDefault = state.widthDefault;
        params.heightDefault = state.heightDefault;
        params.widthMax = state.widthMax;
        params.heightMax = state.heightMax;
        params.widthMin = state.widthMin;
        params.heightMin = state.heightMin;
        params.widthPercent = state.widthPercent;
        params.heightPercent = state.heightPercent;
        params.orientation = state.orientation;
        params.guidePercent = state.guidePercent;
        params.guideBegin = state.guideBegin;
        params.guideEnd = state.guideEnd;
        // width and height go across unchanged, with no defaulting. A snapshot that never had them
        // set passes whatever LayoutProperties starts them at.
        params.width = state.width;
        params.height = state.height;
        String idName = state.constraintTag;
        // A null tag leaves params' existing constraintTag in place instead of clearing it.
        if (idName != null) {
            params.constraintTag = idName;
        }
        params.wrapBehavior = state.wrapBehavior;
        // Start and end margins go through the setters rather than fields, after leftMargin and
        // rightMargin have been written.
        params.setMarginStart(state.startMargin);
        params.setMarginEnd(state.endMargin);
        // Runs last, so it sees every value written above, margins included.
        params.validate();
    }

    /**
     * Builds the copy through the constructor rather than super.clone(), so no Cloneable check
     * applies and any field not copied below keeps its constructor default.
     */
    @Override
    public final Object clone() {
        ConstraintSnapshot copy = new ConstraintSnapshot();
        // Covers every layout field the constructor sets, plus width, height, constraintTag and
        // the reference id fields.
        LayoutProperties layout = this.layoutParams;
        boolean visible = layout.isGuideline;
        LayoutProperties copyLayout = copy.layoutParams;
        copyLayout.isGuideline = visible;
        copyLayout.width = layout.width;
        copyLayout.height = layout.height;
        copyLayout.guideBegin = layout.guideBegin;
        copyLayout.guideEnd = layout.guideEnd;
        copyLayout.guidePercent = layout.guidePercent;
        copyLayout.guidelineUseRtl = layout.guidelineUseRtl;
        copyLayout.leftToLeft = layout.leftToLeft;
        copyLayout.leftToRight = layout.leftToRight;
        copyLayout.rightToLeft = layout.rightToLeft;
        copyLayout.rightToRight = layout.rightToRight;
        copyLayout.topToTop = layout.topToTop;
        copyLayout.topToBottom = layout.topToBottom;
        copyLayout.bottomToTop = layout.bottomToTop;
        copyLayout.bottomToBottom = layout.bottomToBottom;
        copyLayout.baselineToBaseline = layout.baselineToBaseline;
        copyLayout.baselineToTop = layout.baselineToTop;
        copyLayout.baselineToBottom = layout.baselineToBottom;
        copyLayout.startToEnd = layout.startToEnd;
        copyLayout.startToStart = layout.startToStart;
        copyLayout.endToStart = layout.endToStart;
        copyLayout.endToEnd = layout.endToEnd;
        copyLayout.horizontalBias = layout.horizontalBias;
        copyLayout.verticalBias = layout.verticalBias;
        copyLayout.dimensionRatio = layout.dimensionRatio;
        copyLayout.circleConstraint = layout.circleConstraint;
        copyLayout.circleRadius = layout.circleRadius;
        copyLayout.circleAngle = layout.circleAngle;
        copyLayout.editorAbsoluteX = layout.editorAbsoluteX;
        copyLayout.editorAbsoluteY = layout.editorAbsoluteY;
        copyLayout.orientation = layout.orientation;
        copyLayout.leftMargin = layout.leftMargin;
        copyLayout.rightMargin = layout.rightMargin;
        copyLayout.topMargin = layout.topMargin;
        copyLayout.bottomMargin = layout.bottomMargin;
        copyLayout.endMargin = layout.endMargin;
        copyLayout.startMargin = layout.startMargin;
        copyLayout.baselineMargin = layout.baselineMargin;
        copyLayout.goneLeftMargin = layout.goneLeftMargin;
        copyLayout.goneTopMargin = layout.goneTopMargin;
        copyLayout.goneRightMargin = layout.goneRightMargin;
        copyLayout.goneBottomMargin = layout.goneBottomMargin;
        copyLayout.goneEndMargin = layout.goneEndMargin;
        copyLayout.goneStartMargin = layout.goneStartMargin;
        copyLayout.goneBaselineMargin = layout.goneBaselineMargin;
        copyLayout.verticalWeight = layout.verticalWeight;
        copyLayout.horizontalWeight = layout.horizontalWeight;
        copyLayout.horizontalChainStyle = layout.horizontalChainStyle;
        copyLayout.verticalChainStyle = layout.verticalChainStyle;
        copyLayout.widthDefault = layout.widthDefault;
        copyLayout.heightDefault = layout.heightDefault;
        copyLayout.widthMax = layout.widthMax;
        copyLayout.heightMax = layout.heightMax;
        copyLayout.widthMin = layout.widthMin;
        copyLayout.heightMin = layout.heightMin;
        copyLayout.widthPercent = layout.widthPercent;
        copyLayout.heightPercent = layout.heightPercent;
        copyLayout.barrierDirection = layout.barrierDirection;
        copyLayout.barrierMargin = layout.barrierMargin;
        copyLayout.helperType = layout.helperType;
        // The tag String is shared, which is harmless because Java strings are immutable.
        copyLayout.constraintTag = layout.constraintTag;
        int[] referenceIds = layout.referenceIds;
        // Ids are only copied when they are not given as a string
        if (referenceIds == null || layout.referenceIdString != null) {
            // Example: ids {4, 7} with a non-null id string give the copy null ids and that same
            // string.
            copyLayout.referenceIds = null;
        } else {
            // Example: ids {4, 7} with no id string give the copy its own new array {4, 7}, so
            // later edits to either array do not show in the other.
            copyLayout.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
        }
        copyLayout.referenceIdString = layout.referenceIdString;
        copyLayout.constrainedWidth = layout.constrainedWidth;
        copyLayout.constrainedHeight = layout.constrainedHeight;
        copyLayout.barrierAllowsGoneWidgets = layout.barrierAllowsGoneWidgets;
        copyLayout.wrapBehavior = layout.wrapBehavior;

        // Only four motion fields are copied. animateCircleAngleTo and the three quantize fields
        // keep their constructor defaults in the copy, whatever this snapshot holds.
        MotionProperties anchor = this.anchorState;
        int anchorId = anchor.animateRelativeTo;
        MotionProperties copyAnchor = copy.anchorState;
        copyAnchor.animateRelativeTo = anchorId;
        copyAnchor.pathMotionArc = anchor.pathMotionArc;
        copyAnchor.pathRotate = anchor.pathRotate;
        copyAnchor.motionStagger = anchor.motionStagger;

        // All four visibility fields set in the constructor are copied, so this group matches
        // exactly.
        VisibilityProperties visibility = this.visibilityState;
        int visibilityValue = visibility.visibility;
        VisibilityProperties copyVisibility = copy.visibilityState;
        copyVisibility.visibility = visibilityValue;
        copyVisibility.alpha = visibility.alpha;
        copyVisibility.progress = visibility.progress;
        copyVisibility.visibilityMode = visibility.visibilityMode;

        // All thirteen transform fields set in the constructor are copied, pivotTarget and
        // applyElevation included.
        TransformProperties transform = this.transformState;
        float transformValue = transform.rotation;
        TransformProperties copyTransform = copy.transformState;
        copyTransform.rotation = transformValue;
        copyTransform.rotationX = transform.rotationX;
        copyTransform.rotationY = transform.rotationY;
        copyTransform.scaleX = transform.scaleX;
        copyTransform.scaleY = transform.scaleY;
        copyTransform.pivotX = transform.pivotX;
        copyTransform.pivotY = transform.pivotY;
        copyTransform.pivotTarget = transform.pivotTarget;
        copyTransform.translationX = transform.translationX;
        copyTransform.translationY = transform.translationY;
        copyTransform.translationZ = transform.translationZ;
        copyTransform.applyElevation = transform.applyElevation;
        copyTransform.elevation = transform.elevation;
        // flags is copied, but tags is not; the copy keeps the empty map from its own constructor.
        copy.flags = this.flags;
        return copy;
    }
}

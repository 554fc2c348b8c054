/*
 * A layout widget acting as a single guideline line with one anchor: the top anchor for
 * orientation 0 and the left anchor for orientation 1. addToSolver fixes that anchor's variable in
 * one of four ways. It uses a one-shot resolved margin from setMargin if there is one. Otherwise
 * it uses an offset from the parent's start edge, an offset from its end edge, or a fraction of
 * the end edge. After solving, updateFromSolver reads the anchor back into x or y and stretches
 * the widget across the parent.
 */
package unnamed;

public final class GuidelineWidget extends LayoutWidget {
  public boolean resolved;
  public float relativePercent;
  public int relativeBegin;
  public int relativeEnd;
  public WidgetAnchor anchor;
  public int orientation;

  public GuidelineWidget() {
    // -1 marks begin, end and percent as unset; addToSolver tests them in that order, so the first
    // one that is set wins.
    this.relativePercent = -1.0f;
    this.relativeBegin = -1;
    this.relativeEnd = -1;
    this.orientation = 0;
    this.anchor = this.topAnchor;
    this.resolved = false;
    // Both the anchor list and every listAnchors slot point at the single guideline anchor, so
    // lookups through either see only it.
    this.anchors.clear();
    this.anchors.add(this.anchor);
    int len = this.listAnchors.length;
    for (int i = 0; i < len; i++) {
      this.listAnchors[i] = this.anchor;
    }
  }

  @Override
  public final boolean isResolvedHorizontally() {
    return this.resolved;
  }

  @Override
  public final boolean isResolvedVertically() {
    return this.resolved;
  }

  @Override
  public final void updateFromSolver(ConstraintSolver system, boolean optimize) {
    if (this.parent == null) {
      return;
    }
    int x = ConstraintSolver.getValue(this.anchor);
    // Orientation 1 puts the solved value in x with zero width and the parent's height; any other
    // orientation puts it in y with the parent's width and zero height.
    if (this.orientation == 1) {
      this.x = x;
      this.y = 0;
      setHeight(this.parent.getHeight());
      setWidth(0);
    } else {
      this.x = 0;
      this.y = x;
      setWidth(this.parent.getWidth());
      setHeight(0);
    }
  }

  /**
   * Marks the widget resolved, so isResolvedHorizontally and isResolvedVertically return true
   * until the next addToSolver consumes the margin.
   */
  public final void setMargin(int margin) {
    anchor.setResolvedValue(margin);
    resolved = true;
  }

  public final void setOrientation(int orientation) {
    // An unchanged orientation returns early; otherwise the anchor and both anchor collections are
    // rebuilt around the left or top anchor.
    if (this.orientation == orientation) {
      return;
    }
    this.orientation = orientation;
    this.anchors.clear();
    if (this.orientation == 1) {
      this.anchor = leftAnchor;
    } else {
      this.anchor = topAnchor;
    }
    this.anchors.add(anchor);
    int len = listAnchors.length;
    for (int i = 0; i < len; i++) {
      listAnchors[i] = anchor;
    }
  }

  @Override
  public final void addToSolver(ConstraintSolver system, boolean optimize) {
    if (this.parent == null) {
      return;
    }

    // Parent anchors 2 and 4 and dimensionBehaviors[0] serve orientation 1; orientation 0 swaps in
    // anchors 3 and 5 and dimensionBehaviors[1]. parentAnchor is true only when that behaviour
    // equals 2.
    WidgetAnchor left = this.parent.getAnchor(2);
    WidgetAnchor right = this.parent.getAnchor(4);
    LayoutWidget parent = this.parent;
    boolean parentAnchor = parent != null && parent.dimensionBehaviors[0] == 2;

    if (orientation == 0) {
      left = this.parent.getAnchor(3);
      right = this.parent.getAnchor(5);
      parent = this.parent;
      parentAnchor = parent != null && parent.dimensionBehaviors[1] == 2;
    }

    // With a resolved margin, the variable is set to that value directly, and inequalities of
    // strength 5 keep it inside the parent when parentAnchor holds.
    if (resolved && anchor.hasResolvedValue) {
      SolverSymbol var = system.createVariable(anchor);
      system.setValue(var, anchor.getResolvedValue());
      if (relativeBegin != -1) {
        if (parentAnchor) {
          SolverSymbol parentRight = system.createVariable(right);
          system.addGreaterThan(parentRight, var, 0, 5);
        }
      } else if (relativeEnd != -1) {
        if (parentAnchor) {
          SolverSymbol parentRight = system.createVariable(right);
          SolverSymbol parentLeft = system.createVariable(left);
          system.addGreaterThan(var, parentLeft, 0, 5);
          system.addGreaterThan(parentRight, var, 0, 5);
        }
      }
      // Clearing the flag makes the margin apply to this solve only; later solves fall back to the
      // begin, end or percent rules.
      resolved = false;
      return;
    }

    if (relativeBegin != -1) {
      SolverSymbol var = system.createVariable(anchor);
      SolverSymbol leftVar = system.createVariable(left);
      // Equality of strength 8 places the guideline relativeBegin after the parent's start: with
      // relativeBegin 40 and the start at 0, it lands at 40.
      system.addEquality(var, leftVar, relativeBegin, 8);
      if (parentAnchor) {
        SolverSymbol parentRight = system.createVariable(right);
        system.addGreaterThan(parentRight, var, 0, 5);
      }
    } else if (relativeEnd != -1) {
      SolverSymbol var = system.createVariable(anchor);
      SolverSymbol parentRight = system.createVariable(right);
      // The negated offset measures from the end: with the end at 1000 and relativeEnd 100, the
      // guideline lands at 900.
      system.addEquality(var, parentRight, -relativeEnd, 8);
      if (parentAnchor) {
        SolverSymbol leftVar = system.createVariable(left);
        system.addGreaterThan(var, leftVar, 0, 5);
        system.addGreaterThan(parentRight, var, 0, 5);
      }
    } else if (relativePercent != -1) {
      SolverSymbol var = system.createVariable(anchor);
      SolverSymbol parentRight = system.createVariable(right);
      float ratio = relativePercent;
      EquationRow row = system.createRow();
      row.terms.put(var, -1.0f);
      row.terms.put(parentRight, ratio);
      system.addRow(row);
    }
  }

  @Override
  public final boolean isGuideline() {
    return true;
  }

  @Override
  public final WidgetAnchor getAnchor(int type) {
    // Ordinals 1 and 3 yield the anchor only for orientation 1, and ordinals 2 and 4 only for
    // orientation 0; any other type returns null.
    switch (EnumOrdinals.ordinal(type)) {
      case 1:
      case 3:
        if (this.orientation == 1) {
          return this.anchor;
        }
        return null;
      case 2:
      case 4:
        if (this.orientation == 0) {
          return this.anchor;
        }
        return null;
      default:
        return null;
    }
  }
}

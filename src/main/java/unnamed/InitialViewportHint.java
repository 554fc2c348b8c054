/*
 * Viewport hint that only adds a multi-line toString over the four counts held by PresentedCounts;
 * stripMarginPrefix removes the leading margins up to each "|".
 */
package unnamed;

public final class InitialViewportHint extends PresentedCounts {
   @Override
   public String toString() {
      // Labels differ from field names: prependCount prints as presentedItemsBefore, and so on in
      // order.
      return TextIndentKt.stripMarginPrefix("ViewportHint.Initial(\n            |    presentedItemsBefore=" + this.prependCount + ",\n            |    presentedItemsAfter=" + this.appendCount + ",\n            |    originalPageOffsetFirst=" + this.sourceCount + ",\n            |    originalPageOffsetLast=" + this.placeholderCount + ",\n            |)");
   }

   public InitialViewportHint(int prependCount, int appendCount, int sourceCount, int placeholderCount) {
      super(prependCount, appendCount, sourceCount, placeholderCount);
   }
}

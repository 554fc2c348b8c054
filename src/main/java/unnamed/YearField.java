/*
 * A LabeledField whose name is always the fixed string Year.
 */
package unnamed;

public final class YearField extends LabeledField {

   @Override
   public final String getName() {
      return "Year";
   }
}

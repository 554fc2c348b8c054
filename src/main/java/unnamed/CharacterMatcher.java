/*
 * A CharFilter whose apply casts its argument to Character and passes it to matches, so a
 * non-Character argument throws ClassCastException. negate wraps this matcher in a
 * NegatedCharFilter.
 */
package unnamed;

public abstract class CharacterMatcher extends CharFilter {
   @Override
   public final boolean apply(Object value) {
      return this.matches((Character) value);
   }

   @Override
   public CharFilter negate() {
      return new NegatedCharFilter(this);
   }
}

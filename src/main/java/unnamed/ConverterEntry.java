/*
 * Immutable record of a source class, a target class and the Transformer kept for that pair of
 * classes.
 */
package unnamed;

public final class ConverterEntry {
   public final Class fromClass;
   public final Class toClass;
   public final Transformer converter;

   public ConverterEntry(Class fromClass, Class toClass, Transformer converter) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.converter = converter;
   }
}

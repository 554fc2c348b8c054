/*
 * Holds one DataSource in a final field and adds nothing else.
 */
package unnamed;

public final class ProviderWrapper {
   public final DataSource source;

   public ProviderWrapper(DataSource source) {
      this.source = source;
   }
}

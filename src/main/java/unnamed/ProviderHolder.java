/*
 * Mutable holder with one public LazyViewModel reference, which is null until assigned.
 */
package unnamed;

public final class ProviderHolder {
   public LazyViewModel viewModelSource;
}

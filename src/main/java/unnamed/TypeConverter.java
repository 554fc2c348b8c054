/*
 * Contract that maps a value to a DataFetcher and names its target class.
 */
package unnamed;

public interface TypeConverter {
   DataFetcher convert(Object value);

   Class getTargetClass();
}

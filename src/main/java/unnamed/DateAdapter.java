/*
 * Base for adapters tied to a Class; adjust returns the date unchanged unless overridden.
 */
package unnamed;

import java.util.Date;

public abstract class DateAdapter {

   public static final ClassKey DATE_ADAPTER = new ClassKey(Date.class);
   public final Class type;


   public DateAdapter(Class type) {
      this.type = type;
   }

   public Date adjust(Date date) {
      return date;
   }
}

/*
 * Maps Priority values to small integers and back, using a HashMap for one direction and a
 * SparseArray filled from it for the other.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class Priority2
{
  public static final SparseArray priorityByValue;
  public static final HashMap valueByPriority;

  /**
   * The reverse table is built from the forward map at class load, so both hold the same three
   * pairs, with priorities mapped to 0, 1 and 2.
   */
  static
  {
    priorityByValue = new SparseArray();
    valueByPriority = new HashMap();

    valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
    valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
    valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));

    Iterator iterator = valueByPriority.keySet().iterator();
    while (iterator.hasNext())
    {
      Priority priority = (Priority)iterator.next();
      priorityByValue.append(((Integer)valueByPriority.get(priority)).intValue(), priority);
    }
  }

  public static int getValue(Priority priority)
  {
    Integer integers = (Integer)valueByPriority.get(priority);

    if (integers != null) {
      return integers.intValue();
    }

    // An unmapped priority is passed to Preconditions2.fail; if that call returns, 0 is used as
    // the value.
    Preconditions2.fail(priority, "PriorityMapping is missing known Priority value ");

    return 0;
  }

  public static Priority fromValue(int ivalue) {

    Priority priority = (Priority)priorityByValue.get(ivalue);

    if (priority != null) {
      return priority;
    }

    // An unknown value, for example 5, is reported and null is returned, so callers must handle
    // null.
    Logger2.reportInvalid(StringHelper.concat(ivalue, "Unknown Priority for value "));

    return null;
  }
}

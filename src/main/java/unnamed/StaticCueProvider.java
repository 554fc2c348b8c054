/*
 * Cue timeline with one event at time 0. Its cue list is returned for any non-negative time, and
 * an empty list for negative times. getFieldIndex returns 0 only for negative times, because the
 * single event comes after them, and -1 otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StaticCueProvider implements MessageSchema {
   public List cues;

   public StaticCueProvider(List cues) {
      this.cues = cues;
   }

   /**
    * Leaves cues null, so getListAt returns null for non-negative times.
    */
   public StaticCueProvider() {
   }

   @Override
   public int getFieldIndex(long time) {
      byte index;
      if (time < 0L) {
         index = 0;
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public long getOffsetForIndex(int index) {
      boolean isFirst;
      if (index == 0) {
         isFirst = true;
      } else {
         isFirst = false;
      }

      // Only index 0 exists; any other index fails the argument check.
      Checks.checkArgument(isFirst);
      return 0L;
   }

   @Override
   public List getListAt(long time) {
      List result;
      if (time >= 0L) {
         result = this.cues;
      } else {
         result = Collections.EMPTY_LIST;
      }

      return result;
   }

   @Override
   public int size() {
      return 1;
   }
}

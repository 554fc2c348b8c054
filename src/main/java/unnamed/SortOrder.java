/*
 * Pairs each sort order with a number.
 */
package unnamed;

public enum SortOrder implements NumberedEnum {

   ORDER_UNSPECIFIED(0),
   ASCENDING(1),
   DESCENDING(2),
   UNRECOGNIZED(-1);

   public final int number;


   private SortOrder(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      // UNRECOGNIZED's -1 is never returned: the call is reported through Logger2.reportInvalid
      // and 0 is returned.
      if(this != UNRECOGNIZED) {
         return this.number;
      } else {
         Logger2.reportInvalid("Can\'t get the number of an unknown enum value.");
         return 0;
      }
   }
}

/*
 * Tracker whose host constructor also starts the host's tracker; applyHost does nothing, and
 * setEntry only passes the call to the base class.
 */
package unnamed;

public class RequestTracker extends TrackerBase {
   public RequestTracker(TrackerHost host) {
      super(host);
      host.tracker.start();
   }

   public RequestTracker() {
   }

   @Override
   public void applyHost(TrackerHost host) {
   }

   @Override
   public void setEntry(int index, TrackerEntry entry) {
      super.setEntry(index, entry);
   }
}

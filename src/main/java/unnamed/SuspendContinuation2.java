/*
 * Continuation frame that records the value it is resumed with and then calls
 * StartupPopupController.putStartupPopup again, passing itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public int state;
    public final StartupPopupController controller;
    public Object result;

    public SuspendContinuation2(StartupPopupController startupPopupController, ContinuationBase continuation) {
        super(continuation);
        this.controller = startupPopupController;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state before re-entering, so putStartupPopup can read it from the
        // frame it receives.
        this.state |= Integer.MIN_VALUE;
        return this.controller.putStartupPopup(0, this);
    }
}

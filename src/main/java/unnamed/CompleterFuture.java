/*
 * Finalizer that keeps two futures from hanging when this holder is garbage-collected. A
 * still-pending completer future is failed with an exception that carries the tag. Unless
 * completed was set, the second future is set to null. Either reference may be null and is then
 * skipped.
 */
package unnamed;

public final class CompleterFuture {

    public Object tag;

    public Completer completer;

    public ListenableFuture2 future;

    public boolean completed;

    @Override
    public final void finalize() {
        Completer completer = this.completer;
        if (completer != null) {
            AbstractFutureState completerFuture = completer.future;
            if (!completerFuture.isDone()) {
                completerFuture.setException(new CompleterException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, (byte) 2));
            }
        }
        if (!this.completed) {
            AbstractFutureState future = this.future;
            if (future != null) {
                future.set(null);
            }
        }
    }

}

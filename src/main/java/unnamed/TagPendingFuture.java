/*
 * A future whose pending description shows its completer's tag, reached through a weak reference.
 * Once that completer has been garbage collected, the description says so instead.
 */
package unnamed;

public final class TagPendingFuture extends ResolvableFutureBase {
    public final WeakCompleterHolder completer;

    public TagPendingFuture(WeakCompleterHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        CompleterFuture completerFuture = (CompleterFuture) completer.completerRef.get();
        if (completerFuture == null) {
            return "Completer object has been garbage collected, future will fail soon";
        } else {
            return "tag=[" + completerFuture.tag + "]";
        }
    }
}

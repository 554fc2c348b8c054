package unnamed;

public final class WaiterEvent {
    public final Waiter waiter;

    public WaiterEvent(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        // The label reads WaiterEB, not the class name.
        return "WaiterEB(" + this.waiter + ")";
    }
}

package unnamed;

/** The TVOD buy dialog's listener (kind 12, TvodPurchaseCallback); the dialog only requires it to be set. */
public final class StateInitializer {
    public final byte kind;

    public StateInitializer(byte kind) {
        this.kind = kind;
    }
}

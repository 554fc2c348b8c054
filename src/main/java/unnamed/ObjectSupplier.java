package unnamed;

public final class ObjectSupplier implements ActionInvoker {

    public final byte type;

    public ObjectSupplier(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 0 yields a new MutableState on every call. Any other type yields Unit.
        switch (this.type) {
            case 0:
                return new MutableState();

        }
        return Unit.INSTANCE;
    }
}

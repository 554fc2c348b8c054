package unnamed;

public final class OnceValue {
    public boolean taken;
    public final Object value;

    public OnceValue(Object obj) {
        this.value = obj;
    }

    /**
     * Returns value on the first call only. Every later call gets null.
     */
    public final Object take() {
        if (this.taken) {
            return null;
        }
        this.taken = true;
        return this.value;
    }
}

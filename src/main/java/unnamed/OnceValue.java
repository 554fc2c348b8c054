/*
 * Returns its value on the first take only, and every later take returns null.
 */
package unnamed;

public final class OnceValue<T> {
    public boolean taken;
    public final T value;

    public OnceValue(T obj) {
        this.value = obj;
    }

    public final T take() {
        if (this.taken) {
            return null;
        }
        this.taken = true;
        return this.value;
    }
}

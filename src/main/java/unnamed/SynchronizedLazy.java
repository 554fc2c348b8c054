/*
 * Computes a value once from a Function0 and caches it. ImageKind.kindSix marks a value not yet
 * computed. Once value is set, reads return it without taking the lock.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.io.Serializable;

public final class SynchronizedLazy<T> implements LazyMethod, Serializable {
    public Function0 initializer;
    /**
     * Volatile, so a value written inside the lock is seen by threads that read it without the
     * lock.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        if (initializer == null) {
            throw null;
        } else {
            this.initializer = initializer;
            this.value = ImageKind.kindSix;
            // The lock is the instance itself, so outside code that synchronizes on this object
            // contends with initialization.
            this.lock = this;
        }
    }

    public final boolean isInitialized() {
        return value != ImageKind.kindSix;
    }

    // Double-checked initialization: the initializer runs once under the lock and is then released.
    @Override
    public final T getValue() {
        Object result = value;
        if (result != ImageKind.kindSix) {
            //noinspection unchecked
            return (T) result;
        } else {
            synchronized (lock) {
                Object current = value;
                // Checks again under the lock, because another thread may have finished
                // initializing while this one waited.
                if (current != ImageKind.kindSix) {
                    result = current;
                } else {
                    Function0 lambda = initializer;
                    if (lambda == null) {
                        throw null;
                    }

                    // If invoke throws, value stays the marker and the initializer stays set, so
                    // the next getValue tries again.
                    Object actInv = lambda.invoke();
                    value = actInv;
                    initializer = null;
                    result = actInv;
                }

                //noinspection unchecked
                return (T) result;
            }
        }
    }

    @Override
    public final String toString() {
        // Checks isInitialized first, so printing never triggers the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}

/*
 * Binds a fixed value to a ThreadLocal as a keyed context element. swapValue installs the stored
 * value on the current thread and returns what was there before, which setValue can later put
 * back, so the two work as a pair around a block of work. As a context element it matches, removes
 * or folds only itself, keyed by a ThreadLocalKey built from the ThreadLocal. plus hands the
 * combining to ContextOperations.
 */
package unnamed;

public final class ThreadLocalElement implements ContextElement
{
    public final Object value;

    public final ThreadLocal threadLocal;

    public final ThreadLocalKey key;

    public ThreadLocalElement(Object value, ThreadLocal threadLocal)
    {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    public final void setValue(Object value)
    {
        this.threadLocal.set(value);
    }

    public final Object swapValue()
    {
        ThreadLocal threadLocal = this.threadLocal;
        Object oldValue = threadLocal.get();
        threadLocal.set(this.value);
        return oldValue;
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation)
    {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key)
    {
        return this.key.equals(key) ? this : null;
    }

    @Override
    public final ContextKey getKey()
    {
        return this.key;
    }

    @Override
    public final ContextSet minusKey(ContextKey key)
    {
        return this.key.equals(key) ? (ContextSet)EmptyContext.INSTANCE : (ContextSet)this;
    }

    @Override
    public final ContextSet plus(ContextSet context)
    {
        return ContextOperations.combine(this, context);
    }

    @Override
    public final String toString()
    {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}

/*
 * Abstract base for context elements registered under InterceptorKey.KEY, with hooks for
 * dispatching Runnables. get and minusKey accept either that key or an UnwrappingDelegate whose
 * own or delegate key matches this element's key; the delegate form applies its policy to this
 * element. By default q forwards blocks to SharedDispatchers.DEFAULT and y to
 * ArraysUtil.yieldDispatch.
 */
package unnamed;

public abstract class o70 extends BaseContextElement implements ContextElement {
    public static final UnwrappingDelegate b = new UnwrappingDelegate(InterceptorKey.KEY, new CacheDbOperation((byte) 2));

    public o70() {
        super(InterceptorKey.KEY);
    }

    public boolean E(ContextSet context) {
        // Returns false only for InlineDispatcher instances.
        return !(this instanceof InlineDispatcher);
    }

    public o70 G(int parallelism) {
        // The parallelism is validated first, then this element is wrapped in a BoundedDispatcher.
        ResultWrapper.checkParallelism(parallelism);
        return new BoundedDispatcher(this, parallelism);
    }

    @Override // unnamed.ContextElement, unnamed.ContextSet
    public final ContextElement get(ContextKey key) {
        key.getClass();
        if (!(key instanceof UnwrappingDelegate)) {
            return InterceptorKey.KEY == key ? this : null;
        }
        UnwrappingDelegate unwrappingDelegate = (UnwrappingDelegate) key;
        ContextKey ownKey = this.key;
        if (ownKey == unwrappingDelegate || unwrappingDelegate.delegate == ownKey) {
            // A null policy result counts as no match, so get returns null.
            ContextElement element = (ContextElement) unwrappingDelegate.policy.invoke(this);
            if (element != null) {
                return element;
            }
        }
        return null;
    }

    @Override // unnamed.BaseContextElement, unnamed.ContextSet
    public final ContextSet minusKey(ContextKey key) {
        ContextSet result = this;
        key.getClass();
        boolean isDelegateKey = key instanceof UnwrappingDelegate;
        ContextSet remaining = result;
        if (isDelegateKey) {
            UnwrappingDelegate unwrappingDelegate = (UnwrappingDelegate) key;
            ContextKey ownKey = this.key;
            if (ownKey == unwrappingDelegate || unwrappingDelegate.delegate == ownKey) {
                remaining = result;
                if (((ContextElement) unwrappingDelegate.policy.invoke(this)) != null) {
                    // The element is removed, giving EmptyContext, only when the policy yields
                    // non-null; otherwise this stays.
                    remaining = EmptyContext.INSTANCE;
                }
            }
        } else if (InterceptorKey.KEY == key) {
            remaining = EmptyContext.INSTANCE;
        }
        return remaining;
    }

    public void q(ContextSet context, Runnable block) {
        SharedDispatchers.DEFAULT.q(context, block);
    }

    @Override
    public String toString() {
        // Class simple name, '@' and the hex address from PresenterHelper.
        return new StringBuilder(getClass().getSimpleName()).append('@').append(PresenterHelper.hexAddress(this)).toString();
    }

    public void y(ContextSet context, Runnable block) {
        ArraysUtil.yieldDispatch(this, context, block);
    }
}

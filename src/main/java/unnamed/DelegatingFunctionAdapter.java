/*
 * Wraps one function so it can serve as a lifecycle observer, passing each changed value straight
 * to that function. getFunctionDelegate hands back the wrapped function, which equals compares by
 * reference, and hashCode returns the function's own hash so that equal wrappers hash alike.
 * onChanged, getFunctionDelegate and hashCode switch on the same kind byte and cast the delegate
 * to the type that kind names, and the three tables agree kind by kind. A delegate of the wrong
 * type is accepted at construction and only fails with ClassCastException on the first call that
 * casts it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a Function1 to the lifecycle Observer interface and also exposes it as a FunctionAdapter, so a
 * wrapper can be matched by the function it wraps. The kind byte only picks which concrete type
 * the delegate is cast to. Every branch then calls invoke with the same argument.
 */
public final class DelegatingFunctionAdapter implements Observer, FunctionAdapter {
    /**
     * Chooses the expected delegate type in every switch. Kinds 0 to 26 each have their own case,
     * and every other value, including negative bytes, falls to the default branch.
     */
    public final byte kind;
    /**
     * Set once and never replaced, so the reference that equals compares stays the same for the
     * wrapper's whole life.
     */
    public final Function1 delegate;

    /**
     * Nothing is validated here. A null function is accepted: onChanged and hashCode then throw
     * NullPointerException, while getFunctionDelegate returns null. A kind that doesn't match the
     * function's type is also accepted and fails later in the casting methods.
     */
    public DelegatingFunctionAdapter(Function1 function1, byte b) {
        this.kind = b;
        this.delegate = function1;
    }

    /**
     * Called with each new value. The result of invoke is discarded, and any exception thrown by
     * the delegate propagates to whatever is delivering the value.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        byte b = this.kind;
        Function1 function1 = this.delegate;
        // If the kind's type doesn't match the delegate, the cast throws ClassCastException before
        // invoke runs, so the delegate never sees that value.
        switch (b) {
            // Kinds 0, 1, 2, 4, 9, 11, 17, 19, 20 and 22 all expect a CallbackDispatcher2 delegate and
            // differ only in the value of kind.
            case 0:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 1:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 2:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            // Kinds 3, 5, 6, 7, 8, 10, 13, 15, 16, 21 and 23 cast only to Function1, which the
            // field already is, so these cases accept any non-null delegate.
            case 3:
                ((Function1) function1).invoke(obj);
                return;
            case 4:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 5:
                ((Function1) function1).invoke(obj);
                return;
            case 6:
                ((Function1) function1).invoke(obj);
                return;
            case 7:
                ((Function1) function1).invoke(obj);
                return;
            case 8:
                ((Function1) function1).invoke(obj);
                return;
            case 9:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 10:
                ((Function1) function1).invoke(obj);
                return;
            case 11:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            // Kind 12 requires a PlanListFilter; any other delegate type throws here.
            case 12:
                ((PlanListFilter) function1).invoke(obj);
                return;
            case 13:
                ((Function1) function1).invoke(obj);
                return;
            // Kind 14 requires a ChannelSelectionListener2.
            case 14:
                ((ChannelSelectionListener2) function1).invoke(obj);
                return;
            case 15:
                ((Function1) function1).invoke(obj);
                return;
            case 16:
                ((Function1) function1).invoke(obj);
                return;
            case 17:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            // Kind 18 requires a PromoBonusHandler.
            case 18:
                ((PromoBonusHandler) function1).invoke(obj);
                return;
            case 19:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 20:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 21:
                ((Function1) function1).invoke(obj);
                return;
            case 22:
                ((CallbackDispatcher2) function1).invoke(obj);
                return;
            case 23:
                ((Function1) function1).invoke(obj);
                return;
            // Kinds 24, 25 and 26 require a TvPlaybackCallback, a VideoCategoryAction and a
            // VideoDetailHandler respectively.
            case 24:
                ((TvPlaybackCallback) function1).invoke(obj);
                return;
            case 25:
                ((VideoCategoryAction) function1).invoke(obj);
                return;
            case 26:
                ((VideoDetailHandler) function1).invoke(obj);
                return;
            // Every kind outside 0 to 26, such as 27, -1 or 127, lands here and needs a
            // PlayerStateHandler delegate.
            default:
                ((PlayerStateHandler) function1).invoke(obj);
                return;
        }
    }

    /**
     * Two wrappers are equal when the other object implements both Observer and FunctionAdapter and returns
     * the very same delegate instance. Reference identity is used, not the delegate's equals. Kind
     * is not compared, so wrappers with different kinds around one function are equal. So is any
     * other class implementing both interfaces that returns the same object. A null argument fails
     * the instanceof test and gives false.
     */
    public final boolean equals(Object obj) {
        byte b = this.kind;
        Function1 function1 = this.delegate;
        // Every case runs the identical test, so the switch never changes the result and this
        // wrapper's own delegate is never cast. The other object's getFunctionDelegate can still
        // throw, for example when obj is a wrapper whose kind doesn't match its delegate. The same
        // holds for a wrapper compared with itself: equals is reflexive when kind and delegate
        // match, because getFunctionDelegate returns the stored reference unchanged, but with a
        // mismatch it throws ClassCastException.
        switch (b) {
            case 0:
                // The checks short-circuit from left to right, so getFunctionDelegate is only
                // called once obj is known to implement FunctionAdapter.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 7:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 8:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 9:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 10:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 11:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 13:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 14:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 15:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 16:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 17:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 18:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 19:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 20:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 21:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 22:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 23:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 24:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 25:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 26:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            // Kinds outside 0 to 26 use the same test as every numbered case.
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || function1 != ((FunctionAdapter) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Returns the stored delegate itself. The per-kind cast changes no reference and only checks
     * the type, so a mismatch throws ClassCastException here. A null delegate passes the cast and
     * is returned as null.
     */
    @Override
    public final Function getFunctionDelegate() {
        byte b = this.kind;
        Function1 function1 = this.delegate;
        switch (b) {
            case 0:
                return (CallbackDispatcher2) function1;
            case 1:
                return (CallbackDispatcher2) function1;
            case 2:
                return (CallbackDispatcher2) function1;
            // Function1 kinds return the delegate with no further type check.
            case 3:
                return (Function1) function1;
            case 4:
                return (CallbackDispatcher2) function1;
            case 5:
                return (Function1) function1;
            case 6:
                return (Function1) function1;
            case 7:
                return (Function1) function1;
            case 8:
                return (Function1) function1;
            case 9:
                return (CallbackDispatcher2) function1;
            case 10:
                return (Function1) function1;
            case 11:
                return (CallbackDispatcher2) function1;
            case 12:
                return (PlanListFilter) function1;
            case 13:
                return (Function1) function1;
            case 14:
                return (ChannelSelectionListener2) function1;
            case 15:
                return (Function1) function1;
            case 16:
                return (Function1) function1;
            case 17:
                return (CallbackDispatcher2) function1;
            case 18:
                return (PromoBonusHandler) function1;
            case 19:
                return (CallbackDispatcher2) function1;
            case 20:
                return (CallbackDispatcher2) function1;
            case 21:
                return (Function1) function1;
            case 22:
                return (CallbackDispatcher2) function1;
            case 23:
                return (Function1) function1;
            case 24:
                return (TvPlaybackCallback) function1;
            case 25:
                return (VideoCategoryAction) function1;
            case 26:
                return (VideoDetailHandler) function1;
            // Kinds outside 0 to 26 require a PlayerStateHandler, the same as the default branch
            // in onChanged and hashCode.
            default:
                return (PlayerStateHandler) function1;
        }
    }

    /**
     * Returns the function's own hash, which keeps it consistent with equals: equal wrappers share
     * one delegate instance and therefore one hash. Unlike getFunctionDelegate, this throws
     * NullPointerException on a null delegate and ClassCastException when kind and delegate don't
     * match.
     */
    public final int hashCode() {
        // Uses the same kind-to-type table as onChanged and getFunctionDelegate.
        switch (this.kind) {
            case 0:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 1:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 2:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 3:
                return ((Function1) this.delegate).hashCode();
            case 4:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 5:
                return ((Function1) this.delegate).hashCode();
            case 6:
                return ((Function1) this.delegate).hashCode();
            case 7:
                return ((Function1) this.delegate).hashCode();
            case 8:
                return ((Function1) this.delegate).hashCode();
            case 9:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 10:
                return ((Function1) this.delegate).hashCode();
            case 11:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 12:
                return ((PlanListFilter) this.delegate).hashCode();
            case 13:
                return ((Function1) this.delegate).hashCode();
            case 14:
                return ((ChannelSelectionListener2) this.delegate).hashCode();
            case 15:
                return ((Function1) this.delegate).hashCode();
            case 16:
                return ((Function1) this.delegate).hashCode();
            case 17:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 18:
                return ((PromoBonusHandler) this.delegate).hashCode();
            case 19:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 20:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 21:
                return ((Function1) this.delegate).hashCode();
            case 22:
                return ((CallbackDispatcher2) this.delegate).hashCode();
            case 23:
                return ((Function1) this.delegate).hashCode();
            case 24:
                return ((TvPlaybackCallback) this.delegate).hashCode();
            case 25:
                return ((VideoCategoryAction) this.delegate).hashCode();
            case 26:
                return ((VideoDetailHandler) this.delegate).hashCode();
            default:
                return ((PlayerStateHandler) this.delegate).hashCode();
        }
    }
}

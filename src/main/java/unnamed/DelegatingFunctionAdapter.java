package unnamed;

/**
 * Adapts a y31 function to the EventType consumer interface and also exposes it as a v41, so a
 * wrapper can be matched by the function it wraps. The kind byte only picks which concrete type
 * the delegate is cast to. Every branch then calls invoke with the same argument.
 */
public final class DelegatingFunctionAdapter implements EventType, v41 {
    /**
     * Values 0 to 26 select a named cast. Any other value falls to the default branch.
     */
    public final byte kind;
    /**
     * Never reassigned. Equality and hashing both depend on this reference staying fixed for the
     * wrapper's lifetime.
     */
    public final y31 delegate;

    /**
     * The kind must match the delegate's concrete class. A mismatch is not caught here. It shows
     * up later as a ClassCastException from accept, getFunctionDelegate or hashCode, while equals
     * still works because it never casts.
     */
    public DelegatingFunctionAdapter(y31 function1, byte b) {
        this.kind = b;
        this.delegate = function1;
    }

    @Override // unnamed.EventType
    public final void accept(Object obj) {
        // The switch looks at kind only. The argument is passed on unchanged, null included, and
        // the delegate's return value is dropped.
        byte b = this.kind;
        y31 function1 = this.delegate;
        switch (b) {
            // Kinds 0, 1, 2, 4, 9, 11, 17, 19, 20 and 22 all expect a ChannelMatcher delegate and
            // differ only in the value of kind.
            case 0:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 1:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 2:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 3:
                ((ItemSelectListener) function1).invoke(obj);
                return;
            case 4:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 5:
                ((ClickListener) function1).invoke(obj);
                return;
            case 6:
                ((ScrollListener) function1).invoke(obj);
                return;
            case 7:
                ((FocusListener) function1).invoke(obj);
                return;
            case 8:
                ((KeyListener) function1).invoke(obj);
                return;
            case 9:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 10:
                ((SearchListener) function1).invoke(obj);
                return;
            case 11:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 12:
                ((PlanListFilter) function1).invoke(obj);
                return;
            case 13:
                ((ConfigAction) function1).invoke(obj);
                return;
            case 14:
                ((ChannelSelectionListener2) function1).invoke(obj);
                return;
            case 15:
                ((DismissListener) function1).invoke(obj);
                return;
            case 16:
                ((StateListener) function1).invoke(obj);
                return;
            case 17:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 18:
                ((PromoBonusHandler) function1).invoke(obj);
                return;
            case 19:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 20:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 21:
                ((RowListener) function1).invoke(obj);
                return;
            case 22:
                ((ChannelMatcher) function1).invoke(obj);
                return;
            case 23:
                ((ErrorListener) function1).invoke(obj);
                return;
            case 24:
                ((TvPlaybackCallback) function1).invoke(obj);
                return;
            case 25:
                ((VideoCategoryAction) function1).invoke(obj);
                return;
            case 26:
                ((VideoDetailHandler) function1).invoke(obj);
                return;
            // The default branch catches kind 27 and every value not listed, including negative
            // bytes, and expects a PlayerStateHandler.
            default:
                ((PlayerStateHandler) function1).invoke(obj);
                return;
        }
    }

    /**
     * Two wrappers are equal when the other object implements both EventType and v41 and returns
     * the very same delegate instance. Reference identity is used, not the delegate's equals. Kind
     * is not compared, so wrappers with different kinds around one function are equal. So is any
     * other class implementing both interfaces that returns the same object. A null argument fails
     * the instanceof test and gives false.
     */
    public final boolean equals(Object obj) {
        byte b = this.kind;
        y31 function1 = this.delegate;
        switch (b) {
            case 0:
                // Every branch repeats this exact test. A new kind needs an identical case here,
                // or it can be left to the default branch.
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 1:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 2:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 3:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 4:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 5:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 6:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 7:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 8:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 9:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 10:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 11:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 12:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 13:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 14:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 15:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 16:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 17:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 18:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 19:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 20:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 21:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 22:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 23:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 24:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 25:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            case 26:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
            default:
                if (!(obj instanceof EventType) || !(obj instanceof v41) || function1 != ((v41) obj).getFunctionDelegate()) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final BaseListener getFunctionDelegate() {
        byte b = this.kind;
        y31 function1 = this.delegate;
        switch (b) {
            case 0:
                return (ChannelMatcher) function1;
            case 1:
                return (ChannelMatcher) function1;
            case 2:
                return (ChannelMatcher) function1;
            case 3:
                return (ItemSelectListener) function1;
            case 4:
                return (ChannelMatcher) function1;
            case 5:
                return (ClickListener) function1;
            case 6:
                return (ScrollListener) function1;
            case 7:
                return (FocusListener) function1;
            case 8:
                return (KeyListener) function1;
            case 9:
                return (ChannelMatcher) function1;
            case 10:
                return (SearchListener) function1;
            case 11:
                return (ChannelMatcher) function1;
            case 12:
                return (PlanListFilter) function1;
            case 13:
                return (ConfigAction) function1;
            case 14:
                return (ChannelSelectionListener2) function1;
            case 15:
                return (DismissListener) function1;
            case 16:
                return (StateListener) function1;
            case 17:
                return (ChannelMatcher) function1;
            case 18:
                return (PromoBonusHandler) function1;
            case 19:
                return (ChannelMatcher) function1;
            case 20:
                return (ChannelMatcher) function1;
            case 21:
                return (RowListener) function1;
            case 22:
                return (ChannelMatcher) function1;
            case 23:
                return (ErrorListener) function1;
            case 24:
                return (TvPlaybackCallback) function1;
            case 25:
                return (VideoCategoryAction) function1;
            case 26:
                return (VideoDetailHandler) function1;
            // The default cast accepts only a PlayerStateHandler, so an unknown kind with any
            // other delegate type throws here.
            default:
                return (PlayerStateHandler) function1;
        }
    }

    /**
     * The hash is the delegate's own hash. This keeps it consistent with equals, since equal
     * wrappers share one delegate instance. Kind does not contribute.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // A kind mismatch shows up here as a ClassCastException, so a wrongly built
                // wrapper fails as soon as it is hashed.
                return ((ChannelMatcher) this.delegate).hashCode();
            case 1:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 2:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 3:
                return ((ItemSelectListener) this.delegate).hashCode();
            case 4:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 5:
                return ((ClickListener) this.delegate).hashCode();
            case 6:
                return ((ScrollListener) this.delegate).hashCode();
            case 7:
                return ((FocusListener) this.delegate).hashCode();
            case 8:
                return ((KeyListener) this.delegate).hashCode();
            case 9:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 10:
                return ((SearchListener) this.delegate).hashCode();
            case 11:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 12:
                return ((PlanListFilter) this.delegate).hashCode();
            case 13:
                return ((ConfigAction) this.delegate).hashCode();
            case 14:
                return ((ChannelSelectionListener2) this.delegate).hashCode();
            case 15:
                return ((DismissListener) this.delegate).hashCode();
            case 16:
                return ((StateListener) this.delegate).hashCode();
            case 17:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 18:
                return ((PromoBonusHandler) this.delegate).hashCode();
            case 19:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 20:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 21:
                return ((RowListener) this.delegate).hashCode();
            case 22:
                return ((ChannelMatcher) this.delegate).hashCode();
            case 23:
                return ((ErrorListener) this.delegate).hashCode();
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

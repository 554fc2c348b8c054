/*
 * One Runnable carries several unrelated deferred actions, chosen in run() by the kind byte, with
 * the four Object fields holding arguments whose types depend on that kind. The four-argument
 * constructor always builds kind 5, which takes the default branch; the five-argument one accepts
 * any kind. Each branch casts the fields to the types it expects, so fields that do not match the
 * kind fail with ClassCastException when run() executes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class DispatchRunnable5 implements Runnable {

    // selects which of the merged actions run() performs
    public final byte kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object receiver;

    /**
     * Kind 5 has no case of its own, so it runs the default branch: install the inset callback,
     * then start the animator.
     */
    public DispatchRunnable5(View view, InsetsAnimationHelper insetsAnimationHelper, InsetsCallback insetsCallback, ValueAnimator valueAnimator) {

        this.kind = (byte) 5;
        this.first = view;
        this.second = insetsAnimationHelper;
        this.third = insetsCallback;
        this.receiver = valueAnimator;
    }

    /**
     * Kinds 0 to 4 pick the named cases; every other value runs the default branch, which expects
     * a View, InsetsAnimationHelper, InsetsCallback and ValueAnimator in first, second, third and
     * receiver.
     */
    public DispatchRunnable5(Object receiver, Object first, Object second, Object third, byte kind) {

        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((ViewDispatcher) this.receiver).dispatch((Status) this.first, (Request) this.second, (MethodDescriptor) this.third);
                break;
            case 1:
                // suppressUpdates is raised only around the setSuspended(false) call and lowered
                // right after; a null schedule entry skips both.
                PopupHelper popupHelper = (PopupHelper) ((ResultCallback) this.receiver).helper;
                MenuPresenter menuPresenter = (MenuPresenter) this.second;
                ScheduleEntry scheduleEntry = (ScheduleEntry) this.first;
                MenuBuilder menuBuilder = (MenuBuilder) this.third;
                if (scheduleEntry != null) {
                    popupHelper.suppressUpdates = true;
                    scheduleEntry.target.setSuspended(false);
                    popupHelper.suppressUpdates = false;
                }
                // The menu change is dispatched, with code 4, only when the presenter is enabled
                // and has a submenu.
                if (menuPresenter.isEnabled() && menuPresenter.hasSubMenu()) {
                    menuBuilder.dispatchMenuChanged(menuPresenter, null, 4);
                    break;
                }
                break;
            case 2:
                ((ActionHolder) this.receiver).dispatcher.dispatch((Status) this.first, (Request) this.second, (MethodDescriptor) this.third);
                break;
            case 3:
                // Kind 3 matches kinds 0 and 2 except that it marks the holder pending before
                // forwarding the same three arguments.
                StateHolder stateHolder = (StateHolder) this.receiver;
                stateHolder.pending = true;
                stateHolder.dispatcher.dispatch((Status) this.first, (Request) this.second, (MethodDescriptor) this.third);
                break;
            case 4:
                Counter counter = (Counter) this.first;
                Task task = (Task) this.second;
                LockedRegistry lockedRegistry = (LockedRegistry) this.receiver;
                // Holding the registry's lock makes the count check, the task run and the executor
                // cleanup one step against other users of that lock. The task runs only when the
                // counter is zero.
                synchronized (lockedRegistry) {
                    if (counter.count == 0) {
                        try {
                            task.execute(this.third);
                        } finally {
                            // The finally block removes the task even if execute throws; once no
                            // tasks remain, the executor is shut down and set to null.
                            lockedRegistry.tasks.remove(task);
                            if (lockedRegistry.tasks.isEmpty()) {
                                lockedRegistry.executor.shutdown();
                                lockedRegistry.executor = null;
                            }
                        }
                    }
                }
                break;
            default:
                AnimationHelper.installCallback((View) this.first, (InsetsAnimationHelper) this.second, (InsetsCallback) this.third);
                ValueAnimator valueAnimator = (ValueAnimator) this.receiver;
                valueAnimator.start();
                break;
        }
    }
}

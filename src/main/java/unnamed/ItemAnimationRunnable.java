/*
 * Runs one of two RecyclerView jobs, chosen by mode. Mode 0 may trigger layout work. Any other
 * mode starts the item animator's queued removal, move, change and addition animations. Removals
 * start at once. Moves and changes are copied into batches that run immediately, or after
 * removeDuration when removals were queued. Additions wait for removals plus the longer of the
 * move and change durations. Each pending list is cleared once its batch is taken, so a second run
 * finds nothing queued.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ItemAnimationRunnable implements Runnable {
    public final byte mode;
    public final RecyclerView recyclerView;

    public ItemAnimationRunnable(RecyclerView recyclerView, byte b) {
        this.mode = b;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        RecyclerView recyclerView = this.recyclerView;
        switch (mode) {
            case 0:
                // Acts only when F is true and no layout is already requested, so a second
                // requestLayout is never issued.
                if (recyclerView.F && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.D) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.I) {
                        recyclerView.H = true;
                    } else {
                        recyclerView.p();
                    }
                }
                return;
            default:
                {
                    // A null item animator skips all animation work, but y0 is still cleared
                    // below.
                    RecyclerItemAnimator itemAnimator = recyclerView.a0;
                    if (itemAnimator != null) {
                        // The cast assumes a StandardItemAnimator. Any other RecyclerItemAnimator
                        // subclass throws ClassCastException here.
                        StandardItemAnimator animator = (StandardItemAnimator) itemAnimator;
                        long removeDuration = animator.removeDuration;
                        ArrayList pendingRemovals = animator.pendingRemovals;
                        // The four emptiness flags are read before any list is cleared, so the
                        // later timing choices reflect what was queued on entry.
                        boolean removalsEmpty = pendingRemovals.isEmpty();
                        ArrayList pendingMoves = animator.pendingMoves;
                        boolean movesEmpty = pendingMoves.isEmpty();
                        ArrayList pendingChanges = animator.pendingChanges;
                        boolean changesEmpty = pendingChanges.isEmpty();
                        ArrayList pendingAdditions = animator.pendingAdditions;
                        boolean additionsEmpty = pendingAdditions.isEmpty();
                        if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                            int size = pendingRemovals.size();
                            int index = 0;
                            while (index < size) {
                                Object item = pendingRemovals.get(index);
                                index++;
                                ItemHolder holder = (ItemHolder) item;
                                View itemView = holder.itemView;
                                ViewPropertyAnimator viewAnimator = itemView.animate();
                                // Each holder is added to removeAnimations before its fade to
                                // alpha 0 starts. The listener receives the animator, holder, view
                                // animator and view.
                                animator.removeAnimations.add(holder);
                                viewAnimator.setDuration(removeDuration).alpha(0.0F).setListener(new RemoveAnimationListener(animator, holder, viewAnimator, itemView)).start();
                            }
                            pendingRemovals.clear();
                            // Moves and changes start once removals are done.
                            if (!movesEmpty) {
                                ArrayList moves = new ArrayList<>();
                                // Copying into a new list stored in movesList lets pendingMoves be
                                // cleared while the batch still waits to run.
                                moves.addAll(pendingMoves);
                                animator.movesList.add(moves);
                                pendingMoves.clear();
                                PendingAnimationRunnable mover = new PendingAnimationRunnable(animator, moves, (byte) 0);
                                // With removals queued, the batch is posted on the first moved
                                // item's view. For example, if removeDuration is 120, it runs 120
                                // ms later; without removals it runs now.
                                if (!removalsEmpty) {
                                    View view = ((PendingMove) moves.get(0)).holder.itemView;
                                    WeakHashMap viewMap = ViewUtils.viewMap;
                                    view.postOnAnimationDelayed(mover, removeDuration);
                                } else {
                                    mover.run();
                                }
                            }
                            if (!changesEmpty) {
                                ArrayList changes = new ArrayList<>();
                                changes.addAll(pendingChanges);
                                animator.changesList.add(changes);
                                pendingChanges.clear();
                                PendingAnimationRunnable changer = new PendingAnimationRunnable(animator, changes, (byte) 1);
                                // Changes follow the same rule as moves, posted on the first
                                // change's old holder view.
                                if (!removalsEmpty) {
                                    View view = ((PendingChange) changes.get(0)).oldHolder.itemView;
                                    WeakHashMap viewMap = ViewUtils.viewMap;
                                    view.postOnAnimationDelayed(changer, removeDuration);
                                } else {
                                    changer.run();
                                }
                            }
                            // Additions wait for removals plus the longer of moves and changes.
                            if (!additionsEmpty) {
                                ArrayList additions = new ArrayList<>();
                                additions.addAll(pendingAdditions);
                                animator.additionsList.add(additions);
                                pendingAdditions.clear();
                                PendingAnimationRunnable adder = new PendingAnimationRunnable(animator, additions, (byte) 2);
                                // Additions run immediately only when nothing else was queued.
                                if (removalsEmpty && movesEmpty && changesEmpty) {
                                    adder.run();
                                } else {
                                    long removalDelay = removalsEmpty ? 0L : removeDuration;
                                    // Example: removeDuration 120 and moveDuration 250, with
                                    // removals and moves queued but no changes, gives max(250, 0)
                                    // + 120 = 370 ms.
                                    long totalDelay = Math.max(!movesEmpty ? animator.moveDuration : 0L, !changesEmpty ? animator.changeDuration : 0L) + removalDelay;
                                    View view = ((ItemHolder) additions.get(0)).itemView;
                                    WeakHashMap viewMap = ViewUtils.viewMap;
                                    view.postOnAnimationDelayed(adder, totalDelay);
                                }
                            }
                        }
                    }
                    // y0 is cleared on every pass through this branch, whether or not an animator
                    // exists.
                    recyclerView.y0 = false;
                    return;
                }
        }
    }
}

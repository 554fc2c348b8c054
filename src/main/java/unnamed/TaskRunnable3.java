/*
 * Runnable that performs one of two deferred actions chosen by the kind byte, reading the five
 * constructor arguments as the types that action expects. Kind 0 settles a sequenced task. If the
 * task is done, it forwards the preserved delegate to the intermediate future. Otherwise, if the
 * cancellation future was cancelled while the run state was still NOT_RUN, it cancels the task.
 * Every other kind passes all five arguments, in order, to FirestoreClient.t.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.core.ComponentProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;

public final class TaskRunnable3 implements Runnable {
  public final byte kind;

  public final Object firstArg;

  public final Object secondArg;

  public final Object thirdArg;

  public final Object fourthArg;

  public final Object fifthArg;

  public TaskRunnable3(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, byte kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
    this.fifthArg = fifthArg;  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        TrustedTask task = (TrustedTask) firstArg;
        SettableTaskFuture intermediate = (SettableTaskFuture) secondArg;
        ListenableFuture preservedDelegate = (ListenableFuture) thirdArg;
        ListenableFuture cancellationFuture = (ListenableFuture) fourthArg;
        SequencedTaskExecutor executor = (SequencedTaskExecutor) fifthArg;
        if (task.isDone()) {
          intermediate.setFuture(preservedDelegate);
        } else if (cancellationFuture.isCancelled()) {
          // Only the caller whose compare-and-set moves the state from NOT_RUN to CANCELLED goes
          // on to cancel the task. If the state has already changed, the run returns without
          // touching the task.
          if (!executor.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
            return;
          }
          task.cancel(false);
        }
        // If the task is not done and no cancellation was seen, the run changes nothing.
        break;
      default:
        FirestoreClient.t((FirestoreClient) firstArg, (TaskCompletionSource) secondArg, (Context) thirdArg, (ComponentProvider) fourthArg, (GrpcMetadataProvider) fifthArg);
    }
  }
}

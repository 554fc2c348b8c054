/*
 * Listener for Play services tasks that forwards each outcome, together with the same
 * TaskCompletionSource, to static helpers. Failures pass the exception, successes pass the result
 * as a Map, and continuations pass the finished task and return what the helper returns.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Map;

public final class TaskResultHandler implements Continuation, OnSuccessListener, OnFailureListener {
  public final TaskCompletionSource source;

  public TaskResultHandler(TaskCompletionSource source) {
    this.source = source;
  }

  @Override
  public final void onFailure(Exception exception) {
    FirestoreClient.f(this.source, exception);
  }

  @Override
  public final void onSuccess(Object object) {
    // A success value that is not a Map throws ClassCastException.
    FirestoreClient.d(this.source, (Map)object);
  }

  @Override
  public final Object then(Task task) {
    return AsyncQueue.g(this.source, task);
  }
}

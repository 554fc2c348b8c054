/*
 * Runs a connection request for ConnectionManager under its lock. It registers a completion source
 * with a listener, counts the connection and then submits the wrapped pending task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends PendingTask {
   public final ConnectionManager connectionManager;
   public final TaskCompletionSource taskSource;
   public final PendingTask pendingTask;

   /**
    * The first source goes to PendingTask, while the second is the one registered with the manager
    * in connect.
    */
   public ConnectTask(ConnectionManager connectionManager, TaskCompletionSource taskCompletionSource1, TaskCompletionSource taskCompletionSource2, PendingTask pendingTask) {
      super(taskCompletionSource1);
      this.connectionManager = connectionManager;
      this.taskSource = taskCompletionSource2;
      this.pendingTask = pendingTask;
   }

   @Override
   public final void connect() {
      synchronized (this.connectionManager.lock) {
         final ConnectionManager connectionManager = this.connectionManager;
         final TaskCompletionSource taskSource = this.taskSource;
         connectionManager.completionSources.add(taskSource);
         taskSource.getTask().addOnCompleteListener(new TaskCompleteListener(connectionManager, taskSource, (byte)10));
         // getAndIncrement returns the earlier count, so the message is logged from the second
         // connection on; the submit happens every time.
         if (this.connectionManager.connectionCount.getAndIncrement() > 0) {
            this.connectionManager.logger.log("Already connected to the service.");
         }

         ConnectionManager.submit(this.connectionManager, this.pendingTask);
      }
   }
}

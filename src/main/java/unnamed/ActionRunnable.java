/*
 * Runs one of five deferred actions chosen by kind. Each branch casts the two untyped targets to
 * the types it needs and uses code as a request code, a state value or a bitrate. Kind 0 delivers
 * a parsed activity result and kind 1 reports an intent-sender failure as a result. Kind 2 flags
 * listener entries and fires an event, kind 3 starts a plan-activation coroutine, and any other
 * kind switches the video bitrate.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.util.concurrent.CopyOnWriteArraySet;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.common.models.vod.Bitrate;

public final class ActionRunnable implements Runnable {
   public final byte kind;
   public final Object target0;
   public final int code;
   public final Object target1;

   public ActionRunnable(byte kind, int code, Object target0, Object target1) {
      this.kind = kind;
      this.target0 = target0;
      this.code = code;
      this.target1 = target1;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      int code = this.code;
      Object target1 = this.target1;
      Object target0 = this.target0;
      switch(kind) {
      case 0: {
         ResultRegistry registry = (LaunchResultRegistry) target0;
         Object result = ((CollectionItemHolder) target1).info;
         // A request code with no registered key drops the result silently.
         String key = (String) registry.keysByRequestCode.get(code);
         if (key != null) {
            RegisteredCallback registered = (RegisteredCallback) registry.callbacksByKey.get(key);
            // Removing the raw pending entry before storing the parsed one leaves a single stored
            // form for the key.
            if (registered == null || registered.callback == null) {
               // no live callback: keep the result until one is registered
               registry.pendingResults.remove(key);
               registry.parsedPendingResults.put(key, result);
            } else {
               ResultCallback callback = registered.callback;
               // The callback fires only if the key was still marked as launched, so a second
               // delivery for the same launch does nothing.
               if (registry.launchedKeys.remove(key)) {
                  callback.handleResult(result);
               }
            }
         }
         return;
      }
      case 1: {
         ResultRegistry registry = (LaunchResultRegistry) target0;
         IntentSender.SendIntentException exception = (IntentSender.SendIntentException) target1;
         // Result code 0 with the exception attached as an extra routes the failed launch through
         // the normal result path.
         registry.dispatchResult(code, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
         return;
      }
      case 2: {
         CopyOnWriteArraySet entries = (CopyOnWriteArraySet) target0;
         ObjectConsumer event = (ObjectConsumer) target1;
         for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) entries) {
            // Dirty entries are skipped entirely. The set's iterator walks a snapshot, so entries
            // added during the loop are not visited.
            if (!entry.dirty) {
               // A code of -1 adds no state value, but the entry is still marked pending and
               // notified.
               if (code != -1) {
                  entry.state.add(code);
               }

               entry.hasPending = true;
               event.invoke(entry.key);
            }
         }

         return;
      }
      case 3: {
         MainActivity activity = (MainActivity) target0;
         Purchase purchase = (Purchase) target1;
         byte[] bytes = MainActivity.byteTable;
         CategoryViewModel viewModel = activity.categoryViewModel;
         ActionDispatcher2 dispatcher = new ActionDispatcher2(activity, purchase, (byte)4);
         CoroutineLauncher.launch(ApiErrorUtils.scopeOf(viewModel), null, new PlanActivator(dispatcher, viewModel, this.code, purchase, null), 3);
         return;
      }
      default: {
         VideoPlayerActivity activity = (VideoPlayerActivity) target0;
         Bitrate bitrate = (Bitrate) target1;
         activity.selectedBitrate = code;
         activity.startPlayback(bitrate.getStream(), bitrate.getLicense());
         return;
      }
      }
   }
}

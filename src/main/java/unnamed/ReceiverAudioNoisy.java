/*
 * Handles only the AUDIO_BECOMING_NOISY broadcast, which the platform sends when audio output is
 * about to move to the speaker. It posts a DispatchRunnable3 with code 7 to executor, so the work
 * runs there rather than inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverAudioNoisy extends BroadcastReceiver {

   public final AudioManagerHolder listener;
   public final HandlerMessagePool executor;
   public final CallbackHolder callback;

   public ReceiverAudioNoisy(AudioManagerHolder listener, HandlerMessagePool executor, CallbackHolder callback) {
      this.listener = listener;
      this.executor = executor;
      this.callback = callback;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
         DispatchRunnable3 task = new DispatchRunnable3(this, (byte)7);
         this.executor.post(task);
      }

   }
}

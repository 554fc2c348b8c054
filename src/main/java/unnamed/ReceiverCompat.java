/*
 * Static wrappers around newer platform calls: receiver registration with explicit export flags,
 * font variation settings on text paints, and an autofill importance setting.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextPaint;

import com.google.android.gms.internal.measurement.zzql;
import com.google.android.material.textfield.TextInputLayout;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;

public abstract class ReceiverCompat {
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call returns the current sticky Intent
        // for the filter, if any. Flag 4 is Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, filter, 4);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding the Play Billing broadcast permission can deliver, and the null
        // scheduler Handler makes onReceive run on the main thread.
        context.registerReceiver(
                receiver,
                filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null,
                flags
        );
    }

    public static void registerExportedReceiver(Context context, zzql receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so other apps may send to this receiver.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void registerReceiverWithFlags(Context context, ExportedReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void resetFontVariation(TextPaint paint) {
        // Passing null clears any variation settings.
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariation(TextPaint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void registerFragmentReceiver(androidx.fragment.app.u activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, 4);
    }

    public static void makeImportantForAutofill(TextInputLayout layout) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        layout.setImportantForAutofill(1);
    }

    public static void registerPlaybackReceiver(TvPlaybackActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, 2);
    }
}

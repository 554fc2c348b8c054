/*
 * Runs one of three background jobs chosen by kind, with target cast to match. Kind 0 trims a
 * BillingConnection and rebuilds its journal when needed. Kind 1 runs a PendingTaskRunner's loader
 * at background priority and always posts its result. Any other kind sets up a billing connection
 * for a BillingTask. When a version-25 in-app probe returns 0 it starts an asynchronous
 * initialization with up to four attempts; otherwise it probes subscription and in-app API
 * versions downward from 29 and completes the task with OK or NOT_SUPPORTED.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.os.OperationCanceledException;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingTaskCallable implements Callable {
    /**
     * Selects the branch of call: 0, 1, or any other value.
     */
    public final byte kind;
    /**
     * Cast in call to BillingConnection, PendingTaskRunner or BillingTask according to kind.
     */
    public final Object target;

    public BillingTaskCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Trims the target and rebuilds its journal when needed.
    private final Object cleanUp() throws IOException {
        BillingConnection connection = (BillingConnection) this.target;
        // Holding the connection's monitor keeps the trim and rebuild from interleaving with other
        // code synchronized on it; a null journalWriter skips all work.
        synchronized (connection) {
            if (connection.journalWriter != null) {
                connection.trimToSize();
                if (connection.journalRebuildRequired()) {
                    connection.rebuildJournal();
                    // The redundant-operation count restarts at zero once the journal has been
                    // rebuilt.
                    connection.redundantOpCount = 0;
                }
            }
        }
        return null;
    }

    @Override
    public final Object call() throws IOException {
        byte kind = this.kind;
        if (kind == 0) {
            return cleanUp();
        }
        boolean connecting = false;
        if (kind == 1) {
            PendingTaskRunner runner = (PendingTaskRunner) this.target;
            AtomicBoolean cancelled = runner.cancelled;
            // Set before loading, so it is true even when the load throws.
            runner.taskInvoked.set(true);
            Object result = null;
            try {
                // Priority 10 is Android's background thread priority, placing this work below the
                // UI thread.
                android.os.Process.setThreadPriority(10);
                try {
                    result = runner.loader.onLoadInBackground();
                } catch (OperationCanceledException e) {
                    // A cancellation exception is swallowed, giving a null result, only when
                    // cancelled was already set; otherwise it propagates.
                    if (!cancelled.get()) {
                        throw e;
                    }
                    result = null;
                }
                Binder.flushPendingCommands();
            } catch (Throwable e) {
                // Any failure marks the runner cancelled, then rethrows the original throwable
                // unchanged.
                cancelled.set(true);
                throw sneakyThrow(e);
            } finally {
                // Runs on success and failure alike; after a failure the posted result is null.
                runner.postResult(result);
            }
            return result;
        } else {
            BillingTask billingTask = (BillingTask) this.target;
            pm billingClient = billingTask.client;
            // State 3 ends the task without completing it; state 1 marks this as a connecting
            // attempt, a flag passed to every later callback.
            synchronized (billingClient.a) {
                if (billingClient.b == 3) {
                    return null;
                }
                if (billingClient.b == 1) {
                    connecting = true;
                }
            }
            Bundle bundle;
            if (!TextUtils.isEmpty((CharSequence) null)) {
                bundle = new Bundle();
                bundle.putString("accountName", (String) null);
                zzc.zzc(bundle, billingClient.c, billingClient.d, billingClient.B);
            } else {
                bundle = null;
            }
            zzjs reason = zzjs.REASON_UNSPECIFIED;
            zzar service;
            synchronized (billingClient.a) {
                // service is read under the lock and then used without it.
                service = billingClient.i;
            }
            if (service == null) {
                // A null service reports SERVICE_RESET_TO_NULL for this connection attempt and
                // completes the task with SERVICE_DISCONNECTED.
                billingClient.E(0);
                billingClient.D(billingTask.connectionAttempt, BillingConstants.SERVICE_DISCONNECTED, zzjs.SERVICE_RESET_TO_NULL);
                billingTask.complete(BillingConstants.SERVICE_DISCONNECTED);
            } else {
                String packageName = billingClient.g.getPackageName();
                int initResponse;
                try {
                    // If this first call throws, onError reports it and the task stops; a zero
                    // result selects the asynchronous path below.
                    initResponse = service.zzb(25, packageName, "inapp");
                } catch (Exception e) {
                    billingTask.onError(e, connecting);
                    return null;
                }
                if (initResponse == 0) {
                    // Asynchronous initialization, retried with exponential backoff on transient errors.
                    RetryFlags.initialDelayMs();
                    RetryFlags.backoffMultiplier();
                    RetryFlags.maxDelayMs();
                    RetryFlags.maxAttempts();
                    // Attempts run from 0 to 3, four in all. Example: the sleeps between them are
                    // 100, 200 and 400 ms, so the 60000 ms cap is never reached, and after the
                    // fourth failure onInitFailure receives attempt 3.
                    int attempt = 0;
                    long delayMs = 100L;
                    Exception lastError = null;
                    while (true) {
                        long currentAttempt = attempt;
                        if (currentAttempt > 3L) {
                            break;
                        }
                        try {
                            Boolean connectingFlag = connecting;
                            Bundle params = new Bundle();
                            params.putString("callingPackage", billingClient.g.getPackageName());
                            zzc.zzc(params, billingClient.c, billingClient.d, billingClient.B);
                            if (billingClient.y != null) {
                                params.putBoolean("enablePendingPurchases", true);
                            }
                            // On success the outcome arrives later through InitializationListener,
                            // which is given the attempt number; call returns at once.
                            service.zzq(25, billingClient.g.getPackageName(), params,
                                    new InitializationListener(billingClient, billingTask, connectingFlag, attempt));
                            return null;
                        } catch (SecurityException e) {
                            billingTask.onInitFailure(e, connecting, attempt);
                            return null;
                        } catch (Exception e) {
                            lastError = e;
                        }
                        // No sleep follows the last attempt.
                        if (currentAttempt == 3L) {
                            break;
                        }
                        zzc.zzo("BillingClient",
                                LongConcat.surround("Transient error during initialize(), retrying in ", "ms", delayMs), lastError);
                        try {
                            Thread.sleep(delayMs);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before reporting the interruption as an
                            // initialization failure.
                            Thread.currentThread().interrupt();
                            billingTask.onInitFailure(e, connecting, attempt);
                            return null;
                        }
                        delayMs = (long) Math.min(delayMs * 2.0, 60000.0);
                        attempt++;
                    }
                    billingTask.onInitFailure(lastError, connecting, attempt);
                    return null;
                }
                // Synchronous path: responseCode ends as the result of the last in-app probe, so
                // it is 0 exactly when some in-app version from 29 down to 3 is accepted.
                int inAppVersion = 29;
                int subsVersion = 29;
                int responseCode = 3;
                try {
                    while (true) {
                        // When no version from 29 down to 3 returns 0, subsVersion becomes 0.
                        // Example: a service that first answers 0 at 9 stops after 21 probes with
                        // subsVersion 9.
                        if (subsVersion < 3) {
                            subsVersion = 0;
                            break;
                        }
                        zzc.zzm("BillingClient", IntConcat.withPrefix(subsVersion, "trying subs apiVersion: "));
                        if (bundle == null) {
                            responseCode = service.zzb(subsVersion, packageName, "subs");
                        } else {
                            responseCode = service.zzc(subsVersion, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            zzc.zzm("BillingClient", IntConcat.withPrefix(subsVersion, "highestLevelSupportedForSubs: "));
                            break;
                        }
                        subsVersion--;
                    }
                    // k records whether a subscription version of at least 3 was accepted.
                    billingClient.k = subsVersion >= 3;
                    if (subsVersion < 3) {
                        reason = zzjs.SUBSCRIPTIONS_NOT_SUPPORTED;
                        zzc.zzm("BillingClient", "In-app billing API does not support subscription on this device.");
                    }
                    // l is written only when a version succeeds; otherwise it keeps its earlier
                    // value.
                    for (; inAppVersion >= 3; inAppVersion--) {
                        zzc.zzm("BillingClient", IntConcat.withPrefix(inAppVersion, "trying inapp apiVersion: "));
                        if (bundle == null) {
                            responseCode = service.zzb(inAppVersion, packageName, "inapp");
                        } else {
                            responseCode = service.zzc(inAppVersion, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            billingClient.l = inAppVersion;
                            zzc.zzm("BillingClient", "mHighestLevelSupportedForInApp: " + inAppVersion);
                            break;
                        }
                    }
                    pm.q(billingClient, billingClient.l);
                    if (billingClient.l < 3) {
                        // This reason overrides a subscription reason set above; reason is used
                        // only on the failure path.
                        reason = zzjs.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        zzc.zzn("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }
                    pm.r(billingClient, responseCode);
                } catch (Exception e) {
                    billingTask.onError(e, connecting);
                    return null;
                }
                if (responseCode == 0) {
                    billingTask.logSuccess(0, connecting);
                    billingTask.complete(BillingConstants.OK);
                } else {
                    // Failure logs the last reason chosen and completes with NOT_SUPPORTED.
                    BillingCallback billingCallback = BillingConstants.NOT_SUPPORTED;
                    billingTask.logFailure(billingCallback, reason, null, connecting, 0);
                    billingTask.complete(billingCallback);
                }
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable leaves call unwrapped; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

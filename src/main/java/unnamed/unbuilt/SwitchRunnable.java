/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.SwitchRunnable that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;

import android.os.Handler;
import android.widget.TextView;
import com.google.android.gms.internal.play_billing.zzjs;
import io.grpc.StatusException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Runnable whose work is chosen by `kind`, with each case casting first, second and third to its
 * own types. Whoever builds it must put each argument in the slot its case reads, or the cast
 * fails when it runs.
 */
final class SwitchRunnable implements Runnable { Object first, second, third; int kind; public void run() { switch (kind) {
            case 13:
                // Cases 13 and 14 read the connection from second, the query or request from third
                // and the listener from first.
                BillingConnection.handleQuery((BillingConnection) second, (QueryParams) third, (BillingResultListener) first);
                break;
            case 14:
                BillingConnection.handleRequest((BillingConnection) second, (BillingRequest) third, (BillingResultListener) first);
                break;
            case 12: {
                BillingLogger logger = (BillingLogger) second;
                BillingResultListener listener = (BillingResultListener) third;
                BillingRequest request = (BillingRequest) first;

                // Case 12 reports an async timeout. It logs the failure with the timeout status,
                // then gives the listener the ASYNC_TIMEOUT outcome together with the request's
                // payload.
                zzjs status = zzjs.EXECUTE_ASYNC_TIMEOUT;

                BillingOutcome outcome = BillingResults.ASYNC_TIMEOUT;
                logger.logFailure(4, outcome, status);
                listener.onBillingResult(outcome, request.payload);
                break;
            }
            case 11: {
                ScheduledTask task = (ScheduledTask) second;
                SyncContext context = (SyncContext) first;
                // Case 11 only hands the task to the context's execute; how it is queued or run is
                // up to SyncContext.
                context.execute(task);
                break;
            }
            case 10:
                // Case 10 delegates to runSpeedTest, which reads first, second and third itself.
                runSpeedTest();
                break;
            case 9: {
                PendingContinuation job = (PendingContinuation) second;
                try {
                    // Case 9 runs the transaction block blocking on this thread, using the job's
                    // context with its INTERCEPTOR element removed. Any Throwable cancels the job
                    // with that error instead of escaping run.
                    Channel2.blockingRun(job.context.minusKey(ContextKeys.INTERCEPTOR), new TransactionBlock((TransactionDatabase) third, job, (TransactionAction) first, null, (byte) 1));
                } catch (Throwable error) {
                    job.cancel(error);
                }
                break;
            }
            case 8: {
                Object result = null;
                try {
                    // Any Exception from the task becomes a null result, and the callback is still
                    // posted to the Handler in first, so the callback runs in both the success and
                    // the failure case.
                    result = ((BackgroundTask) second).call();
                } catch (Exception ex) {
                    result = null;
                }

                ResultCallback callback = (ResultCallback) third;
                ((Handler) first).post(new CallbackRunnable(callback, result, (byte) 4, false));

                break;
            }
            case 7: {
                ((OutlierDetector) first).detectionTime = ((OutlierDetector) first).ticker.read();
                for (AddressTracker subchannelTracer : ((HashMap<?, AddressTracker>) ((OutlierDetector) first).trackerMap.trackers).values()) {
                    // The inactive counter is zeroed and swapped with the current one. The window
                    // that just filled becomes the inactive one the algorithms read below, and the
                    // zeroed counter starts collecting the next window.
                    CallCounter counter = subchannelTracer.inactiveCounter;
                    ((AtomicLong) counter.successCount).set(0);
                    ((AtomicLong) counter.failureCount).set(0);
                    CallCounter swap = subchannelTracer.currentCounter;
                    subchannelTracer.currentCounter = subchannelTracer.inactiveCounter;
                    subchannelTracer.inactiveCounter = swap;

                }
                OutlierConfig balanceSetting = (OutlierConfig) second;
                MediaUtils logger = (MediaUtils) third;

                // The success-rate algorithm (type 1) is added before the failure-percentage one
                // (type 0), each only when its settings exist. With neither configured, the loop
                // below does nothing.
                FixedListBuilder algorithms = FixedList.builder();
                if (balanceSetting.successRateEjection != null) {
                    algorithms.add(new EjectionAlgorithm(balanceSetting, logger, (byte) 1));
                }
                if (balanceSetting.failurePercentageEjection != null) {
                    algorithms.add(new EjectionAlgorithm(balanceSetting, logger, (byte) 0));
                }

                for (ReadOnlyIterator iterator = algorithms.build().listIterator(0); iterator.hasNext(); ) {
                    EjectionAlgorithm checking = (EjectionAlgorithm) iterator.next();
                    OutlierConfig subconfig = checking.config;
                    TrackerMap trackers = ((OutlierDetector) first).trackerMap;
                    long prev = ((OutlierDetector) first).detectionTime;

                    switch (checking.type) {
                        case 0: {
                            ArrayList<AddressTracker> candidates = OutlierDetector.trackersWithVolume(trackers, subconfig.failurePercentageEjection.requestVolume);
                            EjectionSettings settings = subconfig.failurePercentageEjection;

                            // The check is skipped when fewer trackers reach the request volume
                            // than minimumHosts requires. Example: minimumHosts 5 with 3
                            // candidates skips failure-percentage ejection for this pass.
                            if (candidates.size() < settings.minimumHosts.intValue() || candidates.size() == 0) {
                                break;
                            }

                            for (AddressTracker tracker : candidates) {
                                // Ejection stops once the ejected share reaches
                                // maxEjectionPercent, so later candidates in the list can escape
                                // ejection in this pass.
                                if (trackers.ejectionPercentage() >= subconfig.maxEjectionPercent.intValue()) {
                                    break;
                                }
                                if (tracker.inactiveVolume() < settings.requestVolume.intValue()) {
                                    continue;
                                }
                                // Example: threshold 85 gives 0.85. A tracker with 90 failures in
                                // 100 calls has a rate of 0.9 and is an outlier, while one with 20
                                // failures in 100 has 0.2 and is not.
                                double failureThreshold = settings.threshold.intValue() / 100.0;
                                double failureRate = (double) ((AtomicLong) tracker.inactiveCounter.failureCount).get() / (double) tracker.inactiveVolume();

                                if (failureRate > failureThreshold) {
                                    checking.logger.log(1, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}", tracker, (double) ((AtomicLong) tracker.inactiveCounter.failureCount).get() / (double) tracker.inactiveVolume());
                                    // The roll is 0 to 99. Example: enforcementPercentage 100
                                    // ejects every detected outlier and 0 ejects none.
                                    int roll = new Random().nextInt(100);
                                    if (roll < settings.enforcementPercentage.intValue()) {

                                        tracker.eject(prev);
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            ArrayList<AddressTracker> candidates = OutlierDetector.trackersWithVolume(trackers, subconfig.successRateEjection.requestVolume);
                            EjectionSettings settings = subconfig.successRateEjection;

                            if (candidates.size() < settings.minimumHosts.intValue() || candidates.size() == 0) {
                                break;
                            }

                            ArrayList<Double> successRates = new ArrayList<>();
                            for (AddressTracker tracker : candidates) {
                                successRates.add((double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / (double) tracker.inactiveVolume());
                            }
                            double total = 0.0;
                            for (double rate : successRates) {
                                total += rate;
                            }
                            // The mean and the population standard deviation (dividing by n, not
                            // n-1) are taken over the candidates' success rates.
                            double mean = total / successRates.size();

                            double squaredDeviations = 0.0;
                            for (double rate : successRates) {
                                squaredDeviations += (rate - mean) * (rate - mean);
                            }
                            double stddev = Math.sqrt(squaredDeviations / successRates.size());
                            // The threshold is scaled by 1000. Example: mean 0.9, stddev 0.05 and
                            // threshold 1900 give 0.9 − 1.9 × 0.05 = 0.805, so any candidate below
                            // 0.805 is an outlier.
                            double requiredSuccessRate = mean - settings.threshold.intValue() / 1000.0f * stddev;

                            for (AddressTracker tracker : candidates) {
                                if (trackers.ejectionPercentage() >= subconfig.maxEjectionPercent.intValue()) {
                                    break;
                                }
                                if ((double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / (double) tracker.inactiveVolume() < requiredSuccessRate) {
                                    checking.logger.log(1, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}",
                                            tracker, (double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / (double) tracker.inactiveVolume(), mean, stddev, requiredSuccessRate);
                                    // Checking enforcement percentage
                                    if (new Random().nextInt(100) < settings.enforcementPercentage.intValue()) {
                                        tracker.eject(prev);
                                    }
                                }
                            }
                            break;
                        }
                    }

                }

                TrackerMap trackerMap = ((OutlierDetector) first).trackerMap;
                Long now = ((OutlierDetector) first).detectionTime;
                {
                    // This unejection pass covers every tracker, including ones ejected in earlier
                    // passes.
                    for (AddressTracker tracker : ((HashMap<?, AddressTracker>) trackerMap.trackers).values()) {

                        if (!tracker.isEjected()) {
                            int multiplier = tracker.ejectionMultiplier;
                            // The multiplier of a tracker that is not ejected drops by one per
                            // pass and never goes below zero, so repeat ejections get shorter
                            // again over time.
                            tracker.ejectionMultiplier = multiplier == 0 ? 0 : multiplier - 1;
                        }
                        if (!tracker.isEjected()) {
                            continue;
                        }
                        long durationMs = Math.max(tracker.config.baseEjectionTime, tracker.config.maxEjectionTime);
                        // Example: base 30 s, max 300 s and multiplier 3 give min(90, 300), so the
                        // tracker is released once `now` passes ejectionTime + 90 s.
                        long actualEjectionTimeNanos = tracker.ejectionTime + Math.min(tracker.config.baseEjectionTime * tracker.ejectionMultiplier, durationMs);

                        if (now > actualEjectionTimeNanos) {
                            tracker.uneject();
                        }
                    }
                }

                break;
            }
            case 6: {
                // Case 6 connects the transport only after the latch opens. An interrupt restores
                // the thread's interrupt flag and the connect still proceeds.
                try {
                    ((CountDownLatch) second).await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Placeholder input until the socket is connected
                BufferedInput baseSource = new BufferedInput(new IdleSource());
                // The session stays null when no TLS factory is set, which later yields security
                // level NONE.
                SSLSession session = null;
                try {
                    ProxiedAddress proxyd = ((SocketTransport) first).proxiedAddress;
                    Socket socket;
                    if (proxyd == null) {
                        socket = ((SocketTransport) first).socketFactory.createSocket(
                                ((SocketTransport) first).address.getAddress(), ((SocketTransport) first).address.getPort());
                    } else {
                        SocketAddress proxySocketAddress = proxyd.proxyAddress;
                        // A proxy address that is not an InetSocketAddress ends in a
                        // StatusException, which the catch below turns into goAway.
                        if (!(proxySocketAddress instanceof InetSocketAddress)) {
                            CallStatus status = CallStatus.ERROR.withDescription("Unsupported SocketAddress implementation " +
                                    proxyd.proxyAddress.getClass());
                            throw new StatusException(status);
                        }
                        socket =
                                ((SocketTransport) first).createProxySocket(proxyd.targetAddress, (InetSocketAddress) proxySocketAddress, proxyd.username, proxyd.password);
                    }
                    if (((SocketTransport) first).sslSocketFactory != null) {
                        String hostname = ((SocketTransport) first).authority;
                        URI uri = GrpcHeaderKeys.toUri(hostname);
                        // The TLS host name is the URI host of the authority when it parses to
                        // one. Otherwise the raw authority string is used.
                        if (uri.getHost() != null) {
                            hostname = uri.getHost();
                        }

                        SSLSocket sslSocket = TlsUpgrader.upgrade(((SocketTransport) first).sslSocketFactory, socket, hostname, ((SocketTransport) first).tlsPort(),
                                ((SocketTransport) first).tlsOptions);
                        socket = sslSocket;
                        session = sslSocket.getSession();
                    }
                    // Nagle's algorithm is turned off so small frames are sent without delay.
                    socket.setTcpNoDelay(true);

                    SocketTimeout inputTimeout = new SocketTimeout(socket);
                    StreamSource rawSource = new StreamSource(Objects.requireNonNull(socket.getInputStream()), inputTimeout, (byte) 1);
                    // Each direction wraps its socket stream with its own SocketTimeout, and the
                    // output sink is attached to the AsyncOutput in third together with the
                    // socket.
                    baseSource = new BufferedInput(new StreamSource(inputTimeout, rawSource, (byte) 0));

                    AsyncOutput output = (AsyncOutput) third;
                    SocketTimeout outputTimeout = new SocketTimeout(socket);
                    StreamSink rawSink = new StreamSink(Objects.requireNonNull(socket.getOutputStream()), outputTimeout, (byte) 1);
                    output.attachStream(new StreamSink(outputTimeout, rawSink, (byte) 0), socket);

                    SocketTransport transport = (SocketTransport) first;
                    TransportAttributes attributes = transport.attributes;
                    attributes.getClass();
                    // The transport attributes are rebuilt with the remote and local addresses,
                    // the SSL session and a security level derived from whether a session exists.
                    AttributesBuilder builder = new AttributesBuilder(attributes, (byte) 11);
                    builder.set(TransportKeys.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
                    builder.set(TransportKeys.LOCAL_ADDRESS, socket.getLocalSocketAddress());
                    builder.set(TransportKeys.SSL_SESSION, session);
                    builder.set(SecurityKeys.SECURITY_LEVEL, session == null ? ProtectionLevel.NONE : ProtectionLevel.PRIVACY_AND_INTEGRITY);
                    transport.attributes = builder.build();
                } catch (StatusException e) {
                    ((SocketTransport) first).goAway(0, Http2Error.INTERNAL_ERROR, e.getStatus());
                    return;
                } catch (Exception ex) {
                    ((SocketTransport) first).onException(ex);
                    return;
                } finally {
                    ((SocketTransport) first).frameHandler = new FrameHandler((SocketTransport) first, new FrameInput(baseSource));
                }

                Object lock = ((SocketTransport) first).lock;
                // The session is read under the transport's lock.
                synchronized (lock) {
                    if (session != null) {
                        new TlsInfo(session);
                    }
                }
                break;
            }
            case 5: {
                // Case 5 animates dots after the text in first. The IntHolder in second counts 0
                // to 3 dots, which replace the leading spaces of a three-space pad.
                TextView label = ((CodecConfig) ((SubscriptionDialog) third).config).label;
                String text = (String) first;
                String space = "   ";

                IntHolder dots = (IntHolder) second;
                // Each step replaces the first remaining space with a dot. Example: a count of 2
                // gives ".. ", so "Wait" is shown as "Wait.. ".
                for (int step = 0; step < dots.value; step++) {
                    int index = StringUtils.indexOf(space, " ", 0, false, 2);
                    if (index < 0) continue;

                    int repeat = 1;
                    int startIndex = index;
                    int endIndex = startIndex + repeat;
                    if (endIndex < startIndex) {
                        Errors.indexError("End index (", endIndex, ") is less than start index (", startIndex);
                        return;
                    }
                    space = new StringBuilder().append(space, 0, startIndex).append((CharSequence) ".").append(space, endIndex, space.length()).toString();
                }

                label.setText(text + space);
                // The count goes 0, 1, 2, 3 and then wraps back to 0, so the label cycles through
                // four forms.
                dots.value++;
                if (dots.value > 3) {
                    dots.value = 0;
                }
                ((Handler) ((SubscriptionDialog) third).handler).postDelayed(this, 400);
                break;
            }
            case 4: {
                ChannelState state = (ChannelState) third;
                CallPicker picker = (CallPicker) second;
                ChannelHelper helper = (ChannelHelper) first;
                ClientChannel channel = helper.channel;
                // Case 4 ignores a helper that is no longer the channel's active helper, so a
                // stale update cannot overwrite the current picker.
                if (channel.activeHelper != helper) {
                    break;
                }
                channel.picker = picker;
                channel.pendingTransport.updatePicker(picker);
                // The picker is applied even for SHUTDOWN, but the state notifier is moved and the
                // change logged only for other states.
                if (state != ChannelState.SHUTDOWN) {
                    ClientChannel current = helper.channel;
                    current.logger.log(2, "Entering {0} state with picker: {1}", state, picker);
                    current.stateNotifier.moveTo(state);
                }
                break;
            }
            case 3: {
                Object channel = this.first;
                StateNotifier destinationSelector = ((ClientChannel) channel).stateNotifier;
                PlaybackViewModel channelSubscription = (PlaybackViewModel) second;
                Executor executor = ((ClientChannel) channel).executor;
                ChannelState source = (ChannelState) third;

                destinationSelector.getClass();
                Checks.notNull(executor, "executor");
                Checks.notNull(source, "source");
                ExecutorPair executorPair = new ExecutorPair(channelSubscription, executor);

                // Case 3 runs the callback at once on its executor when the state has already left
                // `source`. Otherwise it adds the callback and executor pair to the notifier's
                // listeners.
                if ((ChannelState) destinationSelector.state != source) {
                    executor.execute(channelSubscription);
                    break;
                }
                ((ArrayList) destinationSelector.listeners).add(executorPair);
                break;
            }
            case 1:
                ((ListenerHolder) first).listener.onClose((CallStatus) second, (CallHeaders) third);
                break;
            case 0:
                ((PendingCall) this.first).delegate.start((CallListener) second, (CallHeaders) third);
                break;
            default:
                // Every kind not listed above reaches this billing request path, with the callback
                // in first.
                BillingConnection.handleRequestWithCallback((BillingConnection) second, (BillingRequest) third, (RequestCallback) first);
                break;
} }




    /**
     * Uploads over the already open socket in first. It sends POST headers for the path in second
     * to the host of the URL in third, then writes data chunks and reports progress to the
     * listeners.
     */
    private void runSpeedTest() {
        SpeedTestSession test = (SpeedTestSession) this.first;
        StaticCueProvider options = test.options;
        TrackSelectionHolder settings = test.settings;

        ArrayList<TrackListener> callbacks = test.listeners;
        Object sock = test.socket;
        boolean conn = sock != null;
        // Nothing happens when the socket is null or already closed.
        if (conn) {
            conn = !((Socket) sock).isClosed();
            if (conn) {
                new Random();
                File f = null;
                RandomAccessFile file = null;
                try {
                    byte[] emptyChunk = new byte[0];
                    // Mode 1 uses an in-memory chunk. Other modes back chunks with a temporary
                    // file that the finally block closes and deletes.
                    if (settings.mode == 1) {
                        emptyChunk = new byte[0];
                    } else {
                        f = File.createTempFile("speed-test-random", ".tmp");
                        RandomAccessFile randomFile = new RandomAccessFile(f.getAbsolutePath(), "rw");
                        randomFile.setLength(0L);
                        file = randomFile;
                        file.seek(0L);
                    }

                    String buf = "POST " + (String) this.second + " HTTP/1.1\r\n" + "Host: " + ((URL) third).getHost() + "\r\n" + "Accept: */*\r\n" + "Content-Length: 0\r\n" + "\r\n";

                    // Position and uploaded byte counts are reset before writing, so progress
                    // reports count from the start of this upload.
                    test.position = 0;
                    test.uploaded = 0;
                    char chunkSize = settings.chunkSize;
                    int fullparts = 0 / chunkSize;
                    int lastpart2 = 0 % chunkSize;

                    if (test.socket.getOutputStream() != null) {
                        int code = test.write(buf.getBytes());
                        // A non-zero write code is treated as a timeout and sent to the timeout
                        // handler below.
                        if (code != 0) {
                            throw new SocketTimeoutException();
                        }

                        test.startTime = System.nanoTime();
                        test.lastTime = System.nanoTime();
                        test.elapsed = 0L;
                        options.getClass();
                        options.getClass();

                        for (int i = 0; i < fullparts; ++i) {
                            byte[] p2 = emptyChunk;
                            p2 = SpeedTestUtils.readChunk(settings.mode, p2, file, test.position, chunkSize);

                            if (test.write(p2) != 0) {
                                throw new SocketTimeoutException();
                            }

                            test.position += chunkSize;
                            test.uploaded += chunkSize;
                            options.getClass();
                            // While the test is paused, chunks are still written, but progress
                            // callbacks are skipped.
                            if (test.paused) {
                                continue;
                            }

                            float percentage = 3;

                            TrackInfo info = test.report((int) percentage);
                            int i2 = 0;

                            while (i2 < callbacks.size()) {
                                TrackListener tmp = callbacks.get(i2);
                                tmp.onProgress(info.progress, info);

                                ++i2;
                            }
                        }

                        byte[] p2 = emptyChunk;
                        p2 = SpeedTestUtils.readChunk(settings.mode, p2, file, test.position, lastpart2);

                        // The remainder is written only when it is non-zero, but position and
                        // uploaded are advanced by it in either case.
                        if (lastpart2 != 0 && test.write(p2) != 0) {
                            throw new SocketTimeoutException();
                        }

                        test.position += lastpart2;
                        test.uploaded += lastpart2;
                        options.getClass();
                        if (test.paused) {
                            // A test that is paused at the end returns without the final
                            // completion callback.
                            return;
                        }
                        float percentage = 3;
                        TrackInfo info = test.report((int) percentage);
                        int i2 = 0;

                        while (i2 < callbacks.size()) {
                            // The last notification reports COMPLETE as progress with the final
                            // TrackInfo.
                            callbacks.get(i2).onProgress(ProgressConstants.COMPLETE.floatValue(), info);
                            ++i2;
                        }
                    }
                } catch (SocketTimeoutException ex) {
                    // A timeout stops the timer before cleanup and notifies the listeners of the
                    // timeout. The IOException branch cleans up without stopping the timer and
                    // reports an error using the settings.
                    test.paused = false;
                    test.finished = true;
                    test.stopTimer();
                    test.cleanup();
                    SpeedTestUtils.notifyTimeout(callbacks);
                } catch (IOException e3) {
                    test.paused = false;
                    test.finished = true;
                    test.cleanup();
                    e3.getMessage();
                    SpeedTestUtils.notifyError(settings, callbacks);
                } finally {
                    // The temporary file is closed and deleted only when it was opened, and a
                    // failing close skips the deletion.
                    if (file != null) {
                        try {
                            file.close();
                            if (f != null) {
                                f.delete();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }
}

/*
 * Feeds an event-message track into a sample queue. Each time sample metadata arrives, it drains
 * the readable samples, decodes them and posts qualifying DASH events to a handler. Sample data
 * and format calls go to the queue unchanged. After draining, the queue is told to discard up to a
 * position read under its lock.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.ParserException;

public final class xk2 implements cv3 {
    public final yk2 e;
    public final s83 a;
    public final mh0 b;
    public final d42 c;
    /**
     * Starts at Long.MIN_VALUE + 1, the same sentinel that a() uses for an event time that has not
     * been parsed.
     */
    public long d;

    public xk2(yk2 emsgHandler, va allocator) {
        this.e = emsgHandler;
        a = new s83(allocator, null, null);
        b = new mh0((byte) 10);
        c = new d42(1);
        d = -9223372036854775807L;
    }

    @Override
    public final void a(long timeUs, int flags, int size, int offset, bv3 cryptoData) {
        this.a.a(timeUs, flags, size, offset, cryptoData);
        // Reads queued samples and posts matching DASH event messages to the handler
        while (this.a.w(false)) {
            d42 buffer = this.c;
            buffer.m();
            if (this.a.A(this.b, buffer, 0, false) == -4) {
                buffer.p();
            } else {
                buffer = null;
            }
            if (buffer == null) {
                continue;
            }
            long sampleTimeUs = buffer.t;
            z32 metadata = this.e.c.f(buffer);
            if (metadata == null) {
                continue;
            }
            yr0 eventMessage = (yr0) metadata.a[0];
            String schemeIdUri = eventMessage.a;
            String value = eventMessage.b;
            // Only the first decoded entry is checked, and only this scheme with value "1", "2" or
            // "3" is posted. A ParserException leaves the sentinel in place, so that event is
            // dropped.
            if ("urn:mpeg:dash:event:2012".equals(schemeIdUri) && ("1".equals(value) || "2".equals(value) || "3".equals(value))) {
                long eventTimeMs = -9223372036854775807L;
                try {
                    eventTimeMs = p34.P(p34.n(eventMessage.e));
                } catch (ParserException e) {}
                if (eventTimeMs == -9223372036854775807L) {
                    continue;
                }
                wk2 eventInfo = new wk2(sampleTimeUs, eventTimeMs);
                Handler handler = this.e.d;
                // Message code 1 carries the sample time and the parsed event time to the
                // handler's thread.
                handler.sendMessage(handler.obtainMessage(1, eventInfo));
            }
        }
        s83 queue = this.a;
        q83 dataQueue = queue.a;
        long discardPosition;
        synchronized (queue) {
            // Reading under the queue's monitor keeps the count and the position derived from it
            // consistent; an empty queue gives -1.
            int length = queue.s;
            if (length == 0) {
                discardPosition = -1L;
            } else {
                discardPosition = queue.i(length);
            }
        }
        dataQueue.b(discardPosition);
    }

    @Override
    public final void b(uh2 data, int length, int sampleDataPart) {
        // sampleDataPart is ignored, and the queue always receives part 0.
        a.b(data, length, 0);
    }

    @Override
    public final int c(va0 input, int length, boolean allowEndOfInput) {
        return a.c(input, length, allowEndOfInput);
    }

    @Override
    public final void d(int length, uh2 data) {
        // d and e are argument-order overloads that delegate to b and c.
        b(data, length, 0);
    }

    @Override
    public final int e(va0 input, int length, boolean allowEndOfInput) {
        return c(input, length, allowEndOfInput);
    }

    @Override
    public final void f(androidx.media3.common.b format) {
        a.f(format);
    }
}

/*
 * Static helpers for hash mixing, clamping, null-tolerant comparison, set equality and hashing,
 * filtered and union set views, strict UTF-8 multi-byte decoding, range emission over an
 * IndexedEvents timeline, and a runBlocking that parks the calling thread until a block completes.
 * The class also declares abstract hooks for list diffing and typeface application, which
 * subclasses implement. The static helpers share no mutable state, and the two sentinel fields are
 * final constants.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.locks.LockSupport;

public abstract class SharedHelpers {
    public static final CodecRegistry fieldSentinel = new CodecRegistry((byte) 19);
    public static final TaggedLogger noOwnerSentinel = new TaggedLogger("NO_OWNER", (byte) 10, false);

    public static int hashOf(Object value) {
        // A null value hashes as 0, and mixHash(0) is also 0, so hashOf(null) returns 0.
        return mixHash(value == null ? 0 : value.hashCode());
    }

    public static void emitRangesAround(IndexedEvents schema, OutputWindow point, RangeConsumer consumer) {
        int startIndex;
        // When timeUs equals this sentinel, emission starts at index 0 and no partial leading
        // segment is produced.
        if (point.timeUs == -9223372036854775807L) {
            startIndex = 0;
        } else {
            startIndex = schema.getFieldIndex(point.timeUs);
            // A -1 result is treated as past the end. If the offset just before startIndex equals
            // timeUs exactly, the code steps back one so that the segment starting at timeUs is
            // emitted whole.
            if (startIndex == -1) {
                startIndex = schema.size();
            }
            if (startIndex > 0 && schema.getOffsetForIndex(startIndex - 1) == point.timeUs) {
                startIndex--;
            }
        }

        boolean emittedStart = false;
        if (point.timeUs != -9223372036854775807L && startIndex < schema.size()) {
            List<Object> listAt = schema.getListAt(point.timeUs);
            long nextTs = schema.getOffsetForIndex(startIndex);
            // A partial leading segment is emitted only when there is content at timeUs and timeUs
            // lies strictly before the next offset. Example: timeUs 15 with next offset 20 gives a
            // segment at 15 that lasts 5.
            if (!listAt.isEmpty() && point.timeUs < nextTs) {
                consumer.accept(new RangeSegment(listAt, point.timeUs, nextTs - point.timeUs));
                emittedStart = true;
            }
        }

        for (int i = startIndex; i < schema.size(); i++) {
            emitSegment(schema, i, consumer);
        }

        // With forward set, the timeline wraps: segments before startIndex are emitted, then the
        // remainder from offset(endIndex) up to timeUs. Example: offsets [0,10,20,30], timeUs 15,
        // startIndex 2 emits [15,20), then index 2 onward, then [0,10), then [10,15).
        if (point.forward) {
            int endIndex = emittedStart ? startIndex - 1 : startIndex;
            for (int i = 0; i < endIndex; i++) {
                emitSegment(schema, i, consumer);
            }

            if (emittedStart) {
                consumer.accept(new RangeSegment(schema.getListAt(point.timeUs),
                        schema.getOffsetForIndex(endIndex),
                        point.timeUs - schema.getOffsetForIndex(endIndex)));
            }
        }
    }
    public static String ensureHttps(String url) {
        // getClass throws NullPointerException for a null url before any other work.
        url.getClass();
        return StringUtils.startsWith(url, "http", false) ? url : "https:".concat(url);
    }
    public static final ArrayList toEventBundles(ArrayList records) {
        // Builds one Bundle per record, in input order. Every element must be an EventRecord2, or
        // the cast throws ClassCastException.
        ArrayList bundles = new ArrayList();
        for (Object record : records) {
            EventRecord2 event = (EventRecord2) record;
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", event.eventType);
            bundle.putLong("event_timestamp", event.eventTimestamp);
            bundles.add(bundle);
        }
        return bundles;
    }

    /**
     * A NaN value passes both comparisons and is returned unchanged. Because min is checked first,
     * a value below min returns min even when min exceeds max.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
    /**
     * Nulls sort before any non-null value, and two nulls compare as equal.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        // The reference check makes two nulls equal. Otherwise first.equals decides, and a null
        // first with a non-null second gives false.
        return first == second || (first != null && first.equals(second));
    }
    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                // Equal size plus containsAll counts as equality. Sets that reject null or foreign
                // element types during containsAll produce false instead of throwing.
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }
    public static FilteredSet filteredSet(Set set, ElementFilter filter) {
        // Filtering an already filtered set unwraps it and chains the existing predicate and then
        // the new one over the original base, so views never nest. Sorted inputs stay sorted
        // through FilteredSortedSet.
        if (set instanceof SortedSet) {
            SortedSet<Object> sortedSet = (SortedSet<Object>) set;
            if (sortedSet instanceof FilteredSet) {
                FilteredSet filteredSet = (FilteredSet) sortedSet;
                PredicateChain jointPredicate = new PredicateChain(Arrays.asList(new ElementFilter[]{filteredSet.predicate, filter}));
                return new FilteredSortedSet((SortedSet) filteredSet.base, jointPredicate);
            }
            return new FilteredSortedSet(sortedSet, filter);
        }
        if (set instanceof FilteredSet) {
            FilteredSet filteredSet2 = (FilteredSet) set;
            PredicateChain jointPredicate2 = new PredicateChain(Arrays.asList(new ElementFilter[]{filteredSet2.predicate, filter}));
            return new FilteredSet((Set) filteredSet2.base, jointPredicate2);
        }
        return new FilteredSet(Objects.requireNonNull(set), filter);
    }

    public static void checkEmpty(List list) {
        // An empty list returns normally. Any element makes it throw the exception built by
        // DrawableTinter.unexpectedElement.
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw DrawableTinter.unexpectedElement(it);
        }
    }
    // Combines a four-byte UTF-8 sequence into a surrogate pair.
    public static void decodeFourByteUtf8(byte b, byte b2, byte b3, byte b4, char[] charArray, int index) throws InvalidProtocolBufferException {
        // Each continuation byte must lie in 0x80–0xBF. The shifted middle check rejects lead and
        // second-byte pairs that would encode code points below U+10000 or above U+10FFFF.
        if (!isMalformedContinuation(b2) && ((b2 + 112) + (b << 28)) >> 30 == 0 && !isMalformedContinuation(b3) && !isMalformedContinuation(b4)) {
            int bits1 = ((b2 & 63) << 12) | ((b & 7) << 18);
            int bits2 = ((b3 & 63) << 6) | bits1;
            int bits3 = bits2 | (b4 & 63);
            // Example: F0 9F 98 80 gives bits3 0x1F600, so the high surrogate is 0x7D + 0xD7C0 =
            // 0xD83D and the low surrogate is 0x200 + 0xDC00 = 0xDE00.
            charArray[index] = (char) ((bits3 >>> 10) + 55232);
            charArray[index + 1] = (char) ((bits3 & 1023) + 56320);
            return;
        }
        // On malformed input nothing is written to charArray before the throw.
        throw InvalidProtocolBufferException.c();
    }

    public static void decodeThreeByteUtf8(byte b, byte b2, byte b3, char[] charArray, int index) throws InvalidProtocolBufferException {
        // Besides checking the continuation bytes, this rejects overlong forms (lead E0 with a
        // second byte below A0) and surrogate code points (lead ED with a second byte of A0 or
        // above).
        if (!isMalformedContinuation(b2) && ((b != -32 || b2 >= -96) && ((b != -19 || b2 < -96) && !isMalformedContinuation(b3)))) {
            // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
            charArray[index] = (char) (((b & 15) << 12) | ((b2 & 63) << 6) | (b3 & 63));
            return;
        }
        throw InvalidProtocolBufferException.c();
    }

    public static void decodeTwoByteUtf8(byte b, byte b2, char[] charArray, int index) throws InvalidProtocolBufferException {
        // Lead bytes below 0xC2 would be overlong encodings of values under 0x80, so they are
        // rejected.
        if (b < -62 || isMalformedContinuation(b2)) {
            throw InvalidProtocolBufferException.c();
        }
        // Example: C3 A9 gives 0xC0 | 0x29 = 0xE9.
        charArray[index] = (char) (((b & 31) << 6) | (b2 & 63));
    }
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object obj : set) {
            // Sums the element hashes with wrapping int overflow, and a null element adds 0. This
            // gives the same result as the Set.hashCode definition.
            hash = (hash + (obj != null ? obj.hashCode() : 0)) | 0;
        }
        return hash;
    }
    public static SetUnion setUnion(Set set, ComponentVersion set2) {
        Checks.checkNotNull(set, "set1");
        Checks.checkNotNull(set2, "set2");
        return new SetUnion(set, set2);
    }
    public static boolean isMalformedContinuation(byte b) {
        // As signed bytes, anything above -65 is 0x00–0x7F or 0xC0–0xFF, which is never a valid
        // continuation byte.
        return b > -65;
    }
    public static void emitSegment(IndexedEvents schema, int startIndex, RangeConsumer consumer) {
        long startTime = schema.getOffsetForIndex(startIndex);
        List<Object> content = schema.getListAt(startTime);
        // Empty content at the segment's start emits nothing.
        if (content.isEmpty()) {
            return;
        }
        // The last index has no following offset to end it, so it is reported through
        // Mutability.reportInvalidState and skipped.
        if (startIndex == schema.size() - 1) {
            Mutability.reportInvalidState();
            return;
        }
        long endTime = schema.getOffsetForIndex(startIndex + 1);
        long duration = endTime - schema.getOffsetForIndex(startIndex);
        // Zero or negative durations, which come from repeated or descending offsets, are dropped.
        if (duration > 0) {
            consumer.accept(new RangeSegment(content, startTime, duration));
        }
    }
    public static final Object runBlocking(ContextSet context, SuspendFunction2 block) {
        Thread thread = Thread.currentThread();
        TaskQueueExecutor taskQueueExecutor;
        ContextSet newContext;
        // With no dispatcher in context, this thread's event loop is fetched and added to the
        // context. Otherwise the thread-local loop, which may be null, is used without being
        // added. In both cases the default dispatcher is appended if the context still has none.
        if (context.get(DispatcherKey.INSTANCE) == null) {
            taskQueueExecutor = ThreadEventLoopHolder.current();
            newContext = ContextMerger.merge(EmptyContext.INSTANCE, context.plus(taskQueueExecutor), true);
            CoroutineContextHolder defaultDispatcher = FallbackDispatchers.DEFAULT;
            if (newContext != defaultDispatcher && newContext.get(DispatcherKey.INSTANCE) == null) {
                newContext = newContext.plus(defaultDispatcher);
            }
        } else {
            taskQueueExecutor = (TaskQueueExecutor) ThreadEventLoopHolder.threadLocal.get();
            newContext = ContextMerger.merge(EmptyContext.INSTANCE, context, true);
            CoroutineContextHolder defaultDispatcher = FallbackDispatchers.DEFAULT;
            if (newContext != defaultDispatcher && newContext.get(DispatcherKey.INSTANCE) == null) {
                newContext = newContext.plus(defaultDispatcher);
            }
        }
        BlockingRunner blockingRunner = new BlockingRunner(newContext, thread, taskQueueExecutor);
        blockingRunner.start(StartMode.DEFAULT, blockingRunner, block);
        TaskQueueExecutor eventLoop = blockingRunner.eventLoop;
        if (eventLoop != null) {
            int initialCount = TaskQueueExecutor.INITIAL_COUNT;
            // A reference on the event loop is held while blocking and released in finally, even
            // when the block fails.
            eventLoop.incrementRef(false);
        }
        try {
            long parkNanos;
            while (true) {
                // Parks for at most the loop's next wakeup delay, or with no loop until unparked.
                // An interrupt turns into exceptional completion, and the loop then keeps going
                // until isCompleted is true.
                parkNanos = eventLoop != null ? eventLoop.nextWakeupNanos() : Long.MAX_VALUE;
                if (blockingRunner.isCompleted()) {
                    break;
                }
                LockSupport.parkNanos(blockingRunner, parkNanos);
                if (Thread.interrupted()) {
                    blockingRunner.completeExceptionally(new InterruptedException());
                }
            }
        } finally {
            if (eventLoop != null) {
                int initialCount = TaskQueueExecutor.INITIAL_COUNT;
                eventLoop.decrementRef(false);
            }
        }
        Object result = blockingRunner.getResult();
        result = ViewModelFactories.unbox(result);
        // A FailedResult's cause is rethrown through sneakyThrow, so checked exceptions leave this
        // method undeclared.
        FailedResult failure = result instanceof FailedResult ? (FailedResult) result : null;
        if (failure != null) {
            throw sneakyThrow(failure.cause);
        }
        return result;
    }
    public static final int binarySearchIndex(IntKeyArray intKeyArray, int value) {
        // Searches keys for value + 1, bounded by values.length. It returns the matching index, or
        // else the insertion point, because ~(-lo - 1) is lo. Example: keys [2,5,9] with value 4
        // returns 1, and value 6 returns 2. Integer.MAX_VALUE wraps the target to
        // Integer.MIN_VALUE.
        int target = value + 1;
        int[] keys = intKeyArray.keys;
        int lo = 0;
        int hi = intKeyArray.values.length - 1;
        while (true) {
            if (lo > hi) {
                lo = -lo - 1;
                break;
            }
            int mid = (lo + hi) >>> 1;
            int key = keys[mid];
            if (key >= target) {
                if (key <= target) {
                    lo = mid;
                    break;
                }
                hi = mid - 1;
            } else {
                lo = mid + 1;
            }
        }
        return lo >= 0 ? lo : ~lo;
    }

    public static final void applyDisabledAlpha(View view, float alpha) {
        view.getClass();
        // A disabled view gets half the requested alpha, so 0.8 becomes 0.4.
        view.setAlpha(!view.isEnabled() ? alpha / 2.0f : alpha);
    }

    // Murmur3 32-bit mixing step.
    public static int mixHash(int value) {
        int i = value * -862048943;
        return Integer.rotateLeft(i, 15) * 461845907;
    }

    /**
     * Subclasses supply these positional diff callbacks. The positions index into lists whose
     * sizes come from getOldListSize and getNewListSize.
     */
    public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract void onItemRemoved(int position);

    public abstract Object getChangePayload(int oldItemPosition, int newItemPosition);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

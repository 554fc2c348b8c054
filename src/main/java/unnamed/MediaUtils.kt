/*
 * Declares an abstract contract for building a Transformer from a request and for leveled,
 * formatted and error logging, and gathers independent helpers in its companion: clamped and exact
 * Long-to-Int conversion, decimal parsing without exceptions, array and list utilities, argument
 * checks, SQLite column lookup and trigger cleanup, shared-flow and channel builders, an MPEG
 * frame size lookup and a slide-transition animator. The helpers share no state except
 * canUseNative, which setSuppressLayout clears after a NoSuchMethodError, and the lookup tables
 * that getMpegFrameSize indexes.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.graphics.Path
import android.os.Build
import android.transition.TransitionValues
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.R
import androidx.leanback.transition.FadeAndShortSlide
import java.util.Collections

abstract class MediaUtils {
    abstract fun createTransformer(request: BuiltRequest, options: Options?): Transformer

    abstract fun setLogger(logger: SourceHolder)

    abstract fun logInternal(level: Int, message: String)

    abstract fun logFormatted(level: Int, format: String, vararg args: Any?)

    abstract fun logError(error: Throwable)

    companion object {
        // setSuppressLayout clears this after a NoSuchMethodError, so later calls below API 29
        // skip the attempt.
        var canUseNative = true
        val CHANNEL_CONFIGS = intArrayOf(1, 2, 3, 6)
        // getMpegFrameSize picks its sample rate from this table, using its version argument (0 to
        // 2) as the index.
        val SAMPLE_RATES = intArrayOf(48000, 44100, 32000)
        val SAMPLE_RATES_LOW = intArrayOf(24000, 22050, 16000)
        val CHANNELS_PER_LAYOUT = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
        // Indexed by half of the second argument of getMpegFrameSize; this table and FRAME_SIZES
        // both hold 19 entries, so the check bitrate2 < 19 covers both.
        val BITRATES_MPEG1 = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)
        val FRAME_SIZES =
            intArrayOf(69,87,104,121,139,174,208,243,278,348,417,487,557,696,835,975,1114,1253,1393)
        val DEFAULT_CONFIG = PlatformAdapter(0)
        val NO_VALUE_MARKER = TaggedLogger("NO_VALUE", 10, false)
        // Saturates instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE, where toInt() alone
        // would give a negative number.
        fun toIntClamped(l: Long): Int {
            return if (l > 2147483647L) Int.MAX_VALUE else if (l < -2147483648L) Int.MIN_VALUE else l.toInt()
        }

        // The array size is a power of two, so the mask wraps the index
        fun setRingElement(os: Array<Any?>, l: Long, o: Any?) {
            // With size 8 and l = 10 the element lands at index 2; l = -1 lands at index 7,
            // because the mask also clears the sign bit.
            os[l.toInt() and os.size - 1] = o
        }

        // From API 29 it calls ViewGroupCompat.suppressLayout directly; below that it tries the
        // same call until it throws NoSuchMethodError once, and after that it does nothing.
        fun setSuppressLayout(group: ViewGroup, z: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupCompat.suppressLayout(group, z)
                return
            }
            if (canUseNative) {
                try {
                    ViewGroupCompat.suppressLayout(group, z)
                } catch (e: NoSuchMethodError) {
                    canUseNative = false
                }
            }
        }

        fun createBufferedChannel(capacity: Int, factory: BufferFactory): DecodeOptions {
            return DecodeOptions(
                false,
                BufferSlots(capacity),
                factory,
                DEFAULT_CONFIG
            )
        }

        // An IntArrayView yields a copy of only its start-to-end window of the backing array; any
        // other collection is snapshotted with toTypedArray and each element is cast to Number, so
        // a null or non-numeric element makes the cast throw.
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is IntArrayView) {
                return collection.array.copyOfRange(
                    collection.start,
                    collection.end
                )
            } else {
                val copy: Array<Any?> = collection.toTypedArray()
                val result = IntArray(copy.size)
                for (i in copy.indices) {
                    result[i] = (copy[i] as Number).toInt()
                }
                return result
            }
        }

        // Parses as a Long first and keeps the result only if it survives an Int round trip:
        // "3000000000" parses as a Long but narrows to a different value, so the result is null.
        fun parseIntOrNull(s: String): Int? {
            val result = parseLongOrNull(s)
            return if (result != null && result == result.toInt().toLong()) {
                result.toInt()
            } else {
                null
            }
        }

        // Characters with codes of 128 and above map to -1, which parseLongOrNull rejects as a
        // non-digit.
        private fun digitOf(c: Char): Int {
            return if (c.code < 128) {
                DigitTable.digitValues[c.code].toInt()
            } else {
                -1
            }
        }

        // Accepts an optional leading minus followed by decimal digits; an empty string, a lone
        // "-", any non-digit or a value outside the Long range returns null.
        private fun parseLongOrNull(s: String): Long? {
            val len = s.length
            if (len == 0) return null
            val firstChar = s[0]
            var start = if (firstChar == '-') 1 else 0
            if (start == len) return null
            var limit = Long.MIN_VALUE
            // Before multiplying by 10 the result must not be below this, or the product would go
            // past Long.MIN_VALUE.
            val limitForMaxRadix = limit / 10

            // Accumulates negatively so that Long.MIN_VALUE can be parsed
            var result = 0L
            while (start < len) {
                val digit = digitOf(s[start++])
                if (digit < 0 || digit >= 10)
                    return null
                if (result < limitForMaxRadix)
                    return null
                result *= 10
                // Rejects the digit if subtracting it would take the result below Long.MIN_VALUE;
                // "-9223372036854775808" reaches exactly Long.MIN_VALUE and is accepted.
                if (result < limit + digit)
                    return null
                result -= digit
            }
            return if (firstChar == '-') {
                result
            } else {
                // A positive input that accumulated to Long.MIN_VALUE, such as
                // "9223372036854775808", has no positive counterpart, so it is rejected.
                if (result == Long.MIN_VALUE) null else -result
            }
        }

        // Rejects a negative replay or extraBufferCapacity, and a non-SUSPEND overflow strategy
        // when both are zero; each rejection passes a message to a helper and returns null.
        fun createSharedFlow(  replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): SharedFlowBuilder? {
            if (replay < 0) {
                Logger2.throwIllegalArgument("replay cannot be negative, but was " + replay)
                return null
            }
            if (extraBufferCapacity >= 0) {
                if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
                    CodecHelper.throwIllegalArgumentWithMessage(onBufferOverflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ")
                    return null
                }
                // With replay = Int.MAX_VALUE and extraBufferCapacity = 1 the sum wraps negative,
                // and the capacity is clamped to Int.MAX_VALUE.
                val bufferCapacity = replay + extraBufferCapacity
                // The sum may overflow
                return SharedFlowBuilder(replay, if (bufferCapacity < 0) Int.MAX_VALUE else bufferCapacity, onBufferOverflow)
            } else {
                Logger2.throwIllegalArgument("extraBufferCapacity cannot be negative, but was " + extraBufferCapacity)
                return null
            }
        }

        // Returns the empty list when no values are given; otherwise returns an IntArrayView
        // spanning the whole vararg array.
        fun asIntList(vararg values: Int): List<Int> {
            return if (values.isEmpty()) {
                Collections.emptyList()
            } else {
                IntArrayView(0, values.size, values)
            }
        }

        // s1 must be the same length as s2 or exactly one character longer; characters alternate
        // starting with s1, so "abc" and "xy" give "axbyc". Any other length difference goes to
        // the invalid-argument helper and returns null.
        fun interleaveStrings(s1: String, s2: String): String? {
            val size = s1.length
            val otherSize = s2.length
            if (size - otherSize in 0..1) {
                val resultSize = size + otherSize
                // setLength grows the builder to its final size, so the indexed writes below are
                // in bounds.
                val builder = StringBuilder(resultSize).apply { setLength(resultSize) }
                for (i in s1.indices) {
                    builder[i * 2] = s1[i]
                    if (s2.length > i) {
                        builder[i * 2 + 1] = s2[i]
                    }
                }
                return builder.toString()
            }
            Logger2.throwInvalidArgument("Invalid input received")
            return null
        }

        fun requireCondition(value: Boolean, lazyMessage: String) {
            if (!value) {
                val message = lazyMessage
                Logger2.throwInvalidArgument(message)
            }
        }

        fun requireNotNull  (value: Any?) {
            requireNotNullWithMessage(value, "Argument must not be null")
        }

        fun requireNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                Logger2.throwNullPointer(message)
            }
        }

        // Narrows and then compares back: 2^31 narrows to Int.MIN_VALUE, the comparison fails, and
        // the argument check receives the original Long for its message.
        fun toIntExact(l: Long): Int {
            val i = l.toInt()
            Checks.checkArgument(l, i.toLong() == l, "Out of range: %s")
            return i
        }

        // Tries three passes in order: an exact name match, the name wrapped in backticks, and on
        // API 25 and lower a suffix match. It returns the first matching index, or -1.
        fun findColumnIndex(e: SqliteStatement, s: String): Int {
            val columnCount1 = e.getColumnCount()
            var index1 = -1
            var i = 0
            while (true) {
                if (i >= columnCount1) break
                if (s == e.getColumnName(i)) {
                    index1 = i
                    break
                }
                i++
            }
            if (index1 >= 0) {
                return index1
            }
            val s2 = "`${s}`"
            val columnCount2 = e.getColumnCount()
            var index2 = -1
            var i2 = 0
            while (true) {
                if (i2 >= columnCount2) break
                if (s2 == e.getColumnName(i2)) {
                    index2 = i2
                    break
                }
                i2++
            }
            if (index2 >= 0) {
                return index2
            } else if (Build.VERSION.SDK_INT <= 25 && s.length != 0) {
                // Older platforms may report column names prefixed with the table name
                val columnCount3 = e.getColumnCount()
                val s3 = ".$s"
                val s4 = ".$s`"
                for (i3 in 0 until columnCount3) {
                    val columnName: String = e.getColumnName(i3)
                    // Requires at least one character before the dot, so "users.id" matches id but
                    // ".id" does not.
                    if (columnName.length >= s.length + 2) {
                        // The backticked form must both start with a backtick and end in the
                        // dot-name-backtick suffix, as in "`users.id`".
                        if (StringUtils.endsWith(columnName, s3, false) || (columnName.get(0) == '`') && StringUtils.endsWith(
                                columnName,
                                s4,
                                false
                            )
                        ) {
                            return i3
                        }
                    }
                }
                return -1
            } else {
                return -1
            }
        }

        // Sums the sizes as a Long, so an overflowing total is caught by the check instead of
        // wrapping into a wrong array size; the arrays are then copied back to back in argument
        // order.
        fun concatLongArrays(vararg  arrays: LongArray): LongArray {
            var totalSizeLong: Long = 0
            for (array2 in arrays) {
                totalSizeLong += array2.size.toLong()
            }
            val totalSize = totalSizeLong.toInt()
            Checks.checkArgument(
                totalSizeLong,
                totalSize.toLong() == totalSizeLong,
                "the total number of elements (%s) in the arrays must fit in an int"
            )
            val result = LongArray(totalSize)
            var offset = 0
            for (array in arrays) {
                array.copyInto(result, offset)
                offset += array.size
            }
            return result
        }

        // When the start view carries a saved transitionPosition tag, the start translation is
        // recomputed from that position relative to viewPosX and viewPosY. The view is moved to
        // the start translation before the no-movement check, so it stays there even when the
        // result is null.
        fun createSlideAnimator(view: View, values: TransitionValues, viewPosX: Int, viewPosY: Int, startX: Float, startY: Float, endX: Float, endY: Float, interpolator: TimeInterpolator, slide: FadeAndShortSlide): ObjectAnimator? {
            var startX = startX
            var startY = startY
            val terminalX = view.translationX
            val terminalY = view.translationY
            val savedPosition = values.view.getTag(R.id.transitionPosition) as IntArray?
            if (savedPosition != null) {
                startX = savedPosition[0] - viewPosX + terminalX
                startY = savedPosition[1] - viewPosY + terminalY
            }
            // The start position in layout coordinates; it goes to TransitionListener together
            // with the terminal translation captured before the view was moved.
            val startPosX = Math.round(startX - terminalX) + viewPosX
            val startPosY = Math.round(startY - terminalY) + viewPosY
            view.translationX = startX
            view.translationY = startY
            if (startX == endX && startY == endY) {
                return null
            }
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            // Animates both translation properties along a straight path from start to end.
            val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
            val listener = TransitionListener(view, values.view, startPosX, startPosY, terminalX, terminalY)
            // The same listener is registered on the transition and on the animator, including the
            // animator's pause events.
            slide.addListener(listener)
            anim.addListener(listener)
            anim.addPauseListener(listener)
            anim.interpolator = interpolator
            return anim
        }

        // Reads every trigger name into a list and closes the cursor before any DROP runs, so no
        // statement executes while the query is still open; only names starting with
        // room_fts_content_sync_ are dropped.
        fun dropFtsSyncTriggers(database: QueryConnection) {
            val triggerNames = TaskExecutor2.createListBuilder()
            val cursor = database.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (cursor.step()) {
                    triggerNames.add(cursor.getText(0))
                }
            } catch (error: Throwable) {
                // Passes the failure to closeFinally for the cursor, then rethrows the original
                // error.
                try {
                    throw error
                } finally {
                    MiscUtilsKt.closeFinally(cursor, error)
                }
            }
            MiscUtilsKt.closeFinally(cursor, (null as Throwable?))
            val iter = TaskExecutor2.build(triggerNames).listIterator(0)
            while (iter.hasNext()) {
                val trigger = iter.next() as String
                if (StringUtils.startsWith(trigger, "room_fts_content_sync_", false)) {
                    DatabaseUtils.execSql(database, "DROP TRIGGER IF EXISTS $trigger")
                }
            }
        }

        // Big-endian: b becomes the top byte and its sign bits are shifted out by shl 24, while
        // the lower three bytes are masked with 255 to stop sign extension. Bytes 0x12, 0x34, 0x56
        // and 0x78 give 0x12345678.
        fun bytesToInt(b: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
            return b.toInt() shl 24 or ((b2.toInt() and 255) shl 16) or ((b3.toInt() and 255) shl 8) or (b4.toInt() and 255)
        }

        // Returns flow itself only when capacity is 0 or -3 and the strategy is SUSPEND; any other
        // combination wraps flow in a BufferedChannelFlow with the given context.
        fun createBufferedFlow(flow: MarkerInterface, context: ContextSet, capacity: Int, onBufferOverflow: BufferOverflow): CoroutineContext2 {
            if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
                return BufferedChannelFlow(flow, context, capacity, onBufferOverflow)
            }
            return flow
        }

        // Returns -1 unless version is 0 to 2 and i2 / 2 indexes the 19-entry tables. At 44100 the
        // frame size table is used, with the low bit of i2 added before doubling: version 1 with
        // i2 = 5 gives (104 + 1) * 2 = 210. At the other rates the bitrate is scaled, 6 times at
        // 32000 and 4 times at 48000, so version 0 with i2 = 4 gives 48 * 4 = 192.
        fun getMpegFrameSize(version: Int, i2: Int): Int {
            if (version in 0..2) {
                val bitrate2 = i2 / 2
                if (i2 >= 0 && bitrate2 < 19) {
                    val sampleRate = SAMPLE_RATES[version]
                    if (sampleRate == 44100) {
                        return (FRAME_SIZES[bitrate2] + (i2 % 2)) * 2
                    }
                    val bitrate = BITRATES_MPEG1[bitrate2]
                    if (sampleRate == 32000) {
                        return bitrate * 6
                    }
                    return bitrate * 4
                }
            }
            return -1
        }

        // Folds the high 32 bits into the low 32 with xor, so longs that differ only in the upper
        // half still change the hash.
        fun longHash(l: Long): Int {
            return ((l xor (l ushr 32))).toInt()
        }

        // If fn throws something other than cause, cause is added as suppressed to the new error
        // before it is rethrown; when fn rethrows cause itself nothing is attached, since an
        // exception cannot suppress itself.
        suspend fun invokeSafely(scope: ThrowingCollector, fn: RetryLambda, cause: Throwable?) {
            try {
                fn.invoke(scope, cause)
            } catch (error: Throwable) {
                if (cause != null && cause !== error) {
                    ExceptionUtils.addSuppressed(error, cause)
                }
                throw error
            }
        }

        fun isFromSource(event: MotionEvent, i: Int): Boolean {
            // The named infix and binds tighter than ==, so this is true only when every bit of i
            // is set in the event source.
            return i and event.source == i
        }
    }
}

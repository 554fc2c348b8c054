/*
 * Collects many small callback implementations in one class, and the kind byte changes behavior
 * only in release and toString. Some methods work in pairs: parseTimeout and formatTimeout convert
 * between nanosecond Longs and unit-suffixed strings, and release frees what openFileDescriptor or
 * createTimerExecutor created. Companion helpers read lines, size buffer pools, map view
 * visibility and parse JSON error bodies, and executeVodCall uses that parsing to turn a VOD
 * response into a plan state.
 */
package unnamed

import android.content.res.AssetFileDescriptor
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.channels.FileLock
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import org.json.JSONObject
import retrofit2.Response
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.common.models.vod.VodResponse

class PlatformAdapter(private val kind: Byte) : ValueCallback, ConfigListener, Transformer, ErrorHandler, FrameListener, StateObserver, ScrollListener, MessageHandler, ContextKey, LifecycleObserver, TabSelectionListener, EventSource, Compressor, ResourceHandler {

    /**
     * Only inspects the session; an unverified peer is logged at FINE with its host instead of
     * failing construction.
     */
    constructor(
        session: SSLSession,
    ) : this(8) {
        session.cipherSuite
        session.localCertificates?.get(0)
        try {
            session.peerCertificates?.get(0)
        } catch (e: SSLPeerUnverifiedException) {
            ServiceRegistry.LOG.log(
                Level.FINE,
                "Peer cert not available for peerHost=" + session.peerHost,
                e
            )
        }
    }

    /**
     * Only an IOException reporting a resource deadlock is retried, and others are rethrown. Waits
     * double from 10 ms through 40960 ms, which is thirteen waits totalling 81910 ms. One last
     * attempt follows, and its failure is not caught.
     */
    suspend fun lockWithRetry(outputStream: FileOutputStream): FileLock {
        var delayMs = 10L
        while (delayMs <= 60000) {
            try {
                return outputStream.channel.lock(0, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                if (e.message?.contains("Resource deadlock would occur") != true) {
                    throw e
                }
                ApiErrorUtils.delay(delayMs)
                delayMs *= 2
            }
        }

        return outputStream.channel.lock(0, Long.MAX_VALUE, false)
    }

    override fun getFactory(p0: Int): ResourceTransition {
        return AlwaysFalseFilter.instance
    }

    /**
     * Takes digits plus one unit letter in at most 9 characters: "250m" gives 250000000
     * nanoseconds. A null value throws at the !!, and non-digit text fails in toLong.
     */
    override fun parseTimeout(value: String?): Any? {
        Checks.checkArgument(value!!.isNotEmpty(), "empty timeout")
        Checks.checkArgument(value.length <= 9, "bad timeout format")
        val timeout = value.substring(0, value.length - 1).toLong()
        val unit = value[value.length - 1]
        when (unit) {
            'n' -> return timeout
            'u' -> return TimeUnit.MICROSECONDS.toNanos(timeout)
            'm' -> return TimeUnit.MILLISECONDS.toNanos(timeout)
            'S' -> return TimeUnit.SECONDS.toNanos(timeout)
            'M' -> return TimeUnit.MINUTES.toNanos(timeout)
            'H' -> return TimeUnit.HOURS.toNanos(timeout)
            else -> throw IllegalArgumentException("Invalid timeout unit: $unit")
        }
    }

    override fun onTabFocusChanged(p0: CardTabs?, p1: TabItem?, p2: Boolean) {

    }
    override fun onValue(p0: Any?) {

    }

    override fun onTabsAttached(p0: CardTabs?, p1: TabItem?) {

    }

    /**
     * Picks the finest unit that keeps at most 8 digits, to fit parseTimeout's limit. Each bound
     * is 1000 times the previous one, except minutes, whose bound is 100000000 minutes in
     * nanoseconds. Division truncates, so 123456789 ns is past the first bound and becomes
     * "123456u", losing 789 ns.
     */
    override fun formatTimeout(p0: Any?): String? {
        val nanos = p0 as Long
        if (nanos < 0) {
            Logger2.throwIllegalArgument("Timeout too small")
        } else if (nanos < 100000000) {
            return nanos.toString() + "n"
        } else if (nanos < 100000000000L) {
            return (nanos / 1000).toString() + "u"
        } else if (nanos < 100000000000000L) {
            return (nanos / 1000000).toString() + "m"
        } else if (nanos < 100000000000000000L) {
            return (nanos / 1000000000).toString() + "S"
        } else if (nanos < 6000000000000000000L) {
            return (nanos / (60L * 1000000000)).toString() + "M"
        } else {
            return (nanos / (3600L * 1000000000)).toString() + "H"
        }
        return null
    }

    /**
     * Builds a one-thread pool from the grpc-timer thread factory, then tells it to drop cancelled
     * tasks from its queue at once instead of keeping them until their delay ends.
     */
    override fun createTimerExecutor(): ScheduledExecutorService? {
        val executor =
            Executors.newScheduledThreadPool(1, GrpcHeaderKeys.threadFactory("grpc-timer-%d"))

        // The method is looked up reflectively; a missing method is ignored
        try {
            val method = executor.javaClass.getMethod(
                "setRemoveOnCancelPolicy",
                Boolean::class.javaPrimitiveType
            )
            method.invoke(executor, true)
        } catch (e: NoSuchMethodException) {

        } catch (e: RuntimeException) {
            // Other reflective failures are rethrown if unchecked; checked ones go to
            // ErrorReporter.propagate, and no executor is returned.
            throw e
        } catch (e: Exception) {
            ErrorReporter.propagate(e)
            return null
        }

        // Hide the configuration methods of the underlying pool from callers
        return Executors.unconfigurableScheduledExecutorService(executor)
    }

    /**
     * Kind 1 expects a descriptor from openFileDescriptor, and every other kind expects an
     * executor from createTimerExecutor; a mismatched object throws ClassCastException.
     */
    override fun release(p0: Any?) {
        when(kind.toInt()) {
            1 -> (p0 as ParcelFileDescriptor).close()
            else -> (p0 as ScheduledExecutorService).shutdown()
        }
    }

    /**
     * No format is supported, which matches createSubtitleParser always throwing.
     */
    override fun supportsFormat(p0: androidx.media3.common.Format?): Boolean {
        return false
    }

    override fun createSubtitleParser(p0: androidx.media3.common.Format?): SubtitleParserFactory {
        throw java.lang.IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfo(p0: Int): MediaCodecInfo? {
        return MediaCodecList.getCodecInfoAt(p0)
    }

    override fun getFileDescriptorClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * Returns the fixed level 1 for any format, including null.
     */
    override fun getSupportLevel(p0: androidx.media3.common.Format?): Int {
        return 1
    }

    override fun isTunnelingSupported(
        p0: String?,
        p1: MediaCodecInfo.CodecCapabilities?,
    ): Boolean {
        return false
    }

    /**
     * True only for the secure-playback feature with video/avc; the capabilities are not
     * consulted.
     */
    override fun isSecurePlaybackSupported(
        p0: String?,
        p1: String?,
        p2: MediaCodecInfo.CodecCapabilities?,
    ): Boolean {
        return "secure-playback" == p0 && "video/avc" == p1
    }

    /**
     * Falls back to the not_set string when the entry is null or empty; a null preference throws
     * at the !!.
     */
    override fun getSummary(preference: Preference?): CharSequence? {
        val pref = preference as ListPreference?
        return if (TextUtils.isEmpty(pref!!.entry)) pref.context.getString(R.string.not_set) else pref.entry
    }

    override fun onScrollLimit(
        p0: Int,
        p1: Int,
        p2: Int,
        p3: Boolean,
    ) {

    }

    override fun onScrollProgress(
        p0: Int,
        p1: Int,
        p2: Int,
        p3: Int,
    ) {

    }

    override fun openFileDescriptor(p0: File?): Any? {
        // 268435456 is the read-only open mode
        return ParcelFileDescriptor.open(
            p0,
            268435456
        )
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Decoding works on a read-only view, so it moves only the view's own position and cannot
     * write to the GIF's shared frame buffer.
     */
    override fun transform(resource: Resource, options: Options): Resource {
        val bb = ((resource.get() as GifDrawableWrapper).wrapped.loader as GifFrameLoader)
            .frameSequence.buffer.asReadOnlyBuffer()
        val frames = ByteBufferDecoder.decode(bb)
        return ResourceWrapper(frames)
    }

    override fun createLoader(p0: DecodeOptions): ModelLoader<*, *> {
        // Reuses the registered loader for Uri to AssetFileDescriptor and wraps it with kind 0.
        return UriFileDescriptorLoader(p0.getLoader(Uri::class.java, AssetFileDescriptor::class.java), 0.toByte())
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with obj as the Throwable, so obj must then be a
     * Throwable or null. Every other code is logged at debug, and code 9 or any unlisted code
     * gives an empty message.
     */
    override fun logResult(resultCode: Int, obj: Any?) {
        val result = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"

            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        ) {
            Log.e("ProfileInstaller", result, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
    }

    /**
     * Kind 23 prints the hash code in hex and the SavedStateOwner simple name, for example
     * CreationExtras.Key@1a2b<SavedStateOwner>.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            10 -> return "internal:health-check-consumer-listener"
            23 -> return "CreationExtras.Key@${
                this.hashCode().toString(16)
            }<${Reflection.newReflection(SavedStateOwner::class.java).simpleName}>"
            else -> return super.toString()
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }

    companion object {
        var sharedInstance: PlatformAdapter? = null

        /**
         * Each byte becomes one char, so UTF-8 text is not decoded. Carriage returns are dropped,
         * and the newline is not kept. Null is returned for a null stream, for end of stream
         * before any byte, or on SocketException. A bare newline gives an empty string, and a last
         * line without a newline is still returned.
         */
        fun readLine(inputStream: InputStream?): String? {
            try {
                var line = ""
                var found = false
                if (inputStream != null) {
                    var len = 0
                    while (!found) {
                        val read = inputStream.read()
                        if (read < 0) {
                            break
                        }
                        len++
                        val c = read.toChar()
                        if ('\n' == c) {
                            found = true
                        } else if ('\r' != c) {
                            line += c
                        }
                    }
                    found = len > 0
                }
                return if (found) line else null
            } catch (e: SocketException) {

            }
            return null
        }

        /**
         * Clamps the size to the range 4096 to 1048576: 100 becomes 4096, 2000000 becomes 1048576
         * and 65536 is kept.
         */
        fun createBuffer(maxOutStreamSize: Int): BufferPool {
            val MIN_ALLOC_SIZE = 1 shl 12
            val MAX_ALLOC_SIZE = 1 shl 20
            val MAX_CHUNK_SIZE = MIN_ALLOC_SIZE.coerceAtLeast(
                MAX_ALLOC_SIZE.coerceAtMost(
                    maxOutStreamSize
                )
            )
            return BufferPool(ArrayPool(), MAX_CHUNK_SIZE)
        }

        fun visibilityOf(view: View): Visibility? {
            // A fully transparent view whose flag is VISIBLE counts as INVISIBLE.
            return if (view.alpha == 0f && view.visibility == View.VISIBLE) {
                Visibility.INVISIBLE
            } else fromVisibility(view.visibility)
        }

        fun fromVisibility(androidVisibility: Int): Visibility? {
            return when (androidVisibility) {
                View.VISIBLE -> Visibility.VISIBLE
                View.INVISIBLE -> Visibility.INVISIBLE
                View.GONE -> Visibility.GONE
                else -> {
                    // Null is returned only if throwIllegalArgument comes back.
                    Logger2.throwIllegalArgument(
                        "Unknown visibility "
                                + androidVisibility
                    )
                    null
                }
            }
        }
        /**
         * {"message":"Not found","code":404} gives "Not found (404)". Bad JSON or a missing or
         * mistyped key gives an empty string.
         */
        fun parseErrorMessage(errorBody: String): String {
            try {
                val error = JSONObject(errorBody)
                return error.getString("message") + " (" + error.getInt("code") + ")"
            } catch (ignored: Exception) {
                return ""
            }
        }
    }

    /**
     * HTTP success with body code 200 and data gives PlanLoadedState. Code 200 without data gives
     * ErrorState(-1, "NULL data"), and another body code keeps that code. An HTTP failure uses the
     * HTTP status.
     */
    suspend fun executeVodCall(block: suspend () -> Response<VodResponse?>): PlanState<*>? {
        return try {
            val response = block()
            if(response.isSuccessful && response.body() != null) {
                val vod = response.body()
                if(vod != null && vod.code == 200) {
                    if(vod.data!= null) {
                        PlanLoadedState(vod.data)
                    } else {
                        ErrorState(-1, "NULL data")
                    }
                } else {
                    // Retrofit leaves errorBody null on successful responses, so this branch
                    // normally uses the status message. Reading the error body with string()
                    // consumes it.
                    val errMsg = if(response.errorBody() != null) parseErrorMessage(response.errorBody()!!.string()) else response.message()
                    ErrorState(vod?.code ?: -1, errMsg)
                }
            } else {
                val errMsg = if(response.errorBody() != null) parseErrorMessage(response.errorBody()!!.string()) else response.message()
                ErrorState(response.code(), errMsg)
            }
        } catch (e: CancellationException) {
            // Cancellation gives null, which callers must handle apart from the error states. A
            // timeout gives code 0, and any other exception gives -1.
            null
        } catch (e: SocketTimeoutException) {
            ErrorState(0, "timeout")
        } catch (e: Exception) {
            ErrorState(-1, "Unknown error")
        }
    }
}

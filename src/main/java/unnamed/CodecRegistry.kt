/*
 * Gathers many small media, encoding and serialization hooks into one class, and tag changes
 * behaviour only in p. There, tag 7 passes a resource through and every other tag re-encodes a
 * Bitmap as JPEG. Subtitle handling is spread over f, t and x, which all recognise the same nine
 * MIME types. The DRM queries e and l depend only on whether format.t is set, and b always returns
 * sm0.h. c and s form a percent-encoding pair, h, k and i supply a gzip codec, and the companion
 * holds shared instances plus a Bundle-to-bytes helper.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Log
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CodecRegistry(
    val tag: Byte,
) : Configurator,
    l70,
    x32,
    t43,
    b32,
    v42,
    tp0,
    sz,
    v30,
    jb1,
    fp3,
    d31,
    tm0,
    b43 {
    override fun h(): String {
        return "gzip"
    }

    /**
     * A format with t set gets a failed session carrying a DrmSessionException with code 6001; a
     * format without it gets null.
     */
    override fun e(
        source: pm0,
        format: androidx.media3.common.b,
    ): mm0? {
        if (format.t == null) {
            return null
        }
        return pr0(DrmSessionException(6001, UnsupportedDrmException()))
    }

    /**
     * Gives 1 for text/vtt, text/x-ssa, application/x-subrip and application/ttml+xml, and 2 for
     * the other five listed types. A null or unlisted type builds an "Unsupported MIME type"
     * message, hands it to d.k and gives 0.
     */
    override fun f(format: androidx.media3.common.b): Int {
        val mimeType: String? = format.p
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> {
                    return 2
                }

                "text/vtt" -> {
                    return 1
                }

                "application/x-quicktime-tx3g" -> {
                    return 2
                }

                "text/x-ssa" -> {
                    return 1
                }

                "application/vobsub" -> {
                    return 2
                }

                "application/x-subrip", "application/ttml+xml" -> {
                    return 1
                }
            }
        }
        d.k(i70.f("Unsupported MIME type: ", mimeType))
        return 0
    }

    override fun d() {
    }

    override fun g(activity: Activity) {
    }

    /**
     * Every tag except 7 compresses the Bitmap to JPEG at quality 100 and wraps the bytes in h7.
     * resource.b() is called only after compress has written the bytes out, so the bitmap is not
     * read after that call.
     */
    override fun p(resource: h43, options: bf2): h43 {
        when (tag) {
            7.toByte() -> {
                return resource
            }

            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val bitmap: Bitmap = resource.get() as Bitmap
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                resource.b()
                return h7(byteArrayOutputStream.toByteArray())
            }
        }
    }

    override fun j(
        looper: Looper,
        extra: zk2,
    ) {
    }

    /**
     * Everything written is gzip-compressed, and closing the returned stream finishes the gzip
     * trailer.
     */
    @Throws(IOException::class)
    override fun k(output: l32): OutputStream {
        return GZIPOutputStream(output)
    }

    /**
     * The GZIPInputStream constructor reads the gzip header at once, so it throws IOException here
     * if the input does not start with one.
     */
    @Throws(IOException::class)
    override fun i(input: wy2): InputStream {
        return GZIPInputStream(input)
    }

    override fun w(target: k22): Boolean {
        return false
    }

    /**
     * Escapes bytes below 32, at or above 126, and '%' as %XY with uppercase hex. Bytes are
     * signed, so every non-ASCII byte is escaped too; for example 0xC3 (-61) gives -61 shr 4 and
     * 15 = 12 and -61 and 15 = 3, hence %C3. If no byte needs escaping, the encoded array is
     * returned unchanged.
     */
    override fun c(value: Any): ByteArray {
        val s = value as String
        var bytes: ByteArray = s.toByteArray(ex.b)
        for (i in bytes.indices) {
            val b = bytes[i]
            if (b < 32 || b >= 126 || b.toInt() == '%'.code) {
                // Sized for the worst case where every remaining byte triples; for "a%b" the first
                // hit is at index 1, so 1 + 2 * 3 = 7 slots are allocated, and copyOf trims them
                // to the 5 bytes of a%25b.
                val na = ByteArray(i + (bytes.size - i) * 3)
                if (i != 0) {
                    System.arraycopy(bytes, 0, na, 0, i)
                }
                var o = i
                for (j in i..<bytes.size) {
                    val b2 = bytes[j]
                    if (b2 < 32 || b2 >= 126 || b2.toInt() == '%'.code) {
                        na[o] = '%'.code.toByte()
                        na[o + 1] = HEX_DIGITS[b2.toInt() shr 4 and 15]
                        na[o + 2] = HEX_DIGITS[b2.toInt() and 15]
                        o += 3
                    } else {
                        na[o] = b2
                        o++
                    }
                }
                bytes = Arrays.copyOf(na, o)
                break
            }
        }
        return bytes
    }

    override fun a(
        target: k22,
        closing: Boolean,
    ) {
    }

    override fun release() {
    }

    override fun l(format: androidx.media3.common.b): Int {
        if (format.t != null) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * Decodes only when some byte is outside the printable range or a '%' has two bytes after it;
     * otherwise the bytes are mapped one to one to chars.
     */
    override fun s(data: ByteArray): Any? {
        for (i in data.indices) {
            val b = data[i]
            if (b < 32 || b >= 126 || b.toInt() == '%'.code && i + 2 < data.size) {
                // The output never exceeds the input length, since each escape shrinks three bytes
                // to one.
                val bb: ByteBuffer = ByteBuffer.allocate(data.size)
                var j = 0
                while (j < data.size) {
                    val b2 = data[j]
                    // A '%' needs two following bytes, so '%41' becomes 0x41, while a '%' before
                    // non-hex digits or within the last two bytes is copied as is.
                    if (b2.toInt() == '%'.code && j + 2 < data.size) {
                        try {
                            val hexStr: String =
                                String(data, j + 1, 2, ex.a)
                            bb.put(hexStr.toInt(16).toByte())
                            j += 3
                            continue
                        } catch (e: NumberFormatException) {
                            // Ignore
                        }
                    }
                    bb.put(data[j])
                    ++j
                }
                return String(bb.array(), 0, bb.position(), ex.b)
            }
        }
        // Each byte becomes the char with the same low eight bits
        return String(data, Charsets.ISO_8859_1)
    }

    /**
     * Hands the array with offset and length to at.Q and returns the position just past it; for
     * example offset 4 with length 10 gives 14.
     */
    override fun o(
        at: i1,
        length: Int,
        value: Any?,
        offset: Int,
    ): Int {
        at.Q(value as ByteArray?, offset, length)
        return offset + length
    }

    override fun F(): xh2 {
        return ib1(
            gb1.o,
            null,
        )
    }

    /**
     * Derived from the wall clock in milliseconds, so the last six digits are always zero (1500 ms
     * gives 1,500,000,000 ns), and it is not a monotonic timer.
     */
    fun nowNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    /**
     * Registers one encoder object for each of seven model classes; a class not listed here gets
     * no encoder from this configurator.
     */
    override fun configure(builder: EncoderConfig) {
        builder.registerEncoder(lx2::class.java, ei.a)
        builder.registerEncoder(fz::class.java, ai.a)
        builder.registerEncoder(ot3::class.java, gi.a)
        builder.registerEncoder(ht1::class.java, di.a)
        builder.registerEncoder(et1::class.java, ci.a)
        builder.registerEncoder(d71::class.java, bi.a)
        builder.registerEncoder(kl3::class.java, fi.a)
    }

    /**
     * Handles the same nine MIME types as f and x. The dvbsubs, tx3g, ssa and vobsub decoders get
     * format.s, and the others are built from a fixed argument or none. Anything else goes to d.k
     * and yields null.
     */
    override fun t(format: androidx.media3.common.b): hp3? {
        val mimeType: String? = format.p
        val initializationData: List<*> = format.s
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" -> return ru3(initializationData)
                "application/pgs" -> return ct3(28)
                "application/x-mp4-vtt" -> return kd1(1)
                "text/vtt" -> return q74(5)
                "application/x-quicktime-tx3g" -> return pz3(initializationData)
                "text/x-ssa" -> return hj3(initializationData)
                "application/vobsub" -> return ca4(initializationData)
                "application/x-subrip" -> return vn3()
                "application/ttml+xml" -> return ay3()
            }
        }

        d.k(i70.f("Unsupported MIME type: ", mimeType))
        return null
    }

    /**
     * A null type never matches, because Objects.equals(null, literal) is false.
     */
    override fun x(format: androidx.media3.common.b): Boolean {
        val mimeType: String? = format.p
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(
            mimeType,
            "application/x-mp4-vtt",
        ) || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(
            mimeType,
            "application/x-quicktime-tx3g",
        ) || Objects.equals(mimeType, "application/pgs") || Objects.equals(
            mimeType,
            "application/vobsub",
        ) || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(
            mimeType,
            "application/ttml+xml",
        )
    }

    // Collects tasks through the given source, runs all of them and rethrows the first failure
    // with any later ones attached as suppressed.
    suspend fun runCollectedTasks(
        items: List<*>,
        source: hb0,
    ) {
        val tasks = ArrayList<suspend () -> Any?>()
        source.a(ua0(items, tasks, null))
        var failure: Throwable? = null
        // Tasks run one after another in list order, and a failure does not stop the remaining
        // ones.
        for (task in tasks) {
            try {
                task()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    t61.a(failure, e)
                }
            }
        }
        if (failure != null) {
            // The first failure is rethrown only after every task has run.
            throw failure
        }
    }

    override fun m(source: va): u42 {
        return up(av(11), 0)
    }

    override fun b(
        source: pm0,
        format: androidx.media3.common.b,
    ): sm0 {
        return sm0.h
    }

    override fun n(
        key: gb1,
        pair: cb1,
    ): xh2 {
        return ib1(key, pair)
    }

    /**
     * data must be a ByteBuffer. An IOException from cq.e is logged at debug level when that level
     * is enabled and turns into false, while any other exception propagates.
     */
    override fun v(
        data: Any,
        file: File,
        options: bf2,
    ): Boolean {
        val buffer: ByteBuffer = data as ByteBuffer
        try {
            cq.e(buffer, file)
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            return false
        }
        return true
    }

    /**
     * Shared instances keyed by tag; of these, only typeSeven changes what p does.
     */
    companion object {
        val typeOne: CodecRegistry = CodecRegistry(1)
        val typeTwo: CodecRegistry = CodecRegistry(2)
        val typeThree: CodecRegistry = CodecRegistry(3)
        val typeFour: CodecRegistry = CodecRegistry(4)
        val typeSix: CodecRegistry = CodecRegistry(6)
        val typeSeven: CodecRegistry = CodecRegistry(7)

        /**
         * Indexed by a four-bit value from 0 to 15, giving the uppercase digits that c writes
         * after '%'.
         */
        val HEX_DIGITS =
            byteArrayOf(
                '0'.code.toByte(),
                '1'.code.toByte(),
                '2'.code.toByte(),
                '3'.code.toByte(),
                '4'.code.toByte(),
                '5'.code.toByte(),
                '6'.code.toByte(),
                '7'.code.toByte(),
                '8'.code.toByte(),
                '9'.code.toByte(),
                'A'.code.toByte(),
                'B'.code.toByte(),
                'C'.code.toByte(),
                'D'.code.toByte(),
                'E'.code.toByte(),
                'F'.code.toByte(),
            )

        /**
         * Converts each item to a Bundle with w80(1), stores the list under key c and time under
         * key d, then flattens the Bundle through a pooled Parcel. The bytes are taken before
         * recycle because the Parcel must not be used after it is returned to the pool.
         */
        fun marshallBundle(items: ie1<*>, time: Long): ByteArray {
            val converter = w80(1)

            val bundle = Bundle()

            // Convert each item to a Bundle
            val bundles = ArrayList<Bundle>(items.size)
            for (item in items) {
                bundles.add(converter.apply(item) as Bundle)
            }
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", time)

            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }
}

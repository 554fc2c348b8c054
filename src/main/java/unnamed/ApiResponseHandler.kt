/*
 * Groups small interface implementations and the error handling for remote calls in one class, and
 * kind only changes get and toString. safeApiCall runs a suspending Retrofit call and wraps a
 * successful, non-null body in ApiSuccess. HTTP error bodies go through parseError, and thrown
 * exceptions become ApiFailure with fixed codes. describeError consumes the call held in
 * LastResponseHolder, so each recorded response is reported at most once. Other members parse one-
 * or two-digit codes, open files as streams and write GIF data to a file.
 */
package unnamed

import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.leanback.widget.SearchBar

import com.google.gson.JsonSyntaxException

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.ProxySelector
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

import ua.lormelor.common.models.ApiError

/**
 * Kind 5 makes get return jl3() and kind 23 gives a custom toString; every other member ignores
 * kind.
 */
class ApiResponseHandler(val kind: Byte) : hv0, hw0, n43, np3, b43, ne2, ad3, t32, xe2, ja3, x32, v42 {

    /**
     * The SearchBar is not used; only kind 24 is kept.
     */
    constructor(bar: SearchBar) : this(24)

    /**
     * first and second are discarded; only kind is stored.
     */
    constructor(first: Any?, second: Any?, kind: Byte) : this(kind)

    companion object {
        /** Appends the endpoint and (shortened) body of the last recorded response to the message. */
        @JvmStatic
        fun describeError(s: String?): String {
            // getAndSet(null) reads and clears the holder in one step, so a second call without a
            // new record gets null and returns s alone.
            val andSet = LastResponseHolder.lastCall.getAndSet(null) as rh2?
            if (andSet != null) {
                val endpoint = andSet.a as String
                val response = andSet.b as String
                // Example: a 250-character body becomes its first 100 characters plus an ellipsis,
                // and a null s becomes an empty prefix.
                return (s ?: "") + " | endpoint: " + endpoint + " | response: " +
                    (if (response.length > 100) response.take(100) + "\u2026" else response)
            }
            if (s == null) {
                return ""
            }
            return s
        }

        @JvmStatic
        fun toPath(s: String): ji2 {
            val buffer = ro()
            buffer.i0(s)
            return c.d(buffer, false)
        }

        @JvmStatic
        fun parseError(s: String?): ApiError {
            // A null body gives code 0 and an empty message, the same result the outer catch gives
            // for invalid JSON.
            if (s == null) {
                return ApiError(0, "")
            }
            var error: ApiError
            try {
                val json = JSONObject(s)
                val message = if (json.has("message")) json.getString("message") else ""
                // status_code takes precedence over code, and with neither present the code is 0.
                // A value that getInt cannot convert throws and falls to the outer fallback.
                val code = if (json.has("status_code")) json.getInt("status_code")
                else if (json.has("code")) json.getInt("code") else 0
                error = ApiError(code, Objects.requireNonNull(message))
                // This inner try keeps the code and message already built when errors is
                // malformed, for example a string instead of an object.
                try {
                    if (json.has("errors")) {
                        val map = HashMap<String, String>()
                        val errors = json.getJSONObject("errors")
                        // Only phone and password are read, and only when they are arrays; any
                        // other field errors are dropped. Items are joined with ", ", so ["too
                        // short","taken"] becomes "too short, taken".
                        if (errors.has("phone") && errors.get("phone") is JSONArray) {
                            val length = errors.getJSONArray("phone").length()
                            var joined = ""
                            for (i in 0 until length) {
                                var item: Any? = errors.getJSONArray("phone").get(i)
                                if (joined.length != 0) {
                                    item = ", $item"
                                }
                                joined = "" + joined + item
                            }
                            map["phone"] = joined
                        }
                        if (errors.has("password") && errors.get("password") is JSONArray) {
                            val length = errors.getJSONArray("password").length()
                            var joined = ""
                            for (i in 0 until length) {
                                var item: Any? = errors.getJSONArray("password").get(i)
                                if (joined.length != 0) {
                                    item = ", $item"
                                }
                                joined = "" + joined + item
                            }
                            map["password"] = joined
                        }
                        // errors is set only when the key exists, and the map is empty if neither
                        // field qualifies.
                        error.errors = map
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                error = ApiError(0, "")
            }
            return error
        }
    }

    override fun C(bf: bf2): Int = 1

    override fun a(): Class<*> = InputStream::class.java

    override fun b(): Any = ArrayList<Any>()

    override fun c_3(o: Any?): ByteArray = (o as cl3).a.b

    @Throws(IOException::class)
    override fun d(o: Any?) {
        (o as InputStream).close()
    }

    override fun e(bs: ByteArray, o: Any?, digest: MessageDigest) {
    }

    override fun f(o: Any?): Boolean = true

    override fun g(o: Any?): Int = 5

    override fun get(): Any? = when (kind.toInt()) {
        5 -> jl3()
        else -> ProxySelector.getDefault()
    }

    @Throws(FileNotFoundException::class)
    override fun i(file: File): Any = FileInputStream(file)

    override fun k(s: String): Any = s

    override fun m(va1: va): u42 = vl3(va1.f(Uri::class.java, ParcelFileDescriptor::class.java), 0)

    suspend fun safeApiCall(call: suspend () -> Response<*>): ApiResult {
        ft3.d(arrayOf<Any>())
        return try {
            val response = call()
            val body = response.body()
            // A success status with a null body also counts as failure. Retrofit then has no
            // errorBody, so parseError(null) yields code 0 and an empty message.
            if (response.isSuccessful && body != null) {
                ApiSuccess(body)
            } else {
                val errorBody = response.errorBody()
                ApiFailure(parseError(errorBody?.string()))
            }
        } catch (e: SocketTimeoutException) {
            ft3.h(arrayOf<Any>())
            ApiFailure(ApiError(0, "timeout"))
        } catch (e: UnknownHostException) {
            // Unknown host is the only case given code -2, and the only catch that skips ft3.h.
            ApiFailure(ApiError(-2, e.message ?: ""))
        } catch (e: JsonSyntaxException) {
            ft3.h(arrayOf<Any>())
            // Parse and state errors append the last recorded endpoint and body through
            // describeError.
            ApiFailure(ApiError(0, describeError(e.message)))
        } catch (e: IllegalStateException) {
            ft3.h(arrayOf<Any>())
            ApiFailure(ApiError(0, describeError(e.message)))
        } catch (e: Exception) {
            ft3.h(arrayOf<Any>())
            ApiFailure(ApiError(0, e.message ?: ""))
        }
    }

    /**
     * Bytes 48..57 are ASCII '0'..'9'. "0" returns cl3.e directly, "7" indexes cl3.d at 7, and
     * "42" at 4*10+2 = 42. A wrong length, a non-digit or an index past cl3.d falls through to the
     * unknown-code result.
     */
    override fun s(bs: ByteArray): Any {
        var index = 0
        if (bs.size == 1 && bs[0].toInt() == 48) {
            return cl3.e
        }
        run {
            val tens: Int
            if (bs.size != 1) {
                if (bs.size != 2) {
                    // return@run leaves only the run block, so control reaches the unknown-code
                    // line below.
                    return@run
                }
                val first = bs[0]
                if (first < 48 || first > 57) {
                    return@run
                }
                tens = (first - 48) * 10
                index = 1
            } else {
                tens = 0
            }
            val digit = bs[index]
            if (digit >= 48 && digit <= 57) {
                val code = digit - 48 + tens
                val codes = cl3.d
                if (code < codes.size) {
                    return codes[code] as cl3
                }
            }
        }
        return cl3.g.g("Unknown code " + String(bs, ex.a))
    }

    override fun toString(): String = when (kind.toInt()) {
        // Kind 23 prints the key class name and the hash code in hex; all other kinds use the
        // default toString.
        23 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + m03.a(t84::class.java).c() + ">"
        else -> super.toString()
    }

    override fun v(o: Any?, file: File, bf: bf2): Boolean {
        val drawable = (o as h43).get() as b61
        return try {
            // A read-only view has its own position, so writing it out does not move the source
            // buffer's position.
            cq.e((drawable.a.b as h61).a_2.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN. A failed write returns false instead of throwing, and it is
            // logged only when that level is enabled for the tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun c(o: Any?): String = o as String
}

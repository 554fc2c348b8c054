/*
 * Collects standalone helpers used across the app: theme-attribute lookups that return a
 * TypedValue or a typed default, CIE and sRGB color math built on the D65 white point and the
 * matrices below, file and stream copying with StrictMode relaxed for disk writes, and
 * parent-activity resolution from manifest data. The one shared state is a per-key name-to-index
 * map kept in the scope's SchemaCache. getOrCompute builds that map on the first miss and reads it
 * on later calls. The other functions depend only on their arguments and the top-level constants.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Key under which the name-to-index maps are kept in [SchemaCache]. */
@JvmField
val NAMES_MAP_KEY = SchemaCacheKey(23.toByte())

@JvmField
val SECONDARY_SCHEMA_KEY = SchemaKeyToken(23.toByte())

/** Reads a resource id for the given attribute from the activity animation style. */
fun getStyledResourceId(attrResId: Int, context: Context): Int {
    // Reads the attribute from the framework Animation_Activity style rather than the context
    // theme. getResourceId yields -1 when the style does not define it, and the TypedArray is
    // recycled before the value is returned.
    val a = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrResId))
    val attributeResourceId = a.getResourceId(0, -1)
    a.recycle()
    return attributeResourceId
}

/** Relative luminance (Y, 0..100) for an L* of 50. */
fun midGrayLuminance(): Float = Math.pow(0.5689655172413793, 3.0).toFloat() * 100f

/**
 * Suspends the producer until its channel is closed, then runs block. Because block sits in
 * finally, it also runs when the wait ends by cancellation.
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // Rejects calls from any coroutine other than the producer itself by comparing the current Job
    // with this scope by identity.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        return suspendCancellableCoroutine { cont ->
            invokeOnClose {
                // The close handler resumes the suspended wait, so closing the channel is the only
                // way it ends normally.
                cont.resume(Unit)
            }
        }
    } finally {
        block.invoke()
    }
}

/**
 * Closes the statement after a use block; a null receiver is a no-op. A close failure propagates
 * only when there is no earlier exception. Otherwise it is added to that exception as suppressed,
 * so the original is not masked.
 */
inline infix fun SqliteStatement?.closeFinally(other: Throwable?) {
    if (this == null) {
        return
    } else {
        if (other == null)
            close()
        else {
            try {
                close()
            } catch (closeException: Throwable) {
                other.addSuppressed(closeException)
            }
        }
    }
}

/**
 * Copies a raw resource into this file through copyStreamToFile and returns its result; only
 * failures from closing the resource stream are swallowed.
 */
fun File.copyRawResourceToFile(resources: Resources, resId: Int): Boolean {
    var inputStream: InputStream? = null
    try {
        inputStream = resources.openRawResource(resId)
        return inputStream.copyStreamToFile(this)
    } finally {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (ignored: IOException) {
            }
        }
    }
}

/**
 * Overwrites file with the rest of this stream and returns true. On any IOException it logs and
 * returns false, which may leave the file partly written. The receiver stream is left open for the
 * caller.
 */
fun InputStream.copyStreamToFile(file: File): Boolean {
    // Disk writes are allowed on this thread only for the copy; the previous policy is restored in
    // finally on every path.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var fileStream: FileOutputStream? = null
    try {
        fileStream = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var len: Int
        // read returns -1 at end of stream, and each chunk writes only the len bytes actually
        // read.
        while ((read(buffer).also { len = it }) != -1) {
            fileStream.write(buffer, 0, len)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        if (fileStream != null) {
            try {
                fileStream.close()
            } catch (ignored: IOException) {
            }
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> = EnumEntryList(entries)

/**
 * Maps a primitive Java class to its boxed counterpart, e.g. int to java.lang.Integer and void to
 * java.lang.Void; non-primitive classes come back unchanged.
 */
fun ClassReference.toBoxedClass(): Class<*> {
    val cls = jClass
    if (!cls.isPrimitive) return cls
    return when (cls.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> cls
    }
}

/**
 * Looks up the index of name for this key, first through elementIndex. If that fails, it uses a
 * name-to-index map built once by the factory and cached in scope.schemaCache under this key and
 * NAMES_MAP_KEY. Returns -3 when neither source knows the name.
 */
@Suppress("UNCHECKED_CAST")
fun CacheKey.getOrCompute(scope: CacheScope, name: String): Int {
    requireNonNullKey(scope, this)
    val index = elementIndex(name)
    // -3 marks a name that is not known
    if (index != -3) {
        return index
    }
    val schemaCache = scope.schemaCache
    val factory = SchemaEntryFactory(this, scope, 6.toByte())
    // The cache map is cast unchecked to two levels: outer by CacheKey, inner by SchemaCacheKey.
    val entriesByKey = schemaCache.map as ConcurrentHashMap<CacheKey, MutableMap<SchemaCacheKey, Any?>>
    var names: Any? = entriesByKey[this]?.get(NAMES_MAP_KEY)
    // On a miss the map is built and stored; an inner map of capacity 2 is created first if this
    // key has none yet.
    if (names == null) {
        names = factory.invoke()
        var entries = entriesByKey[this]
        if (entries == null) {
            entries = ConcurrentHashMap(2)
            entriesByKey[this] = entries
        }
        entries[NAMES_MAP_KEY] = names
    }
    // A name absent from the built map also yields -3, matching the elementIndex convention.
    return (names as Map<String, Int>)[name] ?: -3
}

/**
 * Resolves the parent intent for this activity, and the activity's own getParentActivityIntent
 * wins. Otherwise the manifest parent name is used: a parent that declares its own parent gets an
 * explicit component intent, any other gets a main-activity intent. An unknown parent component is
 * logged and gives null.
 */
fun BaseActivity.getParentIntent(): Intent? {
    getParentActivityIntent()?.also { return it }
    val parentName = try {
        getParentActivityName(componentName)
    } catch (e: PackageManager.NameNotFoundException) {
        // This activity's own component is expected to exist, so failing to find it is rethrown
        // unchecked.
        throw IllegalArgumentException(e)
    } ?: return null
    val component = ComponentName(this, parentName)
    return try {
        getParentActivityName(component)?.let { Intent().setComponent(component) }
            ?: Intent.makeMainActivity(component)
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
        null
    }
}

/**
 * Returns an intent for navigating to the parent of the given activity component, or null if no
 * parent is declared.
 *
 * @param componentName activity component name
 * @return an intent that can be used to navigate to the parent activity
 */
@Throws(PackageManager.NameNotFoundException::class)
fun BaseActivity.getParentActivityIntent(componentName: ComponentName): Intent? {
    // Same resolution as getParentIntent, but for any component and with NameNotFoundException
    // passed to the caller; the parent is assumed to live in componentName's package.
    val parentName = getParentActivityName(componentName) ?: return null
    val parentComponent = ComponentName(componentName.packageName, parentName)
    return getParentActivityName(parentComponent)?.let { Intent().setComponent(parentComponent) }
        ?: Intent.makeMainActivity(parentComponent)
}

/**
 * Returns the parent Activity's class name as set by the parentActivityName attribute in the
 * activity's manifest element or as set by the <meta-data></meta-data> element with name
 * PARENT_ACTIVITY.
 *
 * @param componentName activity component name
 * @return the parent Activity's class name or null if not defined
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getParentActivityName(componentName: ComponentName): String? {
    val pm = packageManager
    // The flag set passed to getActivityInfo depends on the API level.
    val info: ActivityInfo =
        pm.getActivityInfo(
            componentName,
            when {
                Build.VERSION.SDK_INT >= 29 -> 269222528
                Build.VERSION.SDK_INT >= 24 -> 787072
                else -> 640
            }
        )
    // The manifest parentActivityName attribute takes precedence over the meta-data entry.
    info.parentActivityName?.also { return it }
    // Search meta-data
    info.metaData
        ?.getString("android.support.PARENT_ACTIVITY")
        ?.also {
            return when {
                // A relative name gets this context's package name as prefix, not componentName's:
                // with package a.b, ".Main" becomes "a.b.Main".
                it[0] == '.' -> packageName + it
                else -> it
            }
        }
    // No value found
    return null
}

/**
 * Casts the value to ReferenceSegment, with null passing through as null; the SENTINEL value
 * throws IllegalStateException instead.
 */
fun Any?.unwrapSegment(): ReferenceSegment? =
    if (this !== TaskExecutor2.SENTINEL) this as ReferenceSegment?
    else error("Does not contain segment")

/**
 * Reserves a new empty file in the cache directory, named by process id, thread id and attempt
 * number (e.g. .font1234-5678-0), so threads do not collide. createNewFile fails when the name
 * exists, so up to 100 numbers are tried. Returns null if there is no cache dir or no attempt
 * succeeds.
 */
fun Context.createTempFontFile(): File? {
    val cacheDir: File = cacheDir ?: return null
    val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
    // Try 100 times.
    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // Continue and try next file name.
        }
    }
    return null
}

/**
 * Collects direct TextView children whose text equals toolbarText by content. Nested views are not
 * searched, and an empty list means no match.
 */
fun MaterialToolbar.findTextViewsWithText(toolbarText: CharSequence): ArrayList<View> {
    val outViews = ArrayList<View>()
    val childCount = childCount
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView) {
            val tv = child
            if (TextUtils.equals(tv.text, toolbarText)) {
                outViews.add(tv)
            }
        }
    }
    return outViews
}

/** Maps a single-bit type flag (1 through 512) to its bit index. */
fun Int.flagToIndex(): Int =
    when (this) {
        // Each power of two maps to its exponent, e.g. 64 to 6. Zero, values that are not powers
        // of two and anything above 512 throw.
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$this")
    }

/** D65 Standard Illuminant */
@JvmField
val WHITE_POINT_D65 = floatArrayOf(95.047f, 100f, 108.883f)

/**
 * Converts a CIE L* value to a gray ARGB color through XYZ; L* below 1 returns opaque black and
 * above 99 returns white. For l = 50: fy = 66/116 ≈ 0.569 and cube ≈ 0.184, which is above the
 * threshold. After scaling by the white point, X ≈ 17.51, Y ≈ 18.42 and Z ≈ 20.06.
 */
fun cieLightnessToArgb(l: Float): Int {
    if (l < 1) {
        return -16777216
    } else if (l > 99) {
        return -1
    }
    val fy = (l + 16) / 116

    var x: Float
    var y: Float
    var z: Float
    // Y uses the cube only for L* above 8 and otherwise the linear form l / 903.2963.
    y = if (l > 8f) fy * fy * fy else l / 903.2963f
    val cube: Float = fy * fy * fy
    // If cubed value is less than epsilon, then use the linear approximation instead.
    val useCube = cube > 0.008856452f
    // X and Z come from the same fy as Y, so the three values differ only by the white-point
    // scaling below.
    x = if (useCube) cube else (fy * 116 - 16) / 903.2963f
    z = if (useCube) cube else (fy * 116 - 16) / 903.2963f
    x *= WHITE_POINT_D65[0]
    y *= WHITE_POINT_D65[1]
    z *= WHITE_POINT_D65[2]
    return ColorConversions.xyzToArgb(x, y, z)
}

fun Any?.isSentinel(): Boolean = this === TaskExecutor2.SENTINEL

/**
 * Linearizes one 0..255 sRGB channel and scales it to 0..100. For example, 255 gives 100. A value
 * of 10 gives v ≈ 0.0392, which is below 0.04045, so the linear branch applies and returns about
 * 0.30.
 */
fun argbChannelToLinear(value: Int): Float {
    val v = value / 255f
    return 100f * (if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f))
}

/**
 * Returns either wrapper type unchanged, so nothing is wrapped twice. Otherwise Serializable
 * suppliers go into SerializableWrapper and all others into SafeWrapper.
 */
fun wrapSerializable(np: Supplier2): Supplier2 =
    when (np) {
        is SafeWrapper -> np
        else ->
            when (np) {
                is SerializableWrapper -> np
                else -> when (np) {
                    is Serializable -> SerializableWrapper(np)
                    else -> SafeWrapper(np)
                }
            }
    }

/**
 * Maps the whole content at uri read-only into memory, and the mapping stays usable after use
 * closes the stream and descriptor. Returns null when the resolver gives no descriptor or an
 * IOException occurs.
 */
fun Context.mapUriToBuffer(uri: Uri): MappedByteBuffer? =
    try {
        contentResolver.openFileDescriptor(uri, "r", null)?.use { fd ->
            FileInputStream(fd.fileDescriptor).use { stream ->
                val channel = stream.channel
                channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size())
            }
        }
    } catch (e: IOException) {
        null
    }

/** sRGB to XYZ conversion matrix. */
@JvmField
val SRGB_TO_XYZ_MATRIX = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f, 0.7152f, 0.0722f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
)

fun requireNonNullKey(scope: CacheScope, key: CacheKey) {
    // Only the kind is read here; the comparison result is not used.
    key.kind() == DescriptorKinds.CHECKED_KIND
}

/** Inverse of [RGB_TO_LMS_MATRIX]. */
@JvmField
val LMS_TO_RGB_MATRIX = arrayOf(
    floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
    floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
    floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
)

/** Forward 3x3 color-space conversion matrix; [LMS_TO_RGB_MATRIX] is its inverse. */
@JvmField
val RGB_TO_LMS_MATRIX = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)

/**
 * Removes every CMCD query parameter from a hierarchical URI and keeps the others; any other URI
 * is returned as it is.
 */
fun Uri.stripCmcdQuery(): Uri =
    if (isHierarchical && getQueryParameter("CMCD") != null) {
        buildUpon().run {
            clearQuery()
            // Inside run, queryParameterNames and getQueryParameters read the original Uri, not
            // the builder. Values are regrouped by name in first-seen order, so
            // ?a=1&CMCD=x&b=2&a=3 becomes ?a=1&a=3&b=2.
            queryParameterNames.filterNot { it == "CMCD" }.forEach { param ->
                getQueryParameters(param).forEach { value -> appendQueryParameter(param, value) }
            }
            build()
        }
    } else {
        this
    }

/**
 * Resolves attr in this theme, following references, and returns null when the theme does not
 * define it.
 */
fun Resources.Theme.resolveThemeValue(@AttrRes attr: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (resolveAttribute(attr, typedValue, true)) typedValue else null
}

/**
 * Only a boolean-typed value counts; a missing attribute or any other type yields defaultValue.
 */
fun Resources.Theme.getThemeBoolean(@AttrRes attr: Int, defaultValue: Boolean) =
    resolveThemeValue(attr).let { value ->
        value?.takeIf { it.type == TypedValue.TYPE_INT_BOOLEAN }?.let { it.data != 0 } ?: defaultValue
    }

/**
 * Only a decimal integer value is read; a hex integer or any other type falls back to
 * defaultValue.
 */
fun Context.getThemeInt(@AttrRes attr: Int, defaultValue: Int) =
    theme.resolveThemeValue(attr).let { value ->
        value?.takeIf { it.type == TypedValue.TYPE_INT_DEC }?.data ?: defaultValue
    }

/**
 * When the theme lacks attr, throws IllegalArgumentException naming componentName and the
 * attribute's resource name. getResourceName itself throws if attr is not a valid resource id.
 */
fun Context.requireThemeValue(
    @AttrRes attr: Int,
    componentName: String?
): TypedValue {
    val typedValue = theme.resolveThemeValue(attr)
    return typedValue ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            componentName,
            resources.getResourceName(attr)
        )
    )
}

/**
 * The view's canonical class name becomes the component named in the error message.
 */
fun View.requireViewThemeValue(@AttrRes attr: Int): TypedValue =
    context.requireThemeValue(attr, javaClass.canonicalName)

const val ZERO: Int = 0

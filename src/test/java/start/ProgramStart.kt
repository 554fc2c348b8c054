package start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * The start command's host (README, "Start the program"), not a test: surefire runs it only when it is named.
 * It starts the backend stand-in, points the app at it, starts the manifest's launcher activity, lets start-up run,
 * then prints the resumed activity and the texts on screen and saves a screenshot to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProgramStart {
    @Test
    fun start() {
        val server = BackendServer.start(0)
        System.setProperty("lormelor.backend", server.baseUrl().removeSuffix("/"))
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // A TV is not in touch mode: the main screen's default tab is chosen by focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val controller = Robolectric.buildActivity(launcher, intent).setup()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val activity = controller.get()
        println("resumed: " + activity.javaClass.name)
        val root = activity.window.decorView
        texts(root).forEach { println("text: $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        // The first draw starts the images' cross-fades (no frame has drawn them yet); the second shows them.
        root.draw(android.graphics.Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

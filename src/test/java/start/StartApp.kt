package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The app's start on this machine (README, "Start the app"): the stand-in server, then the
 * launcher activity as a device would start it, in Robolectric; each screen the app reaches, and
 * each dialog it shows, is drawn to target/screens/NN-<screen>.png. The host only runs the main
 * thread and starts the activities the app asks for; it taps nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Emptied for each test instance, so only this run's screens remain.
     */
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0

    private fun save(view: View, name: String) {
        // A view not yet laid out is 0 by 0, which createBitmap rejects, hence at least 1 pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Two digits sort the files by order; past 99 shots the names no longer sort.
        val file = File(out, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: ${file.path}")
    }

    /** Runs the main thread in step with the clock until the app starts a screen, or [quietMillis] pass. */
    private fun runUntilNextScreen(quietMillis: Long): Intent? {
        val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // A dialog already showing when the wait begins is not saved again.
        var dialog = ShadowDialog.getLatestDialog()
        val end = System.currentTimeMillis() + quietMillis
        while (System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock; the sleep gives other threads, such as
            // server calls, real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            application.nextStartedActivity?.let { return it }
            val shown = ShadowDialog.getLatestDialog()
            if (shown != null && shown !== dialog && shown.isShowing) {
                dialog = shown
                shadowOf(Looper.getMainLooper()).idle()
                save(shown.window!!.decorView, "dialog")
            }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun start() {
        val stub = StubServer.start(Paths.get("stubs/data.json"), 8088)
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            while (intent != null) {
                // Only explicit intents can be followed; one without a component throws here.
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                intent = runUntilNextScreen(8_000)
                // The shot is taken after the wait, so it shows what the screen loaded meanwhile.
                save(activity.window.decorView, cls.simpleName)
            }
        } finally {
            stub.stop()
        }
    }
}

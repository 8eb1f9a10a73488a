package ru.syrivel.lk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import ru.avapeter.selfservice.R
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.stub.backend.SocketStandIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The README's start command (`mvn -B test -Dtest=StartApp -Dstart=1`): Robolectric builds the Application of
 * the manifest (ScandinaviaApp), MainActivity is launched and the main looper runs until the screen stops
 * changing; the shown fragments and their visible texts are printed and the screen is saved to
 * target/start-screen.png. Without -Dstart the run is skipped, so `mvn -B test` does not start the app.
 * The app talks to the backend stand-in (stubs/backend-data) unless -Dlk.api.endpoint names another address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class StartApp {

    @Test
    fun start() {
        assumeTrue("start the app with -Dstart=1", System.getProperty("start") != null)
        startBackend()
        // Named, not imported: the runner compiles whether or not the app's start chain is in the build.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("ru.syrivel.lk.main.view.MainActivity") as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        // The launch screen stays until the launch data has come from the backend.
        val screen = settle(activity) { shownScreen(activity).first.none { it == "ru.syrivel.lk.launch.view.LaunchFragment" } }
        println("Screen: " + screen.first.joinToString(" > "))
        screen.second.forEach { println("  text: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + png.absolutePath)
        stopBackend()
    }

    companion object {
        private var backend: MockWebServer? = null

        /** The socket.io stand-in beside the backend stand-in: started once for the run (stopping it takes seconds). */
        val socket: SocketStandIn by lazy { SocketStandIn.start(0) }

        // The app is created before the test runs and reads the endpoint and key store in onCreate.
        @BeforeClass
        @JvmStatic
        fun startBeforeApp() {
            if (System.getProperty("start") != null) startBackend()
        }

        /** Starts the backend stand-in on a free port and points the app at it (lk.api.endpoint), unless one is named. */
        fun startBackend() {
            AndroidKeyStoreStandIn.install() // the host has no Android key store; the app's storage keys its files there
            if (System.getProperty("lk.api.endpoint") != null) return
            val server = BackendStandIn.start(File("stubs/backend-data"), 0)
            backend = server
            System.setProperty("lk.api.endpoint", server.url("/").toString())
            // The socket.io stand-in beside it (the telemed room's socket: lk.socket.endpoint).
            System.setProperty("lk.socket.endpoint", socket.url())
        }

        fun stopBackend() {
            val server = backend ?: return
            backend = null
            System.clearProperty("lk.api.endpoint")
            server.shutdown()
            System.clearProperty("lk.socket.endpoint")
        }

        /**
         * Runs the main looper (and its clock) until the shown screen is the same for half a second and [until] holds,
         * at most 20 s.
         */
        fun settle(activity: FragmentActivity, until: () -> Boolean = { true }): Pair<List<String>, List<String>> {
            val looper = shadowOf(Looper.getMainLooper())
            var last = shownScreen(activity)
            var stableSince = System.currentTimeMillis()
            val deadline = stableSince + 20_000
            while (System.currentTimeMillis() < deadline && (System.currentTimeMillis() - stableSince < 500 || !until())) {
                looper.idleFor(Duration.ofMillis(100))
                // Background schedulers post their results to the main looper from their own threads.
                Thread.sleep(20)
                val now = shownScreen(activity)
                if (now != last) {
                    last = now
                    stableSince = System.currentTimeMillis()
                }
            }
            return last
        }

        /** The stand-in keeps the last POST body of a path and gives it back on a GET of that path. */
        fun sentBody(path: String) = URL(System.getProperty("lk.api.endpoint") + path).readText()

        /** Re-sends the stand-in's answer of [path] changed by [change] (a GET then answers this POST body). */
        fun resend(path: String, change: (String) -> String) {
            val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as java.net.HttpURLConnection
            post.requestMethod = "POST"; post.doOutput = true
            post.outputStream.use { it.write(change(File("stubs/backend-data/$path/GET.json").readText()).toByteArray()) }
            if (post.responseCode != 200) throw AssertionError("stand-in refused $path: ${post.responseCode}")
        }

        /** The calls that the stand-in got since the last look. */
        fun backendCalls(): List<RecordedRequest> {
            val server = backend ?: return emptyList()
            return generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        }

        /** The fragments shown from the root NavHostFragment down. */
        fun shownFragments(activity: FragmentActivity): List<Fragment> {
            val fragments = ArrayList<Fragment>()
            var fragment: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)
            while (fragment != null) {
                fragments += fragment
                val children = fragment.childFragmentManager
                fragment = children.primaryNavigationFragment ?: children.fragments.lastOrNull { it.isVisible }
            }
            return fragments
        }

        /** The fragments shown from the root NavHostFragment down, and the texts visible on the screen. */
        fun shownScreen(activity: FragmentActivity): Pair<List<String>, List<String>> {
            val texts = ArrayList<String>()
            collectTexts(activity.window.decorView, texts)
            return shownFragments(activity).map { it.javaClass.name } to texts
        }

        private fun collectTexts(view: View, texts: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }
}

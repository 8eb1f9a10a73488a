/*
 * Writes an 8x6 PNG into a temporary folder and loads it through Glide into a hidden ImageView
 * with ImageViewLoadListener attached. It then pumps the main looper until a bitmap arrives, and
 * checks the bitmap's width and the view's visibility.
 */
package unnamed

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewLoadListenerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The load as MainDiagnosisInfoDelegate starts it: the decoded file is shown and the hidden view made visible. */
    @Test
    fun imageFromFileIsShownAndViewMadeVisible() {
        val file = folder.newFile("photo.png")
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_ARGB), "png", file)
        val context = RuntimeEnvironment.getApplication()
        // The view starts GONE, so the final VISIBLE assertion can pass only if the visibility was
        // changed during the load.
        val imageView = ImageView(context).apply { visibility = View.GONE }

        Glide.with(context).load(file).listener(ImageViewLoadListener()).into(imageView)

        // Decoding runs on a background thread and the result is posted to the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for at most 5 seconds. Each idle() runs whatever the load posted to Robolectric's
        // main looper. If nothing arrives in time, the cast below fails instead of the test
        // hanging.
        while (imageView.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(8, (imageView.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.VISIBLE, imageView.visibility)
    }
}

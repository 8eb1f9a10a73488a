/*
 * Opens an uploaded PDF and checks the reader's page count without a native PDF engine. Two
 * Robolectric shadows stand in for the real classes. ShadowPdfRenderer's constructor reads the
 * whole file and counts its page objects, and openPage builds a real PdfRenderer.Page by
 * reflection. That Page is then served by ShadowPdfPage, whose constructor, render and close do
 * nothing, so every page has a fixed size and a blank bitmap. The test goes from the summary tab
 * to the attachment list, taps the PDF row and checks the reader's title, its pager count and the
 * file's GET.
 */
package ru.syrivel.lk.summary

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.io.FileInputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.common.pdfreader.view.PdfReaderFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with result uploads on, a tap on an uploaded PDF in the attachment list fetches the file
 * (medical-record-attachment/medical-records/attachments/9102) and opens it in the PDF reader (PdfReaderFragment), titled with
 * the file's name, one pager item per page of the file.
 * The host has no PDF engine (PdfRenderer is native): the shadows below count the file's pages and give blank pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [
        EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class,
        SummaryAttachmentPdfTest.ShadowPdfRenderer::class, SummaryAttachmentPdfTest.ShadowPdfPage::class
    ],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SummaryAttachmentPdfTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** PdfRenderer without its native engine: the page count is the number of page objects in the file. */
    @Implements(PdfRenderer::class)
    class ShadowPdfRenderer {
        /**
         * Robolectric fills this with the real PdfRenderer this shadow serves; openPage passes it
         * on, because Page's constructor takes its renderer.
         */
        @RealObject
        lateinit var renderer: PdfRenderer
        /**
         * Set once by the constructor; it stays 0 for a file with no page object, and the reader
         * then gets no pages.
         */
        private var pages = 0

        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) {
            // ISO-8859-1 maps each byte to exactly one char, so binary streams in the file decode
            // without errors and the regex can scan the whole text.
            val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
            // The negative lookahead leaves out page-tree nodes: a file with one "/Type /Pages"
            // and one "/Type /Page" counts 1, and \s* also matches "/Type/Page" with no space.
            pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
        }

        @Implementation
        fun getPageCount() = pages

        /**
         * Page's constructor is not public, hence the reflection; the index is passed on
         * unchecked, and ShadowPdfPage's constructor ignores it.
         */
        @Implementation
        fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index)
        )

        @Implementation
        fun close() {
        }
    }

    /** A blank page of the size of an A4 page in points. */
    @Implements(PdfRenderer.Page::class)
    class ShadowPdfPage {
        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
        }

        @Implementation
        fun getWidth() = 595

        @Implementation
        fun getHeight() = 842

        /**
         * The destination bitmap is left as it came in.
         */
        @Implementation
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        }

        @Implementation
        fun close() {
        }
    }

    @Test
    fun anUploadedPdfOpensInThePdfReader() {
        switchOnFeatures("availabilityDownloadResults")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        // The caption's text is read from the view instead of a fixed string, and the row that
        // holds it is the one tapped.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryUploadResultsCaptionTextView)?.isShown == true }
        val caption = activity.findViewById<TextView>(R.id.summaryUploadResultsCaptionTextView).text.toString()
        ShownViews.listRow(activity, caption).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("ultrasound-report.pdf") }

        StartApp.backendCalls()
        // The row's card view takes the tap, not the row itself.
        ShownViews.listRow(activity, "ultrasound-report.pdf").findViewById<View>(R.id.cardView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PdfReaderFragment }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == PdfReaderFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("ultrasound-report.pdf"))
        // One pager item follows from ShadowPdfRenderer counting one page object in the file
        // served for attachment 9102.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.pdfFragmentViewPager).adapter!!.count)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/medical-record-attachment/medical-records/attachments/9102" })
    }
}

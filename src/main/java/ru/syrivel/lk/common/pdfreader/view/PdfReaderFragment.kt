/*
 * Shows a PDF from a content Uri page by page in a ViewPager, and offers a download action in the
 * toolbar menu. The arguments come as a PdfReaderArguments under "_ARG_KEY". Its metadata supplies
 * the toolbar title, and its Uri opens a PdfDocument that is handed to PdfPageAdapter. The
 * fragment keeps that document in pdfDocument and closes its page, file descriptor and renderer
 * when the view is rebuilt or the fragment is destroyed. fileDownloader is lateinit, so it must be
 * assigned before any menu click or dialog callback.
 */
package ru.syrivel.lk.common.pdfreader.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_pdf_reader.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate

import unnamed.PdfDocument
import unnamed.PdfPageAdapter
import unnamed.getParcelableArgument
import unnamed.showBackButton as setHomeEnabled

class PdfReaderFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    // Read lazily from the fragment's arguments bundle
    private val args: PdfReaderArguments by lazy(LazyThreadSafetyMode.NONE) {
        // A missing bundle or a missing entry both throw IllegalArgumentException on first access,
        // which happens in onViewCreated.
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<PdfReaderArguments>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        parcelable ?: throw IllegalArgumentException(PdfReaderArguments::class.java.name + " not found in bundle")
    }

    var pdfDocument: PdfDocument? = null

    @get:LayoutRes
    override val layoutResId = R.layout.fragment_pdf_reader

    @get:MenuRes
    override val menuResId = R.menu.menu_download_only

    lateinit var fileDownloader: DownloadFileFragmentDelegate<PdfReaderFragment>

    override fun onDestroy() {
        super.onDestroy()
        pdfDocument?.let {
            it.page?.close()
            it.fileDescriptor?.close()
            it.renderer?.close()
        }
    }

    override fun onPositiveClick(requestCode: Int) {
        // Only the downloader's own permission request codes are forwarded, and other codes are
        // ignored.
        if (fileDownloader.isWritePermissionRequest(requestCode))
            fileDownloader.onPermissionResult(requestCode)
    }

    override fun onNegativeClick(requestCode: Int) {}

    override fun onDismissed(requestCode: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setHomeEnabled(true)
            title = args.downloadMetadata.fileName
        }
        val pdfFileUri = args.pdfFileUri

        with(pdfFragmentViewPager) {
            adapter = PdfPageAdapter()
        }

        // A document left from an earlier view of this fragment is closed before a new one is
        // opened.
        pdfDocument?.let {
            it.page?.close()
            it.fileDescriptor?.close()
            it.renderer?.close()
        }
        val document = PdfDocument(
                contentResolver = requireContext().contentResolver,
                pdfFileUri = pdfFileUri)
        (pdfFragmentViewPager.adapter as PdfPageAdapter).apply {
            this.document = document
            refresh()
        }
        pdfDocument = document
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        fun ifDownloadAction() = item.itemId == R.id.menu_action_download_only
        when {
            ifDownloadAction() -> fileDownloader.downloadFile(args.downloadMetadata)
        }
        // Returns false even after the download item is handled, so the click is never reported as
        // consumed.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Lets the user pick a document file and shows the outcome: the picker passes the chosen URI to
 * the view model's file converter, the result reaches resultSubject, and onViewCreated observes it
 * to switch between a file preview and an error state. Subclasses supply the view model through
 * viewModel(), which is called at view creation and again on every pick.
 */
package ru.syrivel.lk.addmedcard.documents.common.view

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.android.synthetic.main.fragment_add_med_card_documents.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AddMedCardViewModel
import unnamed.DocumentPickerLauncher
import unnamed.ErrorResult
import unnamed.MediaFileUtils
import unnamed.ErrorConsumer
import unnamed.SwitchingConsumer2
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

abstract class AddMedCardDocumentsFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    abstract fun viewModel(): AddMedCardViewModel

    override val layoutResId: Int = R.layout.fragment_add_med_card_documents

    var selectedFilePath: String? = null

    /**
     * A null URI is ignored, so nothing is loaded and no result is published.
     */
    private val documentPicker by DocumentPickerLauncher(this) { uri ->
        uri?.let {
            val viewModel = viewModel()
            // Load the picked file and deliver the result back to the view model
            val single = viewModel.uriFileConverter.observeUri(it)
                    .observeOn(viewModel.schedulers.ui())
            val observer = ConsumerSingleObserver(SwitchingConsumer2(1, viewModel), ErrorConsumer(0))
            single.subscribe(observer)
            // ConsumerSingleObserver is a Disposable, so handing it to untilCleared lets the view
            // model, not the fragment, end the load.
            viewModel.untilCleared(observer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData observed with viewLifecycleOwner stops delivering once the view is destroyed,
        // so the synthetic views below are touched only while the layout exists.
        viewModel().resultSubject.liveData.observe(viewLifecycleOwner) { errorResult ->
            when (errorResult) {
                is ErrorResult.FileError -> {
                    // A FileError carries the accepted file, so the error text and upload button
                    // are hidden and Continue is enabled.
                    documentErrorTextView.setGone()
                    documentUploadButton.setGone()
                    documentsChooseDifferentFileButton.setVisible()

                    documentContinueButton.isEnabled = true
                    val file = errorResult.file
                    // Images get a Glide preview, while any other file, for example a PDF, shows
                    // only its name.
                    if (MediaFileUtils.isImageFile(file)) {
                        documentPreviewImageView.setVisible()
                        fileNameTextView.setGone()
                        Glide.with(this@AddMedCardDocumentsFragment)
                                .load(file)
                                .into(documentPreviewImageView)
                    } else {
                        documentPreviewImageView.setGone()
                        fileNameTextView.setVisible()
                        fileNameTextView.text = file.name
                    }
                    selectedFilePath = errorResult.file.path
                }
                is ErrorResult.MessageError -> {
                    // Continue stays disabled until a later FileError arrives, and the path is
                    // cleared so it cannot point at an earlier file.
                    documentContinueButton.isEnabled = false
                    documentErrorTextView.text = errorResult.message
                    documentErrorTextView.setVisible()
                    documentUploadButton.setVisible()
                    documentPreviewImageView.setGone()
                    fileNameTextView.setGone()
                    documentsChooseDifferentFileButton.setGone()

                    selectedFilePath = null
                }
            }
        }

        documentUploadButton?.setOnClick {
            documentPicker.launch()
        }

        documentsChooseDifferentFileButton?.setOnClick {
            documentPicker.launch()
        }
    }

    override fun onPositiveClick(requestCode: Int) {
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDismissed(requestCode: Int) {
    }
}

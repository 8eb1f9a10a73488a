/*
 * Base screen for attaching one document during registration. The user picks a file, and the view
 * model imports it in the background. The screen then reacts to the import outcome that the view
 * model publishes. The picker callback starts an RxJava Single from the view model's
 * uriFileConverter and ties it to the view model's lifetime. onViewCreated observes
 * registrationResult and switches the layout between a found-file state and an error state.
 * documentPath follows that outcome, so it holds a path only after a FileFound result has been
 * observed.
 */
package ru.syrivel.lk.auth.registration.adddocuments.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide

import io.reactivex.internal.observers.ConsumerSingleObserver

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.CaseDispatcher
import unnamed.DocumentPicker
import unnamed.ErrorConsumer
import unnamed.ImportResult
import unnamed.MediaFileUtils
import unnamed.ObservableState
import unnamed.RegistrationStep3ViewModel
import androidx.lifecycle.Observer as StateObserver
import unnamed.ViewUtils2.setGone as gone
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisible as visible

abstract class RegistrationDocumentFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {
    /**
     * current file path
     */
    var documentPath: String? = null
        /**
         * Written only by the result observer. It is set to the file's path on FileFound and
         * cleared to null on Error; other results leave it unchanged.
         */
        private set

    /**
     * file picker; the picked [Uri] is imported in the background by the view model
     */
    private val documentPicker by DocumentPicker(this) { uri: Uri? ->
        if (uri != null) {
            val model = viewModel
            val single = model.uriFileConverter.observeUri(uri)
                .subscribeOn(model.schedulers.referralSource)
            // Success values go to a CaseDispatcher built with the view model, and errors go to
            // ErrorConsumer. The fragment itself does not handle the imported value here.
            val observer = ConsumerSingleObserver(CaseDispatcher(3, model), ErrorConsumer(0))
            single.subscribe(observer)
            // the view model disposes the subscription when it is cleared
            model.untilCleared(observer)
        }
    }

    /**
     * These dialog callbacks are final and empty, so subclasses cannot react to info dialog
     * buttons or dismissal.
     */
    final override fun onPositiveClick(requestCode: Int) {
    }

    final override fun onNegativeClick(requestCode: Int) {
    }

    final override fun onDismissed(requestCode: Int) {
    }

    /**
     * The cast assumes registrationResult.source is an ObservableState. Its ImportResult type
     * argument is unchecked at runtime because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.registrationResult.source as ObservableState<ImportResult?>)
            .observe(viewLifecycleOwner, object : StateObserver<ImportResult?> {
                override fun onChanged(result: ImportResult?) {
                    // Null results, and ImportResult cases other than FileFound and Error, change
                    // nothing on screen.
                    if (result != null) {
                        when (result) {
                            is ImportResult.FileFound -> with(requireView()) {
                                findViewById<AppCompatTextView>(R.id.documentErrorTextView).gone()
                                findViewById<AppCompatButton>(R.id.documentUploadButton).gone()
                                findViewById<AppCompatButton>(R.id.documentsChooseDifferentFileButton).visible()
                                findViewById<AppCompatButton>(R.id.documentContinueButton).isEnabled = true

                                result.file.apply {
                                    // Image files get a Glide preview loaded from the file. Any
                                    // other file shows only its name in fileNameTextView.
                                    if (MediaFileUtils.isImageFile(this)) {
                                        findViewById<ImageView>(R.id.documentPreviewImageView).visible()
                                        findViewById<AppCompatTextView>(R.id.fileNameTextView).gone()

                                        Glide.with(this@RegistrationDocumentFragment).load(this)
                                            .into(findViewById<ImageView>(R.id.documentPreviewImageView))
                                    } else {
                                        findViewById<ImageView>(R.id.documentPreviewImageView).gone()
                                        findViewById<AppCompatTextView>(R.id.fileNameTextView).visible()

                                        findViewById<AppCompatTextView>(R.id.fileNameTextView).text = name
                                    }
                                }

                                documentPath = result.file.path
                            }
                            is ImportResult.Error -> {
                                with(requireView()) {
                                    // On error, Continue is disabled and the upload button is
                                    // shown again for another attempt. The preview, file name and
                                    // choose-different-file controls are hidden.
                                    findViewById<AppCompatButton>(R.id.documentContinueButton).isEnabled = false

                                    findViewById<AppCompatTextView>(R.id.documentErrorTextView).setText(result.message)
                                    findViewById<AppCompatTextView>(R.id.documentErrorTextView).visible()

                                    findViewById<AppCompatButton>(R.id.documentUploadButton).visible()

                                    findViewById<ImageView>(R.id.documentPreviewImageView).gone()
                                    findViewById<AppCompatTextView>(R.id.fileNameTextView).gone()

                                    findViewById<AppCompatButton>(R.id.documentsChooseDifferentFileButton).gone()
                                }
                                documentPath = null
                            }
                            else -> {
                            }
                        }
                    }
                }
            })

        // Both buttons launch the same picker. A new pick goes through the same background import
        // as the first one.
        view.findViewById<AppCompatButton>(R.id.documentUploadButton)?.setOnClick {
            documentPicker.launch()
        }
        view.findViewById<AppCompatButton>(R.id.documentsChooseDifferentFileButton)?.setOnClick {
            documentPicker.launch()
        }
    }

    /**
     * Each subclass supplies the view model. It is read both in the picker callback and in
     * onViewCreated, so it must be available by the time either runs.
     */
    abstract val viewModel: RegistrationStep3ViewModel
}

/*
 * Shows the proxy-document step of adding a medical card and submits the whole request from it. On
 * view creation it sets up the toolbar, the document icon and a description whose link opens the
 * proxy documents page. The continue button builds the card model and attachment list from the
 * fragment arguments and the view model, then subscribes to the repository call directly. Results
 * come back through the view model's state LiveData, which this fragment turns into a progress
 * dialog, an error dialog or navigation to the success screen. The viewModel property must be
 * assigned before onViewCreated runs, since the state observer reads it there.
 */
package ru.syrivel.lk.addmedcard.documents.proxy.view

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import io.reactivex.internal.observers.ConsumerSingleObserver
import renrerel.kotlin.fragment.getDrawable
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.arguments.AddMedCardProxyArguments
import ru.syrivel.lk.addmedcard.documents.common.view.AddMedCardDocumentsFragment
import unnamed.setHeaderText
import unnamed.setStepText
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import unnamed.AddMedCardViewModel as AddMedCardDocumentsProxyViewModel
import unnamed.CallbackDispatcher3 as AddMedCardErrorConsumer
import unnamed.AddMedCardModel
import unnamed.AddMedCardSingleCallback
import unnamed.ScreenState as AddMedCardState
import unnamed.AddMedCardSuccessConsumer
import unnamed.LinkTouchMovementMethod as ClickableMovementMethod
import unnamed.getParcelableArgument
import unnamed.MakeAppointmentToolbarSetup
import unnamed.ProgressDialogs
import unnamed.SpannableUtils as SpanFactory
import unnamed.ViewUtils2.setOnClick
import unnamed.SpannableHelper.Companion.spanFirstMatch
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import unnamed.setExpanded

class AddMedCardDocumentsProxyFragment : AddMedCardDocumentsFragment() {

    /**
     * Read lazily on first use, which is the first continue click; this throws
     * IllegalArgumentException if the arguments bundle is null or no AddMedCardProxyArguments
     * comes back for "_ARG_KEY". NONE skips synchronisation, so it must only be read from one
     * thread.
     */
    private val proxyArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let {
            getParcelableArgument<AddMedCardProxyArguments>(
                this,
                "_ARG_KEY",
                it
            )
        }
            ?: throw IllegalArgumentException(
                AddMedCardProxyArguments::class.java.name.plus(" not found in bundle")
            )
    }

    /**
     * Not injected here, so whoever creates the fragment must set it; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddMedCardDocumentsProxyViewModel

    /**
     * Hands the proxy view model to the base documents fragment.
     */
    override fun viewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarView = requireView().findViewById<MakeAppointmentToolbarView>(R.id.toolbar)
        MakeAppointmentToolbarSetup.attachToolbar(
            fragment = this,
            toolbarView = toolbarView
        ) { toolbarHolder ->
            toolbarHolder.toolbar.setHeaderText(getString(R.string.add_card_proxy_document))
            // The step format is filled with 3 and 3.
            toolbarHolder.toolbar.setStepText(getString(R.string.make_appointment_step, 3, 3))
            toolbarHolder.actionBar.setExpanded(true)
        }

        val documentIconImageView =
            requireView().findViewById<ImageView>(R.id.documentIconImageView)
        val drawable = getDrawable(R.drawable.ic_proxy, this)
        documentIconImageView.setImageDrawable(drawable)

        val documentDescriptionTextView =
            requireView().findViewById<AppCompatTextView>(R.id.documentDescriptionTextView)
        // The link text is inserted into the description so that spanFirstMatch below can find it
        // again and span only that first occurrence.
        val text = getString(R.string.add_card_proxy_text, getString(R.string.add_card_proxy_documents))
        val hyperlinkText = getString(R.string.add_card_proxy_documents)
        val span = SpanFactory.createActionButton(requireContext(), PolicyUrlClickAction(this))
        val proxyDocumentText = SpannableString.valueOf(text).spanFirstMatch(
            span,
            hyperlinkText,
            false
        )
        documentDescriptionTextView.text = proxyDocumentText
        // Without this movement method the clickable span would not receive taps.
        documentDescriptionTextView.movementMethod = ClickableMovementMethod

        val continueButton = requireView().findViewById<AppCompatButton>(R.id.documentContinueButton)
        continueButton.setOnClick {
            val addMedCardModel = AddMedCardModel(
                fullName = proxyArguments.arguments.fullName,
                ehrId = proxyArguments.arguments.ehrId,
                email = proxyArguments.arguments.email,
                phone = proxyArguments.arguments.phone,
                childSurname = proxyArguments.arguments.childSurname,
                childName = proxyArguments.arguments.childName,
                childPatronymic = proxyArguments.arguments.childPatronymic,
                childBirthday = proxyArguments.arguments.childBirthday,

                )
            // Order is passport file, selfie file, then the file picked on this screen.
            val attachments = arrayListOf(
                proxyArguments.passportFilePath,
                proxyArguments.selfieFilePath,
                viewModel.selectedFileUri
            )
            val addMedCardInteractor = viewModel.interactor
            val addMedCardRequest = addMedCardInteractor.repository.addMedCard(addMedCardModel, attachments)
            // The callback runs when the Single is subscribed, before the request result arrives;
            // subscription happens on the view model's main scheduler.
            val addMedCardSingle = SingleDoOnSubscribe(
                addMedCardRequest,
                AddMedCardSingleCallback(0, viewModel)
            ).subscribeOn(viewModel.schedulers.main())
            // Success goes to the first consumer and errors to the second, both bound to the same
            // view model.
            val observer = ConsumerSingleObserver(
                AddMedCardSuccessConsumer(0, viewModel),
                AddMedCardErrorConsumer(0, viewModel)
            )
            addMedCardSingle.subscribe(observer)
            // The view model keeps the observer through untilCleared, not this click lambda.
            viewModel.untilCleared(observer)
        }

        // Bound to viewLifecycleOwner, so state changes are delivered only while this fragment's
        // view exists. A null state or any state not matched below is ignored.
        viewModel.state.liveData
            .observe(viewLifecycleOwner, Observer { state: AddMedCardState? ->
                when (state) {
                    is AddMedCardState.ErrorState -> {
                        ProgressDialogs.hideProgressDialog(requireFragment = this)
                        val fragmentManager = childFragmentManager
                        val infoDialogArguments =
                            InfoDialogArguments(message = state.message, positive = getString(R.string.yes))
                        // Reuse an already attached dialog, otherwise create a new one
                        val dialog = fragmentManager.findFragmentByTag("InfoDialogFragment_TAG")
                            ?: InfoDialogFragment::class.java.newInstance()
                        // An already attached dialog is left showing as it is, so a second error
                        // while it is open does not replace its message.
                        if (dialog is DialogFragment && !dialog.isAdded) {
                            dialog.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to infoDialogArguments)
                            dialog.show(fragmentManager, "InfoDialogFragment_TAG")
                        }
                    }
                    // Empty message and no cancel button, so the user cannot dismiss the progress
                    // while the request runs.
                    AddMedCardState.Loading -> ProgressDialogs.showProgressDialog(
                        requireFragment = this,
                        message = "",
                        showCancel = false
                    )
                    // Empty is handled as successful completion: the progress dialog is removed
                    // before leaving for the success screen.
                    AddMedCardState.Empty -> {
                        ProgressDialogs.hideProgressDialog(requireFragment = this)
                        findNavController()
                            .navigate(R.id.action_add_med_card_proxy_to_success)
                    }
                    else -> { /* do nothing */
                    }
                }
            })
    }

}

/*
 * Shows the details of one deposit taken from the fragment arguments: a toolbar title chosen by
 * deposit type, the balance, and optional payer, patient, contract, advance and services blocks
 * that are shown only when their data is present. A download button asks the view model for
 * details metadata once and observes the result on the view lifecycle. The error hint opens
 * feedback and logs an analytics event. Of the dialog callbacks, only a positive answer does
 * anything, and only when its request code is the downloader's write-permission request.
 */
package ru.syrivel.lk.payments.deposit.details.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_deposit_details.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositType
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import ru.syrivel.lk.payments.deposit.details.arguments.DepositDetailsArguments
import ru.syrivel.lk.payments.deposit.details.model.DepositDetailsViewModel
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.DepositDownloadObserver
import unnamed.bindMoneyText
import unnamed.getParcelableArgument
import unnamed.hasText
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleWithCallback

class DepositDetailsFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    @Inject
    lateinit var viewModel: DepositDetailsViewModel

    @Inject
    lateinit var fileDownloader: DownloadFileFragmentDelegate<DepositDetailsFragment>

    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_deposit_details

    /**
     * Read once on first access from the "_ARG_KEY" entry; if the arguments bundle or the parcel
     * is missing, requireNotNull throws IllegalArgumentException with the class name in the
     * message. NONE skips locking, so access must stay on one thread, as it does from
     * onViewCreated.
     */
    private val detailsArguments: DepositDetailsArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<DepositDetailsArguments>(this, "_ARG_KEY", it) }) {
            DepositDetailsArguments::class.java.name + " not found in bundle"
        }
    }

    /**
     * Each read goes through the lazy value above, so every use in onViewCreated sees the same
     * deposit.
     */
    private val depositModel: PaymentsDepositModel
        get() = detailsArguments.deposit

    // Guards against starting the details download more than once
    var downloadRequested: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(depositDetailsToolbar) {
            setDisplayHomeAsUpEnabled(true)
            setTitle(
                getString(
                    when (depositModel.depositType) {
                        PaymentsDepositType.GIFT_CERTIFICATE -> R.string.payments_deposit_type_gift
                        PaymentsDepositType.PERSONAL_DEPOSIT -> R.string.payments_deposit_type_personal
                        PaymentsDepositType.FAMILY_DEPOSIT -> R.string.payments_deposit_type_family
                        PaymentsDepositType.STOMATOLOGY -> R.string.payments_deposit_type_stomatology
                        PaymentsDepositType.HOSPITALIZATION -> R.string.payments_deposit_type_hospitalization
                    }
                )
            )
        }
        depositDetailsErrorHint.setOnClick {
            findNavController().navigate(R.id.action_deposit_details_to_feedback)
            // The event is tracked after navigation is started, with the source fixed to the
            // operation details screen.
            viewModel.analytics.track(
                AnalyticsEvent("deposit_Feedback", AnalyticsParams.of("From", "Deposits operation details"))
            )
        }
        depositDetailsDownloadButton.setVisibleWithCallback(depositModel.canDownloadDetails) {
            depositDetailsDownloadButton.setOnClick {
                // The flag is set before the request is made, so a second tap while the first
                // request is pending does not start another request or log another click.
                if (downloadRequested.not()) {
                    downloadRequested = true
                    viewModel.obtainDetailsMetadata(depositModel).also { request ->
                        request.observe(viewLifecycleOwner, DepositDownloadObserver(request, this))
                    }
                    viewModel.analytics.track(AnalyticsEventsFactory.depositDownloadClick)
                }
            }
        }
        // The balance has no empty case and is always shown, unlike the blocks below, which each
        // toggle a title and a value together.
        depositDetailsSum.bindMoneyText(depositModel.balanceAmount)
        if (depositModel.payerFullName.hasText()) {
            depositDetailsPayerTitle.setVisible()
            depositDetailsPayerName.setVisible()
            depositDetailsPayerName.text = depositModel.payerFullName
        } else {
            depositDetailsPayerTitle.setGone()
            depositDetailsPayerName.setGone()
        }
        if (depositModel.patients.isNotEmpty()) {
            depositDetailsConsumersTitle.setVisible()
            depositDetailsConsumerNames.setVisible()
            // Each patient's full name goes on its own line, so two patients give two lines.
            depositDetailsConsumerNames.text =
                depositModel.patients.joinToString(separator = "\n") { consumer -> consumer.fullName }
        } else {
            depositDetailsConsumersTitle.setGone()
            depositDetailsConsumerNames.setGone()
        }
        if (depositModel.contractNumber.hasText()) {
            depositDetailsContractTitle.setVisible()
            depositDetailsContractText.setVisible()
            depositDetailsContractText.text =
                depositModel.contractNumber
        } else {
            depositDetailsContractTitle.setGone()
            depositDetailsContractText.setGone()
        }
        if (depositModel.advanceAmount != null) {
            depositDetailsAdvanceSum.setVisible()
            depositDetailsAdvanceTitle.setVisible()
            // The !! restates the null check above.
            depositDetailsAdvanceSum.bindMoneyText(depositModel.advanceAmount!!)
        } else {
            depositDetailsAdvanceSum.setGone()
            depositDetailsAdvanceTitle.setGone()
        }
        if (depositModel.servicesAmount != null) {
            depositDetailsServicesSum.setVisible()
            depositDetailsServicesTitle.setVisible()
            depositDetailsServicesSum.bindMoneyText(depositModel.servicesAmount!!)
        } else {
            depositDetailsServicesSum.setGone()
            depositDetailsServicesTitle.setGone()
        }
    }

    /**
     * Other request codes are ignored, so dialogs opened with any other code get no action on a
     * positive answer.
     */
    override fun onPositiveClick(requestCode: Int) {
        if (fileDownloader.isWritePermissionRequest(requestCode)) {
            fileDownloader.onPermissionResult(requestCode)
        }
    }

    /**
     * Negative choice and dismissal need no action here.
     */
    override fun onNegativeClick(requestCode: Int) {
    }

    /**
     * Dismissal is ignored, so a permission dialog closed without a choice never reaches the
     * downloader.
     */
    override fun onDismissed(requestCode: Int) {
    }

}

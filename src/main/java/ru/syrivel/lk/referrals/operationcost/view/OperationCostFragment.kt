/*
 * Shows the cost details of a referral procedure: a price line, a percent line, a monthly
 * installment amount and an intro text chosen by procedure type, with actions to call a manager,
 * open an installment page or go to the doctors screen. All data comes from one
 * OperationCostArguments parcelable, read lazily from the fragment arguments. The injected
 * viewModel and resourcesManager must be set before onViewCreated runs, because every text and
 * every click handler uses them.
 */
package ru.syrivel.lk.referrals.operationcost.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import java.math.RoundingMode

import javax.inject.Inject

import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.referrals.operationcost.arguments.OperationCostArguments
import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments

import unnamed.OperationCostViewModel
import unnamed.ResourcesManager
import unnamed.bundleOf
import unnamed.dialPhone
import unnamed.formatPrice
import unnamed.navControllerOf
import unnamed.TokenRetriever.getParcelableArgument as retrieveParcelableArgument
import unnamed.setOnClick
import unnamed.showBackButton as setDisplayHomeAsUp
import unnamed.track as post

class OperationCostFragment : BaseFragment() {

    // The arguments are stored under a key built from the "_ARG_KEY" suffix.
    private val argumentsLazy: Lazy<Parcelable> = lazy(LazyThreadSafetyMode.NONE) {
        // Evaluated once on first access with no locking. If the fragment has no arguments bundle,
        // or nothing is found under the key, the first access throws IllegalArgumentException.
        arguments?.let { retrieveParcelableArgument(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${OperationCostArguments::class.java.name} not found in bundle")
    }

    /**
     * Casts on each read, so a parcelable of another type stored under the key fails here with
     * ClassCastException.
     */
    val operationCostArguments: OperationCostArguments
        get() = argumentsLazy.value as OperationCostArguments

    override val layoutResId: Int
        get() = R.layout.fragment_referrals_operation_cost

    @Inject
    lateinit var viewModel: OperationCostViewModel

    @Inject
    lateinit var resourcesManager: ResourcesManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the toolbar an up button in place of a title-only bar.
        setupToolbar(requireView().findViewById<Toolbar>(R.id.costBlockToolbar)) {
            setDisplayHomeAsUp(true)
        }
        // The procedure type is matched against a string resource, not an enum. Angiogenesis
        // inhibitors show one price, and all other types show an amount-to-upper-bound range.
        if (operationCostArguments.referralDetail.bioType == resourcesManager.getString(R.string.referrals_operation_title_angiogenesis_inhibitors)) {
            // Each price is rounded up to one decimal place, so 12.34 becomes 12.4 before
            // formatting.
            requireView().findViewById<AppCompatTextView>(R.id.priceInfoTitleTextView).text =
                formatPrice(
                    operationCostArguments.referralDetail.price?.amount?.toBigDecimal()
                        ?.setScale(1, RoundingMode.UP).toString(), false)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.priceInfoTitleTextView).text =
                resourcesManager.getFormattedString(R.string.referrals_operation_info_cost_info_price,
                    formatPrice(
                        operationCostArguments.referralDetail.price?.amount?.toBigDecimal()?.setScale(1, RoundingMode.UP).toString(), false),
                    formatPrice(
                        operationCostArguments.referralDetail.price?.to?.toBigDecimal()?.setScale(1, RoundingMode.UP).toString(), false))

        }
        requireView().findViewById<AppCompatTextView>(R.id.priceInfoPercentsTitleTextView).text =
            resourcesManager.getFormattedString(R.string.referrals_operation_info_cost_info_price_percents,
                "${operationCostArguments.referralDetail.percent}%")
        // The monthly payment is the price amount divided by monthLending, then rounded up to one
        // decimal. For example, 120000 over 12 months gives 10000.0.
        requireView().findViewById<AppCompatTextView>(R.id.installmentPlanPriceTextView).text = formatPrice(operationCostArguments.referralDetail.monthLending
            ?.let { months ->
                ((operationCostArguments.referralDetail.price?.amount
                    ?.div(months.toLong())?.toBigDecimal()
                    ?.setScale(1, RoundingMode.UP)) ?: 0)
            }.toString(), true)
        requireView().findViewById<CardView>(R.id.installmentPlanCardView).setOnClick {
            openUrl(getString(R.string.referrals_operation_info_cost_info_installment_plan_url))
        }
        // The first matching resource wins. Strabismus and cataract share the eye text, and any
        // unmatched or null type gets the generic text.
        requireView().findViewById<AppCompatTextView>(R.id.firstInfoTextView).text =
            when (operationCostArguments.referralDetail.bioType) {
                resourcesManager.getString(R.string.referrals_operation_title_angiogenesis_inhibitors) ->
                    resourcesManager.getString(R.string.referrals_operation_info_cost_info_first_point_injection)

                resourcesManager.getString(R.string.referrals_operation_title_strabismus_removal),
                resourcesManager.getString(R.string.referrals_operation_title_cataract_treatment) ->
                    resourcesManager.getString(R.string.referrals_operation_info_cost_info_first_point_eye)

                else -> resourcesManager.getString(R.string.referrals_operation_info_cost_info_first_point)
            }
        // The analytics event is posted before dialing. If referralButton or its phone is null,
        // the tap only records the event.
        requireView().findViewById<AppCompatButton>(R.id.costMakeCall).setOnClick {
            viewModel.analyticsEvent.post(
                AnalyticsEventsFactory.clickContactManager(
                    operationCostArguments.referralDetail.bioType.orEmpty(),
                    "Сколько это будет стоить"
                )
            )
            operationCostArguments.referralDetail.referralButton?.phone?.let {
                requireContext().dialPhone(it)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.costGoToDoctorsBlock).setOnClick {
            // Passes the same referral detail and patient data on to the doctors screen. The key
            // follows the "_ARG_KEY" suffix convention this fragment uses for its own arguments,
            // and no navigation options or extras are given.
            navControllerOf(this).navigate(
                R.id.action_operation_cost_to_operation_doctors,
                bundleOf(
                    "OperationDoctorsFragment_ARG_KEY" to OperationDoctorsArguments(
                        operationCostArguments.referralDetail,
                        operationCostArguments.patientData
                    )
                ),
                null,
                null
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

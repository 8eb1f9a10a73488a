/*
 * Shows the operation-care screen: a toolbar with a back button, a horizontal carousel of four
 * fixed cards, and a call button. The referral detail model comes from the fragment arguments and
 * is parsed lazily, on first use. Clicking the call button hands an analytics event to the view
 * model's tracker, then dials the referral button's phone if there is one. viewModel is lateinit
 * and is not set in this class, so it must be assigned before the button is clicked.
 */
package ru.syrivel.lk.referrals.operationcare.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.referrals.operationcare.arguments.OperationCareArguments
import unnamed.AppointmentMappers
import unnamed.DelegationAdapter
import unnamed.EventTrackingDelegate as OperationCareViewModel
import unnamed.ReferralsOperationCell
import unnamed.ResourceManager
import unnamed.dialPhone
import unnamed.getParcelableArgument
import unnamed.setOnClick
import unnamed.setBackButtonVisible

class OperationCareFragment : BaseFragment() {

    /**
     * This is first resolved inside the click handler, not during view creation. A missing bundle
     * or entry throws IllegalArgumentException naming the arguments class.
     */
    private val args = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<OperationCareArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(
                OperationCareArguments::class.java.name + " not found in bundle"
            )
    }

    override val layoutResId = R.layout.fragment_referrals_operation_care
    private lateinit var listAdapter: DelegationAdapter
    /**
     * If this is still unassigned when the call button is clicked, the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OperationCareViewModel
    private var callTracker: ResourceManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.careBlockToolbar)) {
            setBackButtonVisible(true)
        }

        listAdapter = DelegationAdapter()
        requireView().findViewById<RecyclerView>(R.id.careCardRecyclerView).adapter = listAdapter
        // A horizontal, non-reversed layout makes the cards scroll sideways in the order they are
        // listed.
        requireView().findViewById<RecyclerView>(R.id.careCardRecyclerView).layoutManager =
            LinearLayoutManager(
                requireView().findViewById<RecyclerView>(R.id.careCardRecyclerView).context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // These are four static cards, each made of a drawable, a title string and a content
        // string. The list does not depend on the arguments.
        listAdapter.setItems(
            AppointmentMappers.listOfItems(
                ReferralsOperationCell(
                    R.drawable.operation_care_card_first,
                    R.string.referrals_operation_care_card_title_first,
                    R.string.referrals_operation_care_card_content_first
                ),
                ReferralsOperationCell(
                    R.drawable.operation_care_card_second,
                    R.string.referrals_operation_care_card_title_second,
                    R.string.referrals_operation_care_card_content_second
                ),
                ReferralsOperationCell(
                    R.drawable.operation_care_card_third,
                    R.string.referrals_operation_care_card_title_third,
                    R.string.referrals_operation_care_card_content_third

                ),
                ReferralsOperationCell(
                    R.drawable.operation_care_card_fourth,
                    R.string.referrals_operation_care_card_title_fourth,
                    R.string.referrals_operation_care_card_content_fourth
                )
            )
        )

        requireView().findViewById<AppCompatButton>(R.id.careMakeCall).setOnClick {
            // A null bioType falls back to an empty string so that the event can still be built.
            val event = AnalyticsEventsFactory.clickContactManager(args.value.model.bioType ?: "", "Забота в Клинике Пример")
            // The event goes to the tracker before the dial attempt, so this step runs even when
            // no phone is present.
            viewModel.eventTracker.setErrorListener(event)
            // Dials only when both referralButton and its phone are non-null. Otherwise the click
            // does nothing more.
            args.value.model.referralButton?.phone?.let { dialPhone(requireContext(), it) }
        }
    }

    /**
     * This only delegates to the base class. No adapter or view references are cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

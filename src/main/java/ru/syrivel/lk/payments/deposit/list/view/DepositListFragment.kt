/*
 * Shows deposits in a RecyclerView and routes list actions to navigation and analytics. The
 * adapter is built lazily with three callbacks. Reload goes to the holder. Feedback and item taps
 * navigate, then track an event, and an item tap passes the deposit to the details screen as
 * DepositDetailsArguments. The view is wired in onViewCreated, and onActivityCreated feeds deposit
 * updates to the adapter.
 */
package ru.syrivel.lk.payments.deposit.list.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.payments.deposit.details.arguments.DepositDetailsArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.DepositListAdapter
import unnamed.DepositListHolder
import unnamed.showBackButton
import unnamed.track
import ru.syrivel.lk.payments.list.view.adapter.delegates.submitList

class DepositListFragment : BaseFragment() {

    private val layoutRes = R.layout.fragment_deposit_list

    /**
     * Must be set before onViewCreated, because the bound viewModel::reload reference reads it
     * when listAdapter is first built there, and an unset value throws at that point.
     */
    lateinit var viewModel: DepositListHolder

    override val layoutResId: Int get() = layoutRes

    /**
     * No locking is used, since the adapter is touched only from view setup and the LiveData
     * observer, both on the main thread.
     */
    private val listAdapter: DepositListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DepositListAdapter(
            onReload = viewModel::reload,
            onFeedbackButtonClick = {
                findNavController().navigate(R.id.action_deposit_list_to_feedback)
                viewModel.analytics.track(
                    AnalyticsEvent(
                        "deposit_Feedback",
                        AnalyticsParams.of("From", "List of deposits")
                    )
                )
            },
            onDepositItemClick = { deposit ->
                findNavController().navigate(
                    R.id.action_deposit_list_to_deposit_details,
                    bundleOf(
                        "DepositDetailsFragment_ARG_KEY" to DepositDetailsArguments(deposit)
                    )
                )
                viewModel.analytics.track(AnalyticsEventsFactory.depositDetailsOpenedEvent)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.depositListToolbar)) {
            showBackButton(true)
        }

        requireView().findViewById<RecyclerView>(R.id.depositListRecyclerView).run {
            adapter = listAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // submitList never reaches a detached list.
        viewModel.deposits.observe(viewLifecycleOwner, Observer {
            // A null value is skipped, which leaves the previously shown items in place.
            it ?: return@Observer
            listAdapter.submitList(it)
        })
    }
}

/*
 * Shows the loyalty program screen: a toolbar with a back button and a RecyclerView whose adapter
 * receives the item lists emitted by the view model. The adapter's callbacks open the feedback
 * screen, the info URL or an info bottom sheet, and request more operations page by page through
 * the view model's result state. The three injected fields must be assigned before the view is
 * created, because the adapter is built on first use in onViewCreated. showLoading reads the
 * parcelable arguments to choose which home tab to return to.
 */
package ru.syrivel.lk.loyaltyprogram.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.LoyaltyProgramSource
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramAdapter

import unnamed.getParcelableArgument
import unnamed.addFragment
import unnamed.HomeTabSwitcher
import unnamed.OperationsListState
import unnamed.LoyaltyProgramViewModel
import unnamed.NavHostUtils
import unnamed.NavigationUtils
import unnamed.showBackButton
import unnamed.openTab
import android.os.Parcelable
import unnamed.Provider
class LoyaltyProgramFragment : BaseFragment() {
    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before it has been
     * assigned.
     */
    lateinit var homeTabSwitcher: Provider<HomeTabSwitcher>
    lateinit var dateTimeFormatter: DateTimeFormatter
    lateinit var viewModel: LoyaltyProgramViewModel

    override val layoutResId: Int = R.layout.fragment_loyalty_program

    /**
     * Built on first read with no locking, so it is only safe from one thread. Missing arguments
     * or a missing key fail with IllegalArgumentException. A value of another type fails the cast
     * with ClassCastException.
     */
    private val loyaltyArguments: LoyaltyProgramArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<Parcelable>(this, "_ARG_KEY", it) } as LoyaltyProgramArguments?
            ?: throw IllegalArgumentException("${LoyaltyProgramArguments::class.java.name} not found in bundle")
    }
    /**
     * The provider is asked only once, and the result is then reused by every branch of
     * showLoading.
     */
    private val navDataBuilder by lazy { homeTabSwitcher.get() }
    /**
     * dateTimeFormatter is captured when the adapter is first built, so assigning it again later
     * does not reach the adapter.
     */
    private val loyaltyProgramAdapter: LoyaltyProgramAdapter by lazy {
        LoyaltyProgramAdapter(
            onFeedbackClicked = {
                NavigationUtils.findNavController(this)
                    .navigate(R.id.action_loyalty_program_to_feedback, null, null, null)
            },
            onInfoClicked = {
                openUrl(getString(R.string.loyalty_program_info))
            },
            onLoadMore = {
                viewModel.resultState.value.let {
                    // Only Loaded and NextPageError start a request, so repeated onLoadMore calls
                    // while a NextPageLoading state is current start no second load. For example,
                    // a Loaded state holding 20 operations requests offset 20.
                    when (it) {
                        is OperationsListState.Data.Loaded -> {
                            // The next page starts after the operations already loaded.
                            val newPage = it.operations.size
                            // NextPageLoading is posted before the request starts, so the state no longer
                            // holds the Loaded value that triggered this call.
                            viewModel.resultState.post(
                                OperationsListState.Data.NextPageLoading(
                                    it.operations
                                )
                            )
                            viewModel.loadOperations(newPage, viewModel.ehrId)
                        }
                        is OperationsListState.Data.NextPageError -> {
                            // A retry after an error reuses the same offset. For example, an error
                            // with 40 operations kept requests offset 40 again.
                            viewModel.resultState.post(
                                OperationsListState.Data.NextPageLoading(
                                    it.operations
                                )
                            )
                            viewModel.loadOperations(it.operations.size, viewModel.ehrId)
                        }
                        else -> Unit
                    }
                }
            },
            onInfoClick = {
                childFragmentManager.run {
                    (findFragmentByTag("LoyaltyProgramListInfoBottomSheetDialogFragment_TAG")
                        ?: LoyaltyProgramListInfoBottomSheetDialogFragment()).apply {
                        // A dialog found by tag that is already added is not added a second time.
                        if (this is DialogFragment && isAdded.not()) {
                            this@run.addFragment(
                                this,
                                "LoyaltyProgramListInfoBottomSheetDialogFragment_TAG"
                            )
                        }
                    }
                }
            },
            dateTimeFormatter = dateTimeFormatter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.loyaltyProgramToolbar)) {
            showBackButton = true
        }
        // The adapter is attached before the observer is registered, so the first emitted list
        // fills a list that is already shown.
        requireView().findViewById<RecyclerView>(R.id.loyaltyProgramRecyclerView).adapter =
            loyaltyProgramAdapter

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) {
            // A null emission is skipped, and the adapter keeps its previous items.
            it?.apply {
                loyaltyProgramAdapter.setItems(this)
            }
        }
    }

    // Returns to the home tab that matches the screen the loyalty program was opened from.
    override fun showLoading(): Boolean {
        // Each source first leaves this screen and then opens its tab. If no nav host provider is
        // found, the screen is still left but no tab is opened.
        when (loyaltyArguments.source) {
            LoyaltyProgramSource.PROFILE -> {
                NavigationUtils.findNavController(this).navigateUp()
                NavHostUtils.findNavHostProvider(this)?.openTab(navDataBuilder.profileIntent(null))
            }

            LoyaltyProgramSource.DASHBOARD -> {
                NavigationUtils.findNavController(this).navigateUp()
                NavHostUtils.findNavHostProvider(this)?.openTab(
                    navDataBuilder.tabIntent(HomeNavigationTab.DASHBOARD.id, emptyList())
                )
            }

            LoyaltyProgramSource.PAYMENTS -> {
                NavigationUtils.findNavController(this).navigateUp()
                NavHostUtils.findNavHostProvider(this)?.openTab(navDataBuilder.paymentsIntent())
            }
        }
        return true
    }

}

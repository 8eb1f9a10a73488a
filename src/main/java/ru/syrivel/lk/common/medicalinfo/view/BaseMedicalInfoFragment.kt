/*
 * Shows a medical-info record as a list of cells from a view model and gives it a download/share
 * menu, a table-filter bottom sheet, a confidential-request dialog and navigation to a
 * recommendation. Subclasses supply the view model, adapter, title, object id and result type.
 * onViewCreated attaches the adapter to the list first; onActivityCreated then observes the view
 * model, pushing pages into the adapter, loading and error changes into the error display, and
 * filter state into the `state` field that sets menu visibility. Both dialogs are added to the
 * child fragment manager and report back through the CellListener and DismissListener callbacks
 * here.
 */
package ru.syrivel.lk.common.medicalinfo.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_medical_info.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.view.ConfidentialRequestDialogArguments
import ru.syrivel.lk.analyzes.detail.view.ConfidentialRequestDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.medicalinfo.model.InvalidMedicalTestDialog
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType
import ru.syrivel.lk.common.medicalinfo.view.adapter.BaseMedicalInfoAdapter
import ru.syrivel.lk.common.sharing.view.SharingObjectFragment
import ru.syrivel.lk.common.view.arguments.MedicalInfoTableFilterBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType
import ru.syrivel.lk.recommendation.arguments.RecommendationArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.CellItem
import unnamed.Countable
import unnamed.CellListViewModel
import unnamed.EventTracker
import unnamed.FullMedicalInfoModel
import unnamed.LoadingCell2 as LoadingCell
import unnamed.MedicalInfoViewSubheaderCell
import unnamed.ResourcesManager
import unnamed.Router
import unnamed.ViewState3 as ViewState
import unnamed.ZeroDataItem
import unnamed.DialogTransactions.prepare as beginDialogTransaction
import unnamed.hideKeyboard
import unnamed.ViewHelpers2.mapLiveData
import unnamed.showBackButton
import unnamed.track
import unnamed.track as onEvent

abstract class BaseMedicalInfoFragment<VM : CellListViewModel<*>> : SharingObjectFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    InvalidMedicalTestDialog, ConfidentialRequestDialogFragment.DismissListener {

    /**
     * Both lateinit fields must be set before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker
    lateinit var resourcesManager: ResourcesManager

    override val menuResId: Int? = R.menu.menu_download_and_share
    override val layoutResId = R.layout.fragment_medical_info
    abstract val titleRes: Int

    /**
     * Starts as Failed, so onPrepareOptionsMenu hides every menu item until filterState emits
     * Idle.
     */
    var state: ViewState = ViewState.Failed
    abstract val viewModel: VM

    override fun getRouter(): Router =
        viewModel

    abstract val adapter: BaseMedicalInfoAdapter

    abstract fun objectId(): String

    abstract fun getMedicalResultType(): MedicalResultType

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.pages.liveData.observe(viewLifecycleOwner) {
            it?.apply {
                adapter.setItems(this)
                // showCells runs only when no LoadingCell is present and the list is empty or has
                // no ZeroDataItem. For example, [result, LoadingCell] and [ZeroDataItem] are
                // skipped, while [] and [result] are passed on. The adapter gets the items in
                // every case.
                if (!any { it is LoadingCell } && !(!isEmpty() && any { it is ZeroDataItem }))
                    showCells(this)
            }

        }

        // Pairs the current error message, or an empty string when it is null, with each isLoading
        // value. The error display gets the text, a callback that tracks tapToCall, and the
        // loading flag.
        viewModel.isLoading.liveData.mapLiveData(
            {
                viewModel.errorMessage.orEmpty() to it
            }
        ).observe(this.viewLifecycleOwner) {
            it?.let { pair ->
                showInvalidDataError(
                    pair.first to { viewModel.filterListener.onEvent(AnalyticsEventsFactory.tapToCall) },
                    pair.second
                )
            }
        }

        viewModel.filterState.observe(this.viewLifecycleOwner) {
            it?.apply {
                state = this
                // Invalidating the menu makes Android call onPrepareOptionsMenu again, so item
                // visibility follows the new state.
                requireActivity().invalidateOptionsMenu()
            }
        }
    }

    open fun showCells(cells: List<Countable>) {
        // Subclasses react to a fully loaded list of cells here
    }

    override fun onDismissed() {
    }

    fun onConfirm() {
        viewModel.filterListener.track(viewModel.getObjectFilter())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The when is an expression, so it must cover every ViewState case. Only Idle shows the
        // menu, and visibility is applied to all items alike.
        val visible = when (state) {
            ViewState.Idle -> true
            ViewState.Failed, ViewState.Loading -> false
        }
        for(n in 0 until menu.size())
            menu.getItem(n).isVisible = visible
    }

    /**
     * Only table-filter cells are handled. Any other cell type from the bottom sheet is ignored.
     */
    override fun onCellSelected(cell: BottomSheetCellArgument) {
        when(cell) {
            is MedicalInfoTableFilterBottomSheetCellArgument -> {
                viewModel.setTableFilter(cell.tableFilterType)
            }
        }
    }

    fun openRecommendation(screenEvent: AnalyticsEvent, recommendationText: String, recommendationTitle: String) {
        val argument = RecommendationArguments(screenEvent.eventName, recommendationText, recommendationTitle)
        findNavController().navigate(R.id.action_decision_detail_to_medical_info_recommendation,
            bundleOf("RecommendationFragment_ARG_KEY" to argument), null, null
        )
    }

    fun showConfidentialRequest(fullMedicalInfoModel: FullMedicalInfoModel) {
        // Tracks the click, with the result name, before the dialog is shown.
        eventTracker.track(AnalyticsEvent("unconfirmed_results_click", AnalyticsParams.of("name", fullMedicalInfoModel.name)))
        val dialogArgument = ConfidentialRequestDialogArguments(fullMedicalInfoModel.name,
            fullMedicalInfoModel.date, MedicalId.parseResultId(fullMedicalInfoModel.id), getMedicalResultType())

        // Reuse a dialog already registered under the tag, otherwise create a new one
        val manager = childFragmentManager
        // Looking the dialog up by tag and checking isAdded keeps repeated taps from adding a
        // second copy. The arguments are attached only when the dialog is added.
        var dialog = manager.findFragmentByTag("ConfidentialRequestDialogFragment_TAG")
        if (dialog == null) {
            dialog = ConfidentialRequestDialogFragment::class.java.newInstance()
        }
        if (dialog is DialogFragment && !dialog.isAdded) {
            beginDialogTransaction(dialog, bundleOf("ConfidentialRequestDialogFragment_ARG_KEY" to dialogArgument), manager)
                .add(dialog, "ConfidentialRequestDialogFragment_TAG")
                .commit()
        }
    }

    override fun onDismissed(requestcode: Int) {
        when(requestcode) {
            // Only this request code pops the back stack. Other codes do nothing.
            70610 -> findNavController().popBackStack()
        }
    }

    override fun onDismissRequested() {
        // Hiding the keyboard is posted 50 ms later, not run inside the dismiss request. The safe
        // call skips it if the list view is gone by then.
        handler.postDelayed({
            recyclerView?.hideKeyboard()
        }, 50)
    }

    fun showTableFilter(cell: MedicalInfoViewSubheaderCell) {
        // The subheader is stored before the sheet opens, so it is already set when onCellSelected
        // later calls setTableFilter.
        viewModel.currentFilter = cell

        val argument = BottomSheetListDialogArguments(
            viewModel.resourcesManager.getString(R.string.medical_info_table_filter_bottom_sheet_title),
            listOf(
                MedicalInfoTableFilterBottomSheetCellArgument(
                    viewModel.resourcesManager.getString(R.string.medical_info_table_filter_bottom_sheet_dangerous_results),
                    MedicalInfoTableFilterType.DANGEROUS
                ),
                MedicalInfoTableFilterBottomSheetCellArgument(
                    viewModel.resourcesManager.getString(R.string.medical_info_table_filter_bottom_sheet_not_dangerous_results),
                    MedicalInfoTableFilterType.NOT_DANGEROUS
                )
            )
        )

        // Reuse a dialog already registered under the tag, otherwise create a new one
        val manager = childFragmentManager
        var dialog = manager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
        if (dialog == null) {
            dialog = BottomSheetListDialogFragment::class.java.newInstance()
        }
        if (dialog is DialogFragment && !dialog.isAdded) {
            beginDialogTransaction(dialog, bundleOf("BottomSheetListDialogFragment_ARG_KEY" to argument), manager)
                .add(dialog, "BottomSheetListDialogFragment_TAG")
                .commit()
        }
    }

    /**
     * Both actions pass the id from objectId() with an empty second argument. The method returns
     * false even when it handles an item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_action_download -> onDownloadObjectClick(objectId(), "")
            R.id.menu_action_share -> viewModel.shareObject(objectId(), "")
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the adapter and layout manager are in
        // place before the observers deliver items.
        setupToolbar(toolbar) {
            setTitle(titleRes)
            showBackButton(true)
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Tapping a subheader stores it and resets the table filter to ALL, with no bottom sheet.
     */
    fun onSubheaderClick(subheaderCell: MedicalInfoViewSubheaderCell) {
        viewModel.currentFilter = subheaderCell
        viewModel.setTableFilter(MedicalInfoTableFilterType.ALL)
    }
}

/*
 * Shows one department's details as a list of cells in a RecyclerView fed by the view model's
 * departments stream, and routes cell actions to the full-screen map, external navigator apps,
 * reload, phone-tap tracking and a custom-tab page. The adapter is created in onViewCreated and
 * must exist before onActivityCreated attaches the list observer to it. Analytics events for the
 * screen opening, navigate taps and the chosen navigator app all go through viewModel.analytics.
 */
package ru.syrivel.lk.departments.info.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_department_info.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.MapSource
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.NavigateTapSource
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.NavigatorType
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.common.view.arguments.NavigatorBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import renrerel.kotlin.fragment.arguments
import unnamed.AnalyticsEvent
import unnamed.CommonHelpers.Companion.toLatLng
import unnamed.DepartmentInfoViewModel
import unnamed.MapPreviewCell
import unnamed.MapViewHolder
import unnamed.NavigatorLauncher as NavigatorIntentHandlerContract
import unnamed.observe
import unnamed.openCustomTabs as openCustomTabsOrBrowser
import unnamed.track
import unnamed.track as trackScreen

class DepartmentInfoFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    override val layoutResId: Int = R.layout.fragment_department_info

    /**
     * Written only by saveMapState, which replaces it with a fresh Bundle on every call.
     */
    private var mapState by bundle<Bundle>()
    lateinit var cellsAdapter: CellsAdapter
    /**
     * Must be assigned before onViewCreated, because the viewModel::reloadData and
     * viewModel::trackPhoneTap references are bound there; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DepartmentInfoViewModel
    lateinit var navigatorIntentHandler: NavigatorIntentHandlerContract

    private val departmentInfoArguments by arguments<DepartmentInfoArguments>()

    /**
     * A null list is ignored, so the adapter keeps its current cells; the elvis to Unit makes both
     * branches match Observer's Unit return.
     */
    private class CellsListObserver<T>(private val adapter: CellsAdapter) : Observer<List<T>?> {
        override fun onChanged(departments: List<T>?) =
            departments?.let { adapter.submitList(it) } ?: Unit
    }

    fun injectDependencies() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            isHomeButtonVisible = true
        }
        // Positional callbacks: map tap, saved state, navigate tap, reload, phone tap, entrance
        // link URL.
        cellsAdapter = CellsAdapter(
            { handleMapClick() },
            savedInstanceState,
            { showNavigatorsBottomSheet() },
            viewModel::reloadData,
            viewModel::trackPhoneTap,
            { howGetEntranceClick(it) })
        recyclerView.adapter = cellsAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; cellsAdapter
        // is already set because onViewCreated runs first.
        viewModel.departmentsSubject.observe(viewLifecycleOwner, CellsListObserver(cellsAdapter))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the screen event is sent
        // on every return, not just once.
        trackScreenOpened()
    }

    private fun trackScreenOpened() {
        val event = AnalyticsEvent(
            "Department Screen",
            mapOf("From" to viewModel.source.paramName)
        )
        viewModel.analytics.trackScreen(event)
    }

    override fun saveMapState() {
        super.saveMapState()
        val newState = Bundle()
        // Yields -1 when no map cell exists; then, or when its holder is not laid out, the lookup
        // returns null and mapState becomes an empty Bundle.
        val adapterPosition = (cellsAdapter.items.indexOfFirst { it is MapPreviewCell })
        val holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? MapViewHolder
        holder?.also { it.saveMapState(newState) }
        mapState = newState
    }

    override fun onDismissed() {
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Only NavigatorBottomSheetCellArgument is expected; any other argument type throws
        // ClassCastException at this cast.
        with(argument as NavigatorBottomSheetCellArgument) {
            // The when is exhaustive over the four navigator apps, translating each into its
            // analytics counterpart.
            val navigatorType = when (navigatorAppType) {
                NavigatorAppType.DGIS -> NavigatorType.DOUBLE_GIS
                NavigatorAppType.GOOGLE_MAPS -> NavigatorType.GOOGLE_MAPS
                NavigatorAppType.YANDEX_NAVI -> NavigatorType.YANDEX_NAVI
                NavigatorAppType.YANDEX_MAPS -> NavigatorType.YANDEX_MAPS
            }
            val event = AnalyticsEventsFactory.useNavigate(navigatorType)
            viewModel.analytics.track(event)

            // Null when the view model has no current location; the null origin is passed on as
            // is.
            val origin = viewModel.location?.toLatLng()
            navigatorIntentHandler.navigateTo(
                origin = origin,
                destination = coordinates,
                navigatorType = navigatorAppType,
            )
        }
    }

    private fun handleMapClick() {
        // Uses the first department; navigation is skipped when the list is empty or that
        // department has no location.
        val department = viewModel.departments.getOrNull(0)
        val location = department?.location ?: return

        viewModel.departments.getOrNull(0)
            ?.let {
                // Copies the department field by field, swapping in viewModel.subways for its
                // subways.
                DepartmentModel(
                    id = it.id,
                    name = it.name,
                    address = it.address,
                    arrivalInfo = it.arrivalInfo,
                    phoneNumber = it.phoneNumber,
                    location = it.location,
                    availableTimes = it.availableTimes,
                    subways = viewModel.subways,
                    entranceLink = it.entranceLink,
                    discountInfo = it.discountInfo
                )
            }
            ?.also {
                // Passes the user's location, the department location, a one-element list,
                // DEPARTMENT as the source, false and the UPDATE_SILENTLY observing mode.
                val argument = viewModel.mapper.createArgumentsForDefaultToolbar(
                    viewModel.location,
                    location,
                    arrayListOf(it),
                    MapSource.DEPARTMENT,
                    false,
                    DepartmentFullScreenMapLocationObservingMode.UPDATE_SILENTLY
                )

                val bundle = bundleOf("DepartmentsFullScreenMapFragment_ARG_KEY" to argument)
                findNavController().navigate(
                    R.id.action_department_info_to_departments_fullscreen_map,
                    bundle
                )
            }
    }

    private fun showNavigatorsBottomSheet() {
        // Tracked before the checks below, so a tap is counted even when no chooser opens.
        val event = AnalyticsEventsFactory.tapNavigate(NavigateTapSource.DEPARTMENT)
        viewModel.analytics.track(event)

        // Unlike handleMapClick, singleOrNull needs exactly one department: with two, it returns
        // null and the method exits.
        val department = viewModel.departments.singleOrNull()
        val location = department?.location ?: return

        val coordinates = location.toLatLng()
        navigatorIntentHandler.showRouteChooser(this, coordinates)
    }

    private fun howGetEntranceClick(url: String) {
        // Opens the entrance URL with the toolbar tinted in the primary color.
        requireContext().openCustomTabsOrBrowser(url) {
            setToolbarColor(getColor(R.color.primary))
        }
    }
}

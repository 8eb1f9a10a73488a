/*
 * Shows clinics both as map markers and as a list in a bottom sheet, lets the user toggle any
 * number of them, then opens the schedule step with the chosen ids. The view model's state
 * LiveData drives handleState, which fills the adapter and switches between map and list,
 * zero-data and loading views. The view model's clinicSelection.selectedIds set holds the shared
 * selection: onClinicSelected changes it, and updateClinicSelection copies it into the button bar,
 * list rows and marker icons. The bottom sheet's state decides which menu items show, whether the
 * location button is visible and what back does.
 */
package ru.syrivel.lk.appointments.make.clinic.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import unnamed.MenuCallbacks as MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Date
import java.util.Locale
import renrerel.kotlin.common.DO_NOTHING as doNothing
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.clinic.view.adapter.ChooseClinicAdapter
import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.widget.CustomMapView
import ru.syrivel.lk.common.view.widget.ScreenLoadingView
import ru.syrivel.lk.common.view.widget.ZeroDataView
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.map.common.view.FullScreenMapFragment
import unnamed.DividerDecoration as AdapterDividerDecoration
import unnamed.AnalyticsEvent
import unnamed.DepartmentMapViewModel as ChooseClinicViewModel
import unnamed.DepartmentCell as ClinicListItem
import unnamed.MarkerData as DepartmentMarkerData
import unnamed.Cells as DepartmentsListState
import ru.syrivel.lk.appointments.make.clinic.view.createNavigationStack
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils.Companion.findNavHostProvider as findBottomNavigationHandler
import unnamed.ViewUtils2.getDrawable as getDrawableCompat
import unnamed.getParcelableArgument
import unnamed.getQuantityText
import unnamed.ViewUtils2.setInvisible as goInvisible
import unnamed.ViewUtils2.setVisible as goVisible
import unnamed.ViewUtils2.inflateView as inflate
import unnamed.ViewUtils2.setWidth as setLayoutWidth
import unnamed.setOnClickAction
import unnamed.ViewUtils2.setVisibleOrGone as setVisible
import ru.syrivel.lk.appointments.make.clinic.view.setupToolbar
import ru.syrivel.lk.appointments.make.clinic.view.showSubways
import unnamed.openTab as handleNavigationIntent
import unnamed.setStepText
import unnamed.track as trackEvent

class ChooseClinicFragment : FullScreenMapFragment() {

    override val layoutResId = R.layout.fragment_choose_clinic
    val menuEnabled = true

    lateinit var clinicsAdapter: ChooseClinicAdapter
    override lateinit var mapView: CustomMapView
    override lateinit var locationButton: FloatingActionButton
    lateinit var clinicListBottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Parsed on first access from the fragment arguments under "_ARG_KEY" and reused afterwards; a
     * missing bundle or a missing entry throws IllegalArgumentException.
     */
    val args: ChooseClinicArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<ChooseClinicArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${ChooseClinicArguments::class.java.name} not found in bundle")
    }

    override lateinit var viewModel: ChooseClinicViewModel

    /**
     * The observer is bound to viewLifecycleOwner, so it stops with the view. onActivityCreated
     * runs after onViewCreated, so the adapter and sheet behavior used by handleState are already
     * set. Null states are ignored.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state != null) handleState(state)
        }
    }

    /**
     * Every state replaces the adapter items and sets the zero-data and loading visibility; only
     * Data and ZeroData touch the views in between. Empty shows the loading view.
     */
    private fun handleState(state: DepartmentsListState) {
        clinicsAdapter.items = state.items
        if (state is DepartmentsListState.Data) {
            val hasData = !state.departments.isEmpty()
            // A pending sheet state is applied only when departments exist, but it is cleared
            // either way, so it is consumed by the first Data emission and never reapplied.
            viewModel.pendingSheetState?.let { sheetState ->
                if (hasData) {
                    clinicListBottomSheetBehavior.state = sheetState
                }
                viewModel.pendingSheetState = null
            }
            (findViewCached(R.id.clinicView) as LinearLayout).setVisible(hasData)
            // The location button needs both data and a collapsed sheet; ClinicSheetCallback keeps
            // the same collapsed rule when the sheet moves later.
            locationButton.setVisible(
                hasData && clinicListBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
            )
            mapView.setVisible(hasData)
        } else if (state is DepartmentsListState.ZeroData) {
            // The retry action is rebound on each ZeroData emission and calls
            // reloadDepartmentsData on the view model.
            val zeroData = state.zeroData
            (findViewCached(R.id.zeroDataView) as ZeroDataView).bind(
                zeroData.imageRes,
                zeroData.title,
                zeroData.description,
                zeroData.buttonText,
                zeroData.showButton,
                zeroData.style
            )
            (findViewCached(R.id.zeroDataView) as ZeroDataView).button
                .setOnClickAction(viewModel::reloadDepartmentsData)
        }
        (findViewCached(R.id.zeroDataView) as ZeroDataView).setVisible(state is DepartmentsListState.ZeroData)
        (findViewCached(R.id.loadingView) as ScreenLoadingView).setVisible(state is DepartmentsListState.Empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationButton = findViewCached(R.id.locationButtonChooseClinic) as FloatingActionButton

        mapView = findViewCached(R.id.mapViewChooseClinic) as CustomMapView
        // isFitToContents = false lets the sheet rest at the half-expanded stop as well as
        // expanded and collapsed; it starts half-expanded.
        clinicListBottomSheetBehavior = BottomSheetBehavior.from(findViewCached(R.id.clinicView) as LinearLayout).apply {
            addBottomSheetCallback(ClinicSheetCallback())
            isFitToContents = false
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        initMapView(savedInstanceState)

        val toolbarView = findViewCached(R.id.toolbar) as MakeAppointmentToolbarView
        // The step label uses args.id as the current step and args.totalStepsCount as the total,
        // so missing arguments already throw here during view creation.
        setupToolbar(toolbarView) { (toolbar, actionBar) ->
            toolbar.setStepText(getString(R.string.make_appointment_step, args.id, args.totalStepsCount))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        clinicsAdapter = ChooseClinicAdapter(::onClinicSelected)

        (findViewCached(R.id.recyclerView) as RecyclerView).apply {
            // The list is made at least one screen tall, whatever the number of rows.
            minimumHeight = requireContext().resources.displayMetrics.heightPixels
            adapter = clinicsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(AdapterDividerDecoration(requireContext(), clinicsAdapter))
        }

        // Both bar buttons run the same handler; only one is visible at a time, as
        // updateClinicSelection decides. The !! throws if the bar view is absent from the layout.
        findViewCached(R.id.chooseClinicsSelectedView)!!.apply {
            findViewById<AppCompatButton>(R.id.chooseClinicsSelectedAnyButton)
                .setOnClickAction(::onChooseSelectedClinicsPressed)
            findViewById<AppCompatButton>(R.id.chooseClinicsSelectedButton)
                .setOnClickAction(::onChooseSelectedClinicsPressed)
        }
    }

    /**
     * Markers are recreated without selection icons, so selected ones are re-marked here. When
     * every department is selected, nothing is restored: with 5 departments and ids {3, 7}
     * selected, ids 3 and 7 are updated; with all 5 selected, none are.
     */
    override fun onMarkersAdded() {
        super.onMarkersAdded()
        val selectedIds = viewModel.clinicSelection.selectedIds
        val idsToRestore = if (selectedIds.size == viewModel.departmentsDelegate.departments.size) {
            null
        } else {
            selectedIds.toList()
        }
        idsToRestore?.forEach { id -> updateClinicSelection(id, true) }
    }

    /**
     * The popup is the map width minus 16 dp on each side. A selected clinic shows the cancel
     * button and the first-accent marker image, and an unselected one shows the select button and
     * the second-accent image.
     */
    override fun createMarkerView(marker: Marker, markerData: DepartmentMarkerData): View {
        val view = mapView.inflate(R.layout.view_department_popup_window_selection, false)
        view.setLayoutWidth(mapView.width - view.dpToPx(16) * 2)
        view.findViewById<TextView>(R.id.labelTextView).text = markerData.name
        view.findViewById<TextView>(R.id.addressTextView).text = markerData.address
        if (viewModel.clinicSelection.selectedIds.contains(markerData.id)) {
            view.findViewById<View>(R.id.cancelSelectButton).goVisible()
            view.findViewById<View>(R.id.selectButton).goInvisible()
            view.findViewById<ImageView>(R.id.locationImage)
                .setImageDrawable(view.getDrawableCompat(R.drawable.ic_map_marker_first_accent))
        } else {
            view.findViewById<View>(R.id.selectButton).goVisible()
            view.findViewById<View>(R.id.cancelSelectButton).goInvisible()
            view.findViewById<ImageView>(R.id.locationImage)
                .setImageDrawable(view.getDrawableCompat(R.drawable.ic_map_marker_second_accent))
        }
        val context = view.context
        view.findViewById<ChipGroup>(R.id.departmentSubwaysLayout).showSubways(markerData, context)
        // Both buttons call onClinicSelected, which toggles, so whichever is shown flips the
        // selection. The info window is then hidden.
        view.findViewById<AppCompatButton>(R.id.selectButton).setOnClickAction {
            onClinicSelected(markerData.id)
            hideInfoWindow()
        }
        view.findViewById<AppCompatButton>(R.id.cancelSelectButton).setOnClickAction {
            onClinicSelected(markerData.id)
            hideInfoWindow()
        }
        return view
    }

    override fun shouldAnimateCamera() = true

    /**
     * The map view gets onResume forwarded. An analytics event is sent and departments are
     * requested on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()

        viewModel.apply {
            // With no doctor data, the speciality parameter is an empty string.
            val speciality = doctorData?.doctorSpeciality ?: ""
            // Locale.ROOT keeps the lowercased type the same on every device locale, avoiding
            // rules such as the Turkish dotless i.
            val doctorType = patientData.patientType.name.lowercase(Locale.ROOT)
            val hasEhr = !EhrId.isEmpty(patientData.id)
            analyticsTracker.trackEvent(
                AnalyticsEvent(
                    eventName = "Create Appointment Select Department Step",
                    parameters = mapOf(
                        "Ehr" to hasEhr.toString(),
                        "Doctor Type" to doctorType,
                        "Speciality" to speciality,
                        "Appointment Type" to appointmentTypeTitle
                    )
                )
            )
            getDepartments()
        }
    }

    /**
     * Tapping the map collapses the list so more of the map is visible.
     */
    override fun onMapClick(coordinates: LatLng) {
        super.onMapClick(coordinates)
        clinicListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The sheet collapses before the base marker handling runs.
     */
    override fun handleMarkerClick(marker: Marker) {
        clinicListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        super.handleMarkerClick(marker)
    }

    /**
     * The getter builds a new provider on each access; its callbacks read the sheet behavior at
     * call time.
     */
    override val menuProvider: MenuProvider get() {
        return object : MenuProvider {

            /**
             * Expand-map shows while the sheet is expanded or half-expanded, and show-clinics only
             * while it is collapsed. In other states, such as dragging or settling, both are
             * hidden.
             */
            override fun prepareMenu(menu: Menu) {
                clinicListBottomSheetBehavior.state.let { state ->
                    menu.findItem(R.id.menu_choose_clinic_expand_map).isVisible =
                        state == BottomSheetBehavior.STATE_EXPANDED ||
                                state == BottomSheetBehavior.STATE_HALF_EXPANDED
                    menu.findItem(R.id.menu_choose_clinic_show_clinics).isVisible =
                        state == BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_choose_clinic, menu)
            }

            override fun updateMenu(menu: Menu) {}

            /**
             * Returns true for the two handled items and false otherwise, leaving other items to
             * the caller.
             */
            override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                R.id.menu_choose_clinic_expand_map -> {
                    clinicListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    true
                }
                R.id.menu_choose_clinic_show_clinics -> {
                    clinicListBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    true
                }
                else -> false
            }
        }
    }

    override fun onBackPressed(): Boolean = handleBackNavigation()

    fun onNavigateUp(): Boolean = handleBackNavigation()

    /**
     * An expanded sheet is first brought back to half-expanded and back is consumed. Otherwise the
     * result depends on the confirmation source. BANNER and MOVE both go to the first step and
     * then ask the bottom-navigation handler to open the dashboard or appointments tab, with a
     * stack rooted at the dashboard or appointment detail screen. Any other source returns false
     * so default back handling runs. If no handler is found, the tab switch is skipped but true is
     * still returned.
     */
    fun handleBackNavigation(): Boolean {
        if (clinicListBottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED &&
            clinicListBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            clinicListBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            return true
        }

        var result = true
        when (args.confirmationSource) {
            AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER -> {
                findNavController().navigate(R.id.action_choose_clinic_to_first_step, null, null, null)
                val navigationStack = createNavigationStack(R.id.dashboardFragment, null)
                val intentData = BottomNavigationIntentData(
                    TabSwitchData(HomeNavigationTab.DASHBOARD.id, false),
                    navigationStack,
                    true
                )
                findBottomNavigationHandler()?.handleNavigationIntent(intentData)
            }
            AnalyticsEventsFactory.SuccessfulConfirmationSource.MOVE -> {
                findNavController().navigate(R.id.action_choose_clinic_to_first_step, null, null, null)
                val navigationStack = createNavigationStack(R.id.appointmentDetailFragment, null)
                val intentData = BottomNavigationIntentData(
                    TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, false),
                    navigationStack,
                    true
                )
                findBottomNavigationHandler()?.handleNavigationIntent(intentData)
            }
            else -> result = false
        }
        return result
    }

    /**
     * Cached views belong to the destroyed hierarchy; without clearing, a recreated view would be
     * served stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Toggles membership of id in the shared set, then mirrors the new state into the UI.
     */
    private fun onClinicSelected(id: Long) {
        val selectedIds = viewModel.clinicSelection.selectedIds
        val select = !selectedIds.contains(id)
        if (select) {
            selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        updateClinicSelection(id, select)
    }

    /**
     * Builds the next step's arguments with step number args.id + 1, the selected ids and all
     * loaded department ids, and navigates to the schedule. Then it clears the shared selection
     * and the selected flag of each clinic row.
     */
    private fun onChooseSelectedClinicsPressed() {
        ScheduleArguments(
            scheduleId = args.id + 1,
            totalStepsCount = args.totalStepsCount,
            clinicsData = AppointmentClinicData(
                selectedDepartmentIds = viewModel.clinicSelection.selectedIds.toList()
            ),
            departmentIds = viewModel.departmentsDelegate.departments.map { it.id },
            discount = viewModel.run {
                // Discounted ids are chosen as follows. If anything is selected, they are the
                // selected ids whose department has discounting enabled: selected {1, 2} with only
                // 2 discounted gives [2]. If nothing is selected, the branch below decides.
                when {
                    clinicSelection.selectedIds.toList().isNotEmpty() ->
                        clinicSelection.selectedIds.toList().filter { id ->
                            departmentsDelegate.departments.any { it.id == id && it.discountInfo?.enabled == true }
                        }
                    // Without an explicit choice every department counts only if all of them have the discount
                    departmentsDelegate.departments.all { it.discountInfo?.enabled == true } -> {
                        departmentsDelegate.departments.map { it.id }
                    }
                    else -> emptyList()
                }
            },
            doctorData = args.doctorData,
            patientData = args.patientData,
            appointmentType = args.appointmentType,
            creationTime = Date().time,
            confirmationSource = args.confirmationSource,
            primaryAnalyticsEvent = args.primaryAnalyticsEvent,
            secondaryAnalyticsEvent = args.secondaryAnalyticsEvent,
            movingAppointmentData = args.movingAppointmentData,
            scheduleDatesRange = args.scheduleDatesRange,
            dashboardBannerData = args.dashboardBannerData,
            categoryType = args.categoryType
        ).let { scheduleArguments ->
            findNavController().navigate(
                R.id.action_choose_clinics_to_schedule,
                bundleOf("ScheduleFragment_ARG_KEY" to scheduleArguments),
                null,
                null
            )
        }
        // Clearing happens after navigate has taken a copy via toList, so the schedule arguments
        // keep the ids.
        viewModel.clinicSelection.selectedIds.clear()
        clinicsAdapter.items.map { (it as? ClinicListItem)?.selected = false }
    }

    /**
     * Called both for user toggles and from onMarkersAdded. The marker is found by the id in its
     * DepartmentMarkerData tag; a department without a marker skips only the icon update.
     */
    fun updateClinicSelection(id: Long, select: Boolean) {
        val marker = markerSet.firstOrNull {
            (it?.tag as? DepartmentMarkerData)?.id == id
        }
        val size = viewModel.clinicSelection.selectedIds.size
        val selectedView = findViewCached(R.id.chooseClinicsSelectedView)!!
        // With nothing selected, the "any" button shows. Otherwise the counted button shows, and
        // size is used both to pick the plural form and as its format argument, so 3 selections
        // use the plural for 3 with the number 3.
        if (size == 0) {
            selectedView.apply {
                findViewById<AppCompatButton>(R.id.chooseClinicsSelectedButton).goInvisible()
                findViewById<AppCompatButton>(R.id.chooseClinicsSelectedAnyButton).goVisible()
                findViewById<AppCompatButton>(R.id.chooseClinicsSelectedAnyButton).text =
                    context.getString(R.string.choose_clinic_any)
            }
        } else {
            selectedView.apply {
                findViewById<AppCompatButton>(R.id.chooseClinicsSelectedAnyButton).goInvisible()
                findViewById<AppCompatButton>(R.id.chooseClinicsSelectedButton).goVisible()
                findViewById<TextView>(R.id.chooseClinicsSelectedButton).text =
                    context.getQuantityText(R.plurals.selected_departments, size, size)
            }
        }

        // Only the first row with that departmentId is updated, and only that position is redrawn.
        clinicsAdapter.items
            .withIndex()
            .firstOrNull { (it.value as? ClinicListItem)?.departmentId == id }
            ?.let {
                (it.value as ClinicListItem).selected = select
                clinicsAdapter.notifyItemChanged(it.index)
            }

        mapView.let { mapView ->
            marker?.setIcon(
                if (select) {
                    mapView.createMarkerIcon(mapView.selectedMarkerIcon)
                } else {
                    mapView.createMarkerIcon(mapView.defaultMarkerIcon)
                }
            )
        }
    }

    /**
     * Maps view ids to lookups in the current view hierarchy; findViewCached fills it and
     * onDestroyView empties it.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A cached null is treated like a miss, so ids not found yet are looked up again on each call.
     */
    private fun findViewCached(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id).also { viewCache[id] = it }
    }

    /**
     * Keeps the rest of the screen in step with the sheet.
     */
    inner class ClinicSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any state other than collapsed, including dragging, closes an open marker popup.
            if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                hideInfoWindow()
            }
            locationButton.setVisible(clinicListBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
            // The menu is rebuilt only on the settled states that prepareMenu distinguishes;
            // dragging, settling and others do nothing.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED -> requireActivity().invalidateOptionsMenu()
                else -> doNothing
            }
        }

        /**
         * Slide progress is not used.
         */
        override fun onSlide(view: View, slideOffset: Float) {}
    }
}

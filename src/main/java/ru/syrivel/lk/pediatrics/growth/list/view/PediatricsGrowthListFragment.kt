/*
 * Shows a child's growth measurements in a list and keeps the screen in step with two view-model
 * streams. One stream picks which of the height, weight and head tabs is highlighted. The other
 * switches between the loader, the error view and the content, and feeds the list adapter. Taps on
 * tabs, list rows and the add and booking buttons either go to the view model or open a detail or
 * warning dialog in the child fragment manager under a fixed tag. The dialogs report back through
 * the callback methods, some of which reload patient data. Views are looked up through a per-id
 * cache that is emptied when the view is destroyed.
 */
package ru.syrivel.lk.pediatrics.growth.list.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.widget.ScreenLoadingView
import ru.syrivel.lk.common.view.widget.ZeroDataView
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthWarningOutsideNormFragment
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType
import unnamed.AppointmentHelpers
import unnamed.BookingDestinationBuilder
import unnamed.Countable
import unnamed.DividerDecoration
import unnamed.ErrorStateMapper
import unnamed.GrowthListAdapter
import unnamed.PediatricGrowthViewModel
import unnamed.PediatricsGrowthRecord
import unnamed.Provider
import unnamed.ResultState
import unnamed.getColor
import unnamed.getDrawable
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf
import unnamed.showBackButton
import unnamed.track

class PediatricsGrowthListFragment :
    BaseFragment(),
    PediatricsGrowthWarningOutsideNormFragment.Callbacks,
    PediatricsGrowthDetailFragment.GrowthDetailListener {

    override val layoutResId = R.layout.fragment_pediatrics_growth_list

    /**
     * These lateinit fields must be assigned before the view is created, because onViewCreated and
     * onActivityCreated read them directly.
     */
    lateinit var bookingDestinationBuilderFactory: @JvmSuppressWildcards Provider<BookingDestinationBuilder>
    lateinit var dateTimeFormatter: @JvmSuppressWildcards DateTimeFormatter

    lateinit var zeroDataFactory: @JvmSuppressWildcards ErrorStateMapper

    lateinit var viewModel: PediatricGrowthViewModel

    /**
     * The adapter is built on first access, which happens in onViewCreated, so dateTimeFormatter
     * must already be set by then. The adapter gets three callbacks: tapping a row, adding a
     * measurement and booking an appointment.
     */
    private val listAdapter by lazy { GrowthListAdapter(dateTimeFormatter, ::changeMeasurementRecord, ::addMeasurement, ::makeAppointment) }

    /**
     * Holds the dimension resource id itself, not a resolved size. The same id is used for both
     * the start and end divider margins.
     */
    private val cellDividerHorizontalMargin by lazy { R.dimen.pediatrics_growth_list_divider_horizontal_margin }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value is ignored. Otherwise only the button whose type equals the value gets the
        // selected style, and the other two get the unselected style.
        viewModel.initialTabState.observe(viewLifecycleOwner) {
            it ?: return@observe

            findViewByIdCached<AppCompatButton>(R.id.tabButtonHeight).apply { styleTabButton(this, it == MeasurementType.HEIGHT) }
            findViewByIdCached<AppCompatButton>(R.id.tabButtonWeight).apply { styleTabButton(this, it == MeasurementType.WEIGHT) }
            findViewByIdCached<AppCompatButton>(R.id.tabButtonHead).apply { styleTabButton(this, it == MeasurementType.HEAD) }
        }
        viewModel.initialRates.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            // Exactly one of the three areas is visible at a time. For example, Idle shows only
            // the loader, Failure shows only the error view, and Loaded, Appended, Updated or
            // Refreshed show only the content group.
            findViewByIdCached<Group>(R.id.contentGroup).setVisibleIf(data !is ResultState.Idle && data !is ResultState.Failure)
            findViewByIdCached<ScreenLoadingView>(R.id.loadingView).setVisibleIf(data is ResultState.Idle)
            findViewByIdCached<ZeroDataView>(R.id.errorView).setVisibleIf(data is ResultState.Failure)

            when (data) {
                is ResultState.Idle -> {
                }
                is ResultState.Failure -> {
                    // The mapped error supplies the error view's title, icon, subtitle, button,
                    // action and arguments, and its button retries through reload.
                    val error = zeroDataFactory.fromError(data.error)
                    findViewByIdCached<ZeroDataView>(R.id.errorView).setContent(error.titleRes, error.iconRes, error.subtitleRes, error.buttonRes, error.actionRes, error.args)
                    findViewByIdCached<ZeroDataView>(R.id.errorView).button.setOnClick(::reload)
                }
                is ResultState.Appended -> {
                    // Appended hides the tabs and the bottom add button. The next Loaded, Updated
                    // or Refreshed state shows them again through showMeasurements.
                    findViewByIdCached<LinearLayoutCompat>(R.id.measurementsTabs).setGone()
                    findViewByIdCached<FrameLayout>(R.id.bottomAction).setGone()
                    listAdapter.submitItems(data.items)
                }
                is ResultState.Loaded -> {
                    showMeasurements(data.items)
                }
                is ResultState.Updated -> {
                    showMeasurements(data.items)
                }
                is ResultState.Refreshed -> {
                    showMeasurements(data.items)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(findViewByIdCached<Toolbar>(R.id.toolbar)) { showBackButton(true) }

        findViewByIdCached<RecyclerView>(R.id.recyclerView).apply {
            adapter = listAdapter

            // The decoration gets the adapter as well as the context, and uses the same margin
            // resource on both sides.
            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    listAdapter,
                    marginEndDp = cellDividerHorizontalMargin,
                    marginStartDp = cellDividerHorizontalMargin
                )
            )
        }

        // Tab clicks pass forceUpdate as false. The highlight changes only when the view model
        // publishes a new initialTabState.
        findViewByIdCached<AppCompatButton>(R.id.tabButtonHeight).setOnClick { viewModel.selectTab(MeasurementType.HEIGHT, forceUpdate = false) }
        findViewByIdCached<AppCompatButton>(R.id.tabButtonWeight).setOnClick { viewModel.selectTab(MeasurementType.WEIGHT, forceUpdate = false) }
        findViewByIdCached<AppCompatButton>(R.id.tabButtonHead).setOnClick { viewModel.selectTab(MeasurementType.HEAD, forceUpdate = false) }

        // A tap anywhere on the error view reloads, as well as a tap on its own button, which is
        // wired in the Failure branch.
        findViewByIdCached<ZeroDataView>(R.id.errorView).setOnClick(::reload)

        // The add button sits inside the bottomAction frame, so it is found through that frame. It
        // is hidden together with the frame in the Appended state.
        findViewByIdCached<FrameLayout>(R.id.bottomAction)
            .findViewById<AppCompatButton>(R.id.addMeasurementButton)
            .setOnClick(::addMeasurement)
    }

    /**
     * Each call gets a new builder from the provider. The helper receives this fragment and the
     * view model.
     */
    fun makeAppointment() {
        AppointmentHelpers.navigateToConfirmation(
            this,
            bookingDestinationBuilderFactory.get(),
            viewModel
        )
    }

    /**
     * Opens the detail dialog for an existing record, identified by its timeMillis and passed
     * along with all known measurement dates. If a dialog with this tag is already added, the
     * check below skips it, so a second tap while it is open does nothing and the new argument is
     * dropped.
     */
    private fun changeMeasurementRecord(data: PediatricsGrowthRecord) {
        val argument = PediatricsGrowthDetailArgument(data.timeMillis, viewModel.getMeasurementDates())
        val manager = childFragmentManager
        // An already attached dialog is reused and not shown a second time
        val fragment = manager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")
            ?: PediatricsGrowthDetailFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.isAdded) {
            fragment.arguments = bundleOf("PediatricsGrowthDetailFragment_ARG_KEY" to argument)
            fragment.show(manager, "PediatricsGrowthDetailFragment_TAG")
        }
    }

    override fun onTalkToDoctorClick() {
        viewModel.navigator.track(AnalyticsEventsFactory.growthDiaryBookingButtonClick)

        makeAppointment()
    }

    /**
     * Opens the same detail dialog as changeMeasurementRecord, under the same tag and key, but the
     * argument carries only the dates and no record timestamp.
     */
    fun addMeasurement() {
        viewModel.navigator.track(AnalyticsEventsFactory.growthDiaryAddstatsButtonClick)

        val argument = PediatricsGrowthDetailArgument(
            dates = viewModel.getMeasurementDates()
        )
        val manager = childFragmentManager
        val fragment = manager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")
            ?: PediatricsGrowthDetailFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.isAdded) {
            fragment.arguments = bundleOf("PediatricsGrowthDetailFragment_ARG_KEY" to argument)
            fragment.show(manager, "PediatricsGrowthDetailFragment_TAG")
        }
    }

    /**
     * Reloads the data first, then logs the modal event, then shows the warning dialog for the
     * record id under its own tag and argument key. A copy that is already added is not shown
     * again.
     */
    override fun onOutsideNorm(id: Long) {
        viewModel.loadPatientData()

        viewModel.navigator.track(AnalyticsEventsFactory.growthDiaryModalShown)

        val argument = PediatricsGrowthDetailArgument(id)
        val manager = childFragmentManager
        val fragment = manager.findFragmentByTag("PediatricsGrowthWarningOutsideNormFragment_TAG")
            ?: PediatricsGrowthWarningOutsideNormFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.isAdded) {
            fragment.arguments = bundleOf("PediatricsGrowthWarningOutsideNormFragment_ARG_KEY" to argument)
            fragment.show(manager, "PediatricsGrowthWarningOutsideNormFragment_TAG")
        }
    }

    /**
     * After the detail dialog saves, the list is refreshed by reloading patient data.
     */
    override fun onSuccess() {
        viewModel.loadPatientData()
    }

    private fun reload() {
        viewModel.loadPatientData()
    }

    /**
     * Opens the detail dialog for the given record id. This uses the same tag as the other detail
     * openings, so an open copy blocks a new one.
     */
    override fun onCheckData(id: Long) {
        val argument = PediatricsGrowthDetailArgument(id)
        val manager = childFragmentManager
        val fragment = manager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")
            ?: PediatricsGrowthDetailFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.isAdded) {
            fragment.arguments = bundleOf("PediatricsGrowthDetailFragment_ARG_KEY" to argument)
            fragment.show(manager, "PediatricsGrowthDetailFragment_TAG")
        }
    }

    /**
     * The selected style uses a bold font, the selected background, the accent text colour and an
     * elevation of 12. The unselected style resets all four, so calling it on every state change
     * keeps the buttons consistent.
     */
    fun styleTabButton(btn: AppCompatButton, isSelected: Boolean) {
        if (isSelected) {
            btn.typeface = Typeface.DEFAULT_BOLD
            btn.background = btn.getDrawable(R.drawable.bg_tab_toggle_button_selected)
            btn.setTextColor(btn.getColor(R.color.second_accent))
            btn.elevation = 12f
        } else {
            btn.typeface = Typeface.DEFAULT
            btn.background = btn.getDrawable(R.drawable.bg_tab_toggle_button_unselected)
            btn.setTextColor(btn.getColor(R.color.light_gray))
            btn.elevation = 0f
        }
    }

    /**
     * Maps a view id to the view found for it. Only lookups that found a view are stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Returns the cached view when there is one, and otherwise searches the fragment's current
     * view. The result is cast to the type the caller asks for.
     */
    fun <T : View> findViewByIdCached(@IdRes id: Int): T = (viewCache[id] ?: _findViewByIdCached(id)) as T

    /**
     * Returns null and caches nothing when the fragment has no view yet, or when no view has this
     * id.
     */
    private fun _findViewByIdCached(@IdRes id: Int): View? = view?.findViewById<View>(id)?.also { viewCache[id] = it }

    fun clearViewCache() = viewCache.clear()

    /**
     * The cache must be emptied here because its entries belong to the destroyed hierarchy.
     * Otherwise a recreated view would be given the old, detached widgets.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Shows the tabs and the bottom add button again, which the Appended state hides, and then
     * hands the items to the adapter.
     */
    fun showMeasurements(data: List<Countable>) {
        findViewByIdCached<LinearLayoutCompat>(R.id.measurementsTabs).setVisible()
        findViewByIdCached<FrameLayout>(R.id.bottomAction).setVisible()
        listAdapter.submitItems(data)
    }

}

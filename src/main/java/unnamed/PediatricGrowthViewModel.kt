/*
 * Loads a patient's growth records, splits them into height, weight and head lists, and publishes
 * the cells for the selected tab through ratesState. loadPatientData clears the current data and
 * fetches on one scheduler while delivering on another. On success, it stores the result and
 * re-renders the current tab, or the first MeasurementType if none is set. selectTab saves the tab
 * even before data arrives, so a later load renders it. Subscriptions last until the view model is
 * cleared.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType
import timber.log.Timber

class PediatricGrowthViewModel(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val repository: ReferenceHolder,
    val navigator: SessionService,
    val resourceProvider: PlaceholderHolder2,
    serviceProvider: ServiceProvider
) : DisposableViewModel(), PatientDataProvider {

    /**
     * Null before the first successful load and again while a reload runs. During that time
     * selectTab only records the tab.
     */
    private var growthData: SummarySections? = null

    @JvmField
    internal val ratesState = ValueWrapper2<ResultState>(null)
    internal val initialRates = ratesState.observable

    val selectedTab = ValueWrapper2<MeasurementType>(null)
    val initialTabState = selectedTab.observable

    private val patientDataSource = serviceProvider.service

    init {
        loadPatientData()
        // The service must implement CheckupSources.PatientDataLoaded, or construction throws at
        // this cast.
        untilCleared((patientDataSource as CheckupSources.PatientDataLoaded).observeLoaded())
    }

    fun getMeasurementDates(): Set<DateModel> {
        val data = growthData ?: return emptySet()
        return with(data) {
            // Dates from all three lists are merged. Records without a date are dropped, and
            // repeated dates collapse in the set.
            thirdItems + (secondItems + firstItems)
        }.mapNotNull { item ->
            item.source.date
        }.toSet()
    }

    fun selectTab(tab: MeasurementType, forceUpdate: Boolean) {
        // Picking the current tab again does nothing unless forced. loadPatientData forces it so
        // that fresh data is shown.
        if (tab == selectedTab.getValue() && !forceUpdate) return

        // The tab is stored before the data check, so a tab chosen during loading is kept.
        selectedTab.setValue(tab)

        val data = growthData ?: return
        val content = when (tab) {
            MeasurementType.HEIGHT -> data.firstItems
            MeasurementType.WEIGHT -> data.secondItems
            MeasurementType.HEAD -> data.thirdItems
        }

        // the first entry that has a value (not a dash) decides the norm status
        val isOutsideNorm = content.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.displayValue != "\u2014" }
            ?.let {
                // For example, [—, 120 outside norm] gives true. A list of only dashes gives null,
                // and a missing measurement counts as false.
                it.measurement?.normStatus == PediatricsGrowthNormStatus.OUTSIDE_NORM
            }

        val cells = ArrayList<CellItem>()
        if (content.isNotEmpty()) {
            // When isOutsideNorm is null, no summary card is added, only the header and the
            // records.
            when (isOutsideNorm) {
                true -> cells.add(MeasurementDeviationCardCell(tab))
                false -> cells.add(MeasurementCell(tab))
                else -> {}
            }

            cells.add(MeasurementHistoryHeaderCell(tab))

            content.forEach { cells.add(MeasurementHistoryRecordCell(it)) }
        } else {
            cells.add(PediatricsGrowthEmptyCell())
        }

        // Empty → Appended, outside norm → Updated, within norm → Loaded, no valued entry →
        // Refreshed.
        val state = when {
            content.isEmpty() -> ResultState.Appended(cells)
            isOutsideNorm == true -> ResultState.Updated(cells)
            isOutsideNorm == false -> ResultState.Loaded(cells)
            isOutsideNorm == null -> ResultState.Refreshed(cells)
            else -> {
                val error = IllegalStateException(
                    "Unexpected state of pediatric growth rates list!"
                )
                Timber.e(error)
                ResultState.Failure(error)
            }
        }

        ratesState.setValue(state)
    }

    fun loadPatientData() {
        growthData = null

        // The unchecked cast is not verified at this point. An element of the wrong type fails
        // only once it is mapped.
        @Suppress("UNCHECKED_CAST")
        val summary = repository.source.fetchAll() as Single<List<AgeDateInfo>>
        val mappedSummary = summary.map { result -> result.mapPatientData() }
        // The fetch runs on referralSource, and results and errors arrive on appointmentSource.
        val scheduledSummary = mappedSummary
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val observer = ConsumerSingleObserver<SummarySections>(
            { results ->
                growthData = results
                // On the first load, no tab is set, so MeasurementType.values().first() is shown.
                selectTab(
                    selectedTab.getValue() ?: MeasurementType.values().first(),
                    forceUpdate = true
                )
            },
            { error ->
                Timber.e(error)
                // On failure, growthData stays null.
                ratesState.setValue(ResultState.Failure(error))
            }
        )
        scheduledSummary.subscribe(observer)
        // Registered so that the pending fetch is disposed when the view model is cleared.
        untilCleared(observer)
    }

    override fun getPatientData(): AppointmentPatientData? = patientDataSource.getPatientData()

    /**
     * Splits the records into the three tabs: primary is the height, secondary the weight and
     * tertiary the head size of each record.
     */
    private fun List<AgeDateInfo>.mapPatientData() = SummarySections(
        map { MeasurementHistoryRecord.HeightMeasurementHistoryRecord(it.primary, it) },
        map { MeasurementHistoryRecord.WeightMeasurementHistoryRecord(it.secondary, it) },
        map { MeasurementHistoryRecord.HeadMeasurementHistoryRecord(it.tertiary, it) }
    )
}

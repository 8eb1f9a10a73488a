/*
 * Supplies the paging and sorting for an appointments list screen. Each page load combines
 * pagedInfections with a fetch from the future or past repository, picked by the current tab, for
 * today's date, the page number and the sort type. On success it publishes the raw models through
 * cellsSubject and maps them to list cells, adding group header TextItems when sorting by doctor
 * or treatment. createSortArguments builds the sort sheet, and onSortTypeSelected stores the
 * choice in sortType, which the next load reads.
 */
package unnamed

import io.reactivex.Single

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.model.SortablePagedEhrListViewModelDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType
import ru.syrivel.lk.domain.common.Tabs
import ru.syrivel.lk.domain.common.sort.SortTypeModel

class AppointmentsListDelegate(
    val sessionService: SessionService,
    viewModel: PagedEhrDelegate,
    val tabSelector: AppointmentsListCurrentTabStorage,
    val resourceProvider: ResourceProvider,
    val futureSource: AppointmentsRepository,
    val pastSource: AppointmentsRepository,
    val cellMapper: kotlin.Lazy<TextFormatter>,
    val dataSource: Dispatcher,
    val sortPreferences: ModelHolder9,
    val provider: PagedInfectionsProvider,
) :
    SortablePagedEhrListViewModelDelegate(
        AppointmentsListSortType.DATE,
        sessionService,
        viewModel
    ) {

    /**
     * Starts as null and then receives each successful page's raw models, which placeholderCell
     * exposes as an observable.
     */
    val cellsSubject = ValueWrapper2<List<AppointmentModel>>(null)
    val placeholderCell = cellsSubject.observable

    init {
        // Runs after cellsSubject is assigned, because property initializers and init blocks
        // execute in declaration order.
        initialize()
    }

    override fun sessionEvent(): AnalyticsEvent = AnalyticsEventsFactory.appointmentsListScreen
    override fun errorEvent(): AnalyticsEvent = AnalyticsEventsFactory.appointmentsListSorting

    /**
     * The sheet shows the options in this list order, and each localized title is paired with the
     * sort type it stands for.
     */
    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        val items = listOf(
            SortBottomSheetCellArgument(
                resourceProvider.getString(R.string.appointments_list_sort_date),
                AppointmentsListSortType.DATE
            ),
            SortBottomSheetCellArgument(
                resourceProvider.getString(R.string.appointments_list_sort_doctor),
                AppointmentsListSortType.DOCTOR
            ),
            SortBottomSheetCellArgument(
                resourceProvider.getString(R.string.appointments_list_sort_service),
                AppointmentsListSortType.TREATMENT
            )
        )
        return BottomSheetListDialogArguments(
            resourceProvider.getString(R.string.menu_item_sort),
            items
        )
    }

    /**
     * The pagedInfections value is discarded, so it only gates the result: the page emits once
     * both Singles succeed and fails if either fails. The date is the device's current day, taken
     * anew on each call.
     */
    override fun loadResultsList(
        page: Int,
    ): Single<ScreenState8> = Single.zip(
        provider.pagedInfections(),
        when (tabSelector.getTab()) {
            // The tab is read on every load, so a reload after switching tabs queries the other
            // repository.
            Tabs.FUTURE -> futureSource
            Tabs.PAST -> pastSource
        }.fetchAppointments(
            DateTimeFormatter().formatYearMonthDay(DateModel(DateTimeModel(System.currentTimeMillis()).date)),
            page,
            sortType.value as AppointmentsListSortType
        ),
        { _, state ->
            when (state) {
                is AppointmentsState.Success -> {
                    val models = state.appointments
                    this.cellsSubject.publish(models)
                    // Page 0 ignores cells already on screen. Later pages use them only to find
                    // the last header, so grouping carries across the page boundary, while the
                    // emitted Content holds just this page's cells.
                    val oldCellsList: List<Countable> = if (state.currentPage == 0) {
                        emptyList()
                    } else {
                        items.value ?: emptyList<Countable>()
                    }
                    val selectedSortType = sortType.value as AppointmentsListSortType
                    // the most recent section header already shown, so a page continuing it adds no duplicate
                    var lastHeader = oldCellsList.lastOrNull { it is TextItem } as? TextItem

                    val newCellsWithTitles = mutableListOf<Countable>()
                    models.forEachIndexed { index, appointmentModel ->
                        val cellMapperValue = cellMapper.value
                        val mergedStyledText = cellMapperValue.formatStyled(appointmentModel)
                        val mergedText = cellMapperValue.formatText(appointmentModel)
                        // DATE produces no headers. Under DOCTOR, a null doctorName also produces
                        // none, so that item joins the group above it.
                        val titleText = when (selectedSortType) {
                            AppointmentsListSortType.DATE -> null
                            AppointmentsListSortType.DOCTOR -> appointmentModel.doctorName
                            AppointmentsListSortType.TREATMENT -> appointmentModel.appointmentTypeTitle
                        }
                        // Only neighbouring equal titles merge. Doctors A, A, B, A give header A,
                        // item, item, header B, item, header A, item.
                        val textItem = if (titleText == null) {
                            null
                        } else if (lastHeader?.text == titleText) {
                            null
                        } else {
                            TextItem(
                                titleText,
                                withDivider = index == 0
                            )
                        }
                        if (textItem != null) {
                            lastHeader = textItem
                        }

                        val doctorNameOrEmpty = appointmentModel.doctorName ?: ""
                        val specializationOrEmpty = joinDoctorSpecialities(
                            appointmentModel.doctorSpecialities.specialitiesFor(appointmentModel.patientType)
                        )
                        val appointmentListItem = AppointmentListItem(
                            mergedText,
                            appointmentModel.inRoom,
                            appointmentModel.id,
                            appointmentModel.doctorPhoto ?: "",
                            appointmentModel.doctorName.orEmpty(),
                            appointmentModel.doctorSpecialities.specialitiesFor(appointmentModel.patientType),
                            doctorNameOrEmpty,
                            specializationOrEmpty,
                            appointmentModel.id,
                            appointmentModel.appointmentTypeTitle,
                            mergedStyledText,
                            appointmentModel.type,
                            appointmentModel.type.telemed,
                            appointmentModel.status?.isPlanned() ?: false,
                            appointmentModel.dateTime.timeMillis,
                            // The end: the start plus the duration in minutes.
                            appointmentModel.dateTime.timeMillis + appointmentModel.duration * 60_000L,
                            // The model carries no note.
                            "",
                            appointmentModel.postInterview,
                            appointmentModel.preInterview,
                            appointmentModel.telemedLink
                        )
                        if (textItem != null) {
                            newCellsWithTitles.add(textItem)
                        }
                        newCellsWithTitles.add(appointmentListItem)
                    }
                    // totalPage is passed on so the base class can tell whether more pages exist.
                    ScreenState8.Content(state.totalPage, newCellsWithTitles.toList() as List<CellItem>)
                }
                is AppointmentsState.Loading -> ScreenState8.EmptyState
            }
        }
    )

    /**
     * A model of any other type is ignored and sortType keeps its value.
     */
    override fun onSortTypeSelected(model: SortTypeModel) {
        (model as? AppointmentsListSortType)?.let {
            sortType.value = it
        }
    }
}

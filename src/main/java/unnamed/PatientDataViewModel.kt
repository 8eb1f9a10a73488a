/*
 * Loads pediatric checkup groups as soon as it is built and turns them into list cells. It
 * publishes them through patientsSubject, which patientsStream exposes to observers. A failed load
 * or a failed visited toggle replaces the whole list with a single state cell. The view model also
 * keeps a subscription to the patient data store's loaded stream, and hands out that store's
 * patient data.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import timber.log.Timber

class PatientDataViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val patientRepository: ResultHolder4,
    val navigator: BoxedPayload,
    @JvmField val resourceProvider: CellsBuilder,
    @JvmField val errorMapper: ErrorStateMapper,
    val eventTracker: SessionService,
    serviceProvider: ServiceProvider
) : DisposableViewModel(), PatientDataProvider {

    /**
     * Starts as null, meaning no list has been built yet.
     */
    @JvmField
    val patientsSubject = ValueWrapper2<List<Countable>?>(null)
    val patientsStream: Observable<List<Countable>?> = patientsSubject.hide()
    val cachedPatientCards = HashMap<Long, Disposable>()
    val patientDataStore = serviceProvider.service

    /**
     * Loading begins at construction, so observers get cells without asking.
     */
    init {
        loadPatients()
        untilCleared(
            patientDataStore.observeLoaded()
        )
    }

    fun loadPatients() {
        val networkPatientsStream = patientRepository
            .value
            .loadCheckups()
            .map {
                // The cast is unchecked, so a list of another element type fails only when its
                // elements are read.
                @Suppress("UNCHECKED_CAST")
                it as List<PediatricsCheckupsGroupModel>
            }
        // Work runs on the referral scheduler and results arrive on the appointment scheduler. The
        // subscription goes to untilCleared together with the other one.
        untilCleared(
            networkPatientsStream.subscribeOn(appointmentSourceProvider.referralSource)
                .observeOn(appointmentSourceProvider.appointmentSource)
                .subscribe(
                    { patients ->
                        val cells = ArrayList<Countable>()
                        // The header always comes first, then one cell per group in repository
                        // order; two groups give three cells.
                        cells.add(PediatricsHeaderTextCell())
                        patients.mapTo(cells) { group ->
                            // The date pattern of the group header is lost; the full day-month-year form is used.
                            PediatricsCheckupGroupCell(
                                group,
                                resourceProvider.dateFormatter.formatDayMonthFullYear(group.suggestedDate),
                                group.checkupModels.map { PediatricCheckupItemCell(it) }
                            )
                        }
                        patientsSubject.publish(cells)
                    },
                    { error ->
                        Timber.e(error)
                        // On failure the list shrinks to one empty-state cell.
                        patientsSubject.setValue(listOf(errorMapper.getEmptyState()))
                    }
                )
        )
    }

    /**
     * A checkup's check box: marks the checkup visited, or not visited again (the opposite of its model's state), through
     * the update call; the model keeps the new state once the server confirms it, an error shows the error cell.
     */
    fun updateCheckupVisited(model: PediatricsCheckupModel) {
        // The new state is computed up front, so the model changes only after success and stays as
        // it was on error.
        val visited = !model.visited
        untilCleared(
            navigator.value.updateCheckup(model.id, visited)
                .subscribeOn(appointmentSourceProvider.referralSource)
                .observeOn(appointmentSourceProvider.appointmentSource)
                .subscribe(
                    { model.visited = visited },
                    { error ->
                        Timber.e(error)
                        // The error cell replaces every checkup cell, not just the toggled one.
                        patientsSubject.setValue(listOf(errorMapper.fromError(error)))
                    }
                )
        )
    }

    override fun getPatientData(): AppointmentPatientData? {
        return patientDataStore.getPatientData()
    }
}

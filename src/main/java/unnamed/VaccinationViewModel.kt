/*
 * Exposes vaccination cells to the UI: each message state from the observed model is built into
 * cells, delivered on the referral scheduler and posted to a live value. EHR selection and guard
 * behaviour are delegated to the injected providers.
 */
package unnamed

import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenCellsBuilder

class VaccinationViewModel(
    private val schedulers: AppointmentSourceProvider,
    val forceLoadUseCase: VaccinationInteractor,
    observeVaccinationUseCase: ModelHolder7,
    private val cellsBuilder: VaccinationScreenCellsBuilder,
    selectedEhrLiveDataProvider: SelectedEhrLiveDataProvider,
    private val ehrGuardDelegate: EhrSelectionObserver
) : DisposableViewModel(), EhrDataSource2 by selectedEhrLiveDataProvider, Transformer4 by ehrGuardDelegate {

    /**
     * Starts null until the first built list is posted.
     */
    private val vaccinationsLiveData = ValueWrapper2<List<Countable>>(null)
    val vaccinations = vaccinationsLiveData.observable


    init {
        observeVaccinationUseCase.model.messageState
            .map(cellsBuilder::buildCells)
            .observeOn(schedulers.referralSource)
            .subscribe(vaccinationsLiveData::post, { })
            .untilCleared()
    }


}

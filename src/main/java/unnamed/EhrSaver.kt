package unnamed

/**
 * The EHR name editor's renameMainEhrUseCase (EditEhrViewModelFactory's name for it): renames the main EHR through
 * [repository] (EhrRepository.renameEhr).
 */
class EhrSaver(val repository: EhrRepository)

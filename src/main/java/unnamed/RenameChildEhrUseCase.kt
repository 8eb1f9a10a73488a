package unnamed

/**
 * The EHR name editor's renameChildEhrUseCase (EditEhrViewModelFactory's name for it): renames a child EHR under the
 * main one through [repository] (EhrRepository.linkEhr).
 */
class RenameChildEhrUseCase(val repository: EhrRepository)

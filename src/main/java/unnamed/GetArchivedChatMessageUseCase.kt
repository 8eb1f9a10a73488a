package unnamed

/**
 * The text shown in an archived chat comes with the service info (ArchivedMessageMapper reads it).
 */
class GetArchivedChatMessageUseCase(val repository: ServiceInfoUseCases)

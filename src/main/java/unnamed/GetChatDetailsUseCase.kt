package unnamed

/**
 * Gives a chat's details (doctor, status, title) from the repository.
 */
class GetChatDetailsUseCase(val repository: ChatDetailsRepository)

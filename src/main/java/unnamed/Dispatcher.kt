package unnamed

/**
 * isResumedSessionUseCases of the appointment details and telemed end screens; nothing calls a member.
 */
interface Dispatcher

package unnamed

/**
 * Holds one RegistrationApi.State, fixed at construction.
 */
class StateHolder(val state: RegistrationApi.State)

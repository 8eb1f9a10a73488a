package unnamed

/**
 * Carries no data; each state is a single object, so matching on it needs no fields.
 */
sealed class ResultState5 {
    object Idle : ResultState5()
    object Pending : ResultState5()
    object Loading : ResultState5()
}

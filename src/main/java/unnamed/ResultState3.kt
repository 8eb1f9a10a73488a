package unnamed

/**
 * Sealed, so these three objects are the only states and `when` can be exhaustive.
 */
sealed class ResultState3 {

  object Failed : ResultState3()

  object Empty : ResultState3()

  object Loading : ResultState3()

}

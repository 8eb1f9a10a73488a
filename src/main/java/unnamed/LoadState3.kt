package unnamed

sealed class LoadState3 {
    class Success(val result: MedicalServiceListModel, val manualLoad: Long) : LoadState3()
    class Failure(val errorMessage: String) : LoadState3()
    /**
     * Empty carries no data, so one shared instance is enough.
     */
    object Empty : LoadState3()
}

package unnamed

sealed class EhrResult {
    class Success(ehrs: ArrayList<EhrEntry>) : EhrResult() {
        /**
         * The ArrayList is exposed as a read-only List.
         */
        val ehrs: List<EhrEntry> = ehrs
    }

    object Empty : EhrResult()

    class Error(message: String) : EhrResult()
}

package unnamed

class IndexConstants {

    companion object {

        /**
         * Being const, this is inlined at call sites and never triggers the init block.
         */
        const val INITIAL_INDEX = 0

        init {
            // Loads IndexRegistry together with this class
            val registryCompanion = IndexRegistry.Companion
        }
    }
}

package unnamed

object MainDispatcherLoader {

    private const val FAST_SERVICE_LOADER_PROPERTY_NAME = "kotlinx.coroutines.fast.service.loader"

    @JvmField
    val mainDispatcher: MainDispatcher = run {
        // Read only to get the system properties holder initialized
        SystemProps.availableProcessors
        val fastServiceLoader = try {
            // If reading the property is denied, it is treated as unset.
            System.getProperty(FAST_SERVICE_LOADER_PROPERTY_NAME)
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        try {
            // maxByOrNull gives null when no factory is found, which ends in the exception below.
            val factories = MainDispatcherFactoryLoader.load().asSequence().toList()
            // The factory with the highest load priority wins
            val factory = factories.maxByOrNull { it.loadPriority }
            var dispatcher: MainDispatcher? = null
            if (factory != null) {
                try {
                    dispatcher = factory.createDispatcher(factories)
                } catch (e: Throwable) {
                    // A failing factory raises an error carrying its hint and the original cause,
                    // unless hintOnError throws first.
                    throw IllegalStateException("Module with the Main dispatcher had failed to initialize. ${factory.hintOnError() ?: ""}", e)
                }
            }
            // An exception here fails the object's initialization, so every access to
            // mainDispatcher fails.
            dispatcher ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
        } catch (e: Throwable) {
            throw e
        }
    }
}

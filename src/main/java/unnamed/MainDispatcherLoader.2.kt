/*
 * Chooses MAIN_DISPATCHER once, when the object is initialized: the fallback dispatcher unless the
 * kotlinx.coroutines.main.delay property reads true, otherwise the prepared main dispatcher if it
 * is a SectionTag.
 */
package unnamed

object MainDispatcherLoader {

    @JvmField
    val MAIN_DISPATCHER: SectionTag

    init {
        val configValue = CoroutineConfig.value
        var property: String? = null
        // A SecurityException leaves the property null, which selects the fallback.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
        }

        MAIN_DISPATCHER = if (property == null || !property.toBoolean()) {
            kotlinx.coroutines.SkGhdaWEKaWfcqtwESGtUicNna.tG729vWdF7pjNCuHR4pFiPAEjy
        } else {
            val defaults = DispatcherDefaults.instance
            val main = MainDispatcherHolder.dispatcher
            main.prepare()
            // the main dispatcher is used only when it is a SectionTag itself
            (main as? SectionTag)
                ?: kotlinx.coroutines.SkGhdaWEKaWfcqtwESGtUicNna.tG729vWdF7pjNCuHR4pFiPAEjy
        }
    }
}

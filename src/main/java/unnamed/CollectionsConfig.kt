/*
 * Reads a system property once; if it is absent the flag is false, otherwise only "true" in any
 * case is true.
 */
package unnamed

object CollectionsConfig {
    @JvmField
    val convertArgToSetInRemoveAll: Boolean =
        System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean()
            ?: false
}

/*
 * Holds an app config in a public final field for Java access.
 */
package unnamed

class ConfigHolder(@JvmField val config: AppConfig)

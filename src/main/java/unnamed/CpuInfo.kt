/*
 * Caches the JVM's available processor count, read once at object initialization.
 */
package unnamed

object CpuInfo {

    @JvmField
    val processorCount = Runtime.getRuntime().availableProcessors()
}

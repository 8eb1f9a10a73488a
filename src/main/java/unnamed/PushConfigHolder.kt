/*
 * Takes a PushRepositoryImpl but exposes it only as the PushRepository interface.
 */
package unnamed

internal class PushConfigHolder(config: PushRepositoryImpl) {
    val config: PushRepository = config
}

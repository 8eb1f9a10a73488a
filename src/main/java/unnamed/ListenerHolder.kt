/*
 * Wraps a SettingsHolder, exposed read-only as settings, and adds no behaviour.
 */
package unnamed

class ListenerHolder(val settings: SettingsHolder)

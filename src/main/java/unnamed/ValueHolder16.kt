/*
 * Wraps one SettingsHolder as the read-only sourceValue property.
 */
package unnamed

class ValueHolder16(
    val sourceValue: SettingsHolder,
)

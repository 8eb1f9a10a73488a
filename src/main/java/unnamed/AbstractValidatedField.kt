/*
 * Base for a form field whose subclasses supply storage and validation; updateValue writes through
 * writeValue and calls notifier only when the previously read value differs.
 */
package unnamed

abstract class AbstractValidatedField<T>(
    val enabled: Boolean
) : LoadableCell {

    var hasError = false

    abstract val notifier: () -> Unit

    abstract fun readValue(): T?

    abstract fun writeValue(newValue: Any?)

    abstract fun isValid(): Boolean

    fun isValidAndEnabled() = (enabled && isValid())

    fun updateValue(value: T?) {
        val oldValue = readValue()
        writeValue(value)
        if (oldValue != value) notifier()
    }

    fun refresh() {
        this.hasError = isValidAndEnabled()
    }
}

package unnamed

/**
 * The checked state is written only through setChecked. isChecked exposes it read-only.
 */
interface Checkable2 {

    fun setChecked(value: Boolean)

    val isChecked: Boolean
}

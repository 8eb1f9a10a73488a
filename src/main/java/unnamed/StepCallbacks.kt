/*
 * Callbacks for a step's primary and secondary actions.
 */
package unnamed

interface StepCallbacks {
    fun onPrimaryAction()
    fun onSecondaryAction()
}

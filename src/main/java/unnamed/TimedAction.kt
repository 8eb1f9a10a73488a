/*
 * A NamedOption whose getOrder hands the referenced SlotArray to the owner's dispatcher before
 * returning -1.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class TimedAction constructor(
    name: String,
    val owner2: SessionConnection,
    val ref: Ref.ObjectRef<Any?>
) : NamedOption(name, true) {

    override fun getOrder(): Long {
        owner2.dispatcher.dispatch(
            taskRunner = owner2,
            block = (ref.element) as SlotArray
        )
        return -1L
    }
}

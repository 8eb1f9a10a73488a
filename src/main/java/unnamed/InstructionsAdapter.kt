package unnamed

/**
 * The covid info dialog's list: a header and numbered steps. Phone numbers in a step's text go to
 * onPhoneClick; onMakeAppointment is the dialog's make-appointment action, which no cell of this
 * list calls.
 */
class InstructionsAdapter(
    val onMakeAppointment: () -> Unit,
    onPhoneClick: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(SingleHeaderDelegate())
        addDelegate(NumberedTextCell2(onPhoneClick))
    }

    fun submitItems(cells: List<Countable>) {
        items = cells
    }
}

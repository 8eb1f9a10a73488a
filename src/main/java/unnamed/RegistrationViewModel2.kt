package unnamed

/**
 * Base of the registration form's view models: one holder per form field, the agreement and
 * no-patronymic flags, and the tracker the form logs its analytics events to.
 */
abstract class RegistrationViewModel2(val analytics: EventTracker) : DisposableViewModel() {

    val nameInput = StateHolder("")
    val surnameInput = StateHolder("")
    val patronymicInput = StateHolder("")
    val emailInput = StateHolder("")
    val phoneNumber = StateHolder("")
    val birthDateInput = StateHolder("")

    val agreementChecked = StateHolder(false)
    val checkedHolder = StateHolder3(false)

    // Phone mask and its country prefix
    abstract val phoneInput: ObdProvider
}

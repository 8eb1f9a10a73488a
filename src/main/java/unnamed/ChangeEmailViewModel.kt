/*
 * Holds the email being edited and publishes a ChangeEmailState through stateSubject, which
 * updateEmailState recomputes from email, savedEmail, originalEmail and emailChanged.
 */
package unnamed

class ChangeEmailViewModel(
  val changeEmailUseCase: ChangeEmailUseCase,
  val schedulers: AppointmentSourceProvider
) : DisposableViewModel() {

  val stateSubject = ValueWrapper2<ChangeEmailState>(null)
  val state = stateSubject.observable
  var email = ""
  var emailChanged = false
  var originalEmail: String? = null
  var savedEmail: String? = null

  /**
   * For example, email "a" with savedEmail "b", originalEmail "a" and emailChanged true gives
   * Loading, and with emailChanged false it gives Idle.
   */
  fun updateEmailState() {
    stateSubject.value = when {
      email.isEmpty() -> ChangeEmailState.Loading
      savedEmail == email -> ChangeEmailState.Loading
      savedEmail != email ->
        if (originalEmail == email && emailChanged) ChangeEmailState.Loading
        else ChangeEmailState.Idle
      else -> ChangeEmailState.Idle
    }
  }

}

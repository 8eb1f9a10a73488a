/*
 * Holds four text fields of a form and a request state, and checks from their current values
 * whether the form can be submitted.
 */
package unnamed

/**
 * View Model для отображения формы авторизации.
 */
internal class CredentialsFormViewModel(
	passwordRequirementProvider: PasswordRequirementProvider,
	private val schedulerProvider: SchedulerProvider,
	private val useCase: RatingStorage,
	private val resourcesManager: UseCaseHolder,
	private val converter: FormConverter
) : DisposableViewModel() {

	private val inputField: PasswordRequirement = passwordRequirementProvider.getPasswordRequirement()
	val firstField = BehaviorState("")
	val secondField = BehaviorState("")
	val thirdField = BehaviorState("")
	val fourthField = BehaviorState("")
	val stateHolder = StateHolder<RequestState<out Any>>(RequestState.Loading)
	val currentState: ChatState = stateHolder.observable as ChatState

		internal fun isFormValid(): Boolean {
			// The first field must have exactly the minimum length, not more: a minimum of 6
			// accepts only 6 characters.
			val statementValid = firstField.getValue().length == inputField.getValue().getMinLength()
			val contentValid = secondField.getValue().isNotEmpty()
			// In the Idle state the fourth field is required; in any other state, including the
			// initial Loading, the third one is.
			val extraValid = if (stateHolder.getValue() is RequestState.Idle) fourthField.getValue().isNotEmpty() else thirdField.getValue().isNotEmpty()
			return statementValid && contentValid && extraValid
		}
}

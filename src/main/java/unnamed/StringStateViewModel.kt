/*
 * A view model whose only member is a String StateHolder.
 */
package unnamed

class StringStateViewModel: BaseViewModel() {
    val state = StateHolder<String>("")
}

/*
 * A chat session that can be stopped, destroyed and given a HomeViewModel event forwarder.
 */
package unnamed

import ru.syrivel.lk.home.model.HomeViewModel

interface ChatSession {

	fun stop()

	fun destroy()

	fun setState(stateForwarder: HomeViewModel.ChatEventForwarder)

}

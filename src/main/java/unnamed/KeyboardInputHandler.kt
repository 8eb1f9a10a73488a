package unnamed

/** Receives the PIN keypad's keys: backspace (onLoaded) and a typed symbol (onError). */
interface KeyboardInputHandler {

    fun onLoaded()

    fun onError(str: String)
}

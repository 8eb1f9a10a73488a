/*
 * Either hidden, or an error with a message and a blocked flag.
 */
package unnamed

sealed class ErrorState {
    object Hidden : ErrorState()

    data class Error(val message: String, val isBlocked: Boolean) : ErrorState() {
        /**
         * Blocked gives 31 + message.hashCode(); not blocked gives message.hashCode() alone.
         */
        override fun hashCode(): Int = (if (isBlocked) 1 else 0) * 31 + message.hashCode()

        override fun toString(): String = "Error(isBlocked=$isBlocked, message=$message)"
    }
}

package unnamed

/** Kotlin's checks for Java callers that name them as Checks.x(..). */
object Checks {
    /** Throws as reading an unset lateinit property does. */
    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}

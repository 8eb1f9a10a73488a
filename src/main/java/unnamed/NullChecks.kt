/*
 * Throws as soon as a checked value is null, with two message styles: parameter checks throw
 * NullPointerException naming the parameter, and expression checks throw IllegalStateException
 * naming the expression. Most members only forward to checkNotNullParameter or
 * checkNotNullExpressionValue, so editing either of those two changes the exception and message
 * for every alias that forwards to it. The one-argument forms and both checkNotNull overloads
 * throw a bare NullPointerException instead. Every check returns normally when its value is
 * non-null.
 */
package unnamed

/**
 * The null checks that the compiled code runs on parameters and on values it got from elsewhere.
 * Each takes the name (of the parameter or expression) first and the value second.
 */
object NullChecks {

    /**
     * Returns Nothing, so it always throws. For example, the name "ehr" gives a message that ends
     * in "parameter ehr".
     */
    private fun parameterIsNull(name: String?): Nothing =
        throw NullPointerException("Parameter specified as non-null is null: parameter $name")

    /**
     * Unlike parameterIsNull, this throws IllegalStateException, so a catch of
     * NullPointerException does not see a failed expression check.
     */
    private fun valueIsNull(name: String?): Nothing = throw IllegalStateException("$name must not be null")

    @JvmStatic
    fun checkNotNullParameter(name: String?, value: Any?) { if (value == null) parameterIsNull(name) }

    @JvmStatic
    fun checkParameterNotNull(name: String?, value: Any?) = checkNotNullParameter(name, value)

    @JvmStatic
    fun checkParameter(name: String?, value: Any?) = checkNotNullParameter(name, value)

    @JvmStatic
    fun checkParameterIsNotNull(name: String?, value: Any?) = checkNotNullParameter(name, value)

    @JvmStatic
    fun requireParameter(name: String?, value: Any?) = checkNotNullParameter(name, value)

    @JvmStatic
    fun checkArgumentNotNull(name: String?, value: Any?) = checkNotNullParameter(name, value)

    /**
     * The message is only the name, with no prefix. A null name gives a NullPointerException whose
     * message is null.
     */
    @JvmStatic
    fun checkNotNull(name: String?, value: Any?) { if (value == null) throw NullPointerException(name) }

    @JvmStatic
    fun checkNotNull(value: Any?) { if (value == null) throw NullPointerException() }

    /**
     * The one-argument overload below does not go through valueIsNull; it throws
     * NullPointerException rather than IllegalStateException.
     */
    @JvmStatic
    fun checkNotNullExpressionValue(name: String?, value: Any?) { if (value == null) valueIsNull(name) }

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?) { if (value == null) throw NullPointerException() }

    @JvmStatic
    fun checkExpressionValueIsNotNull(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkExpressionValue(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkExpression(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkExpressionNotNull(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkValueNotNull(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkNotNullValue(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkValue(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun requireValue(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun requireNonNull(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    @JvmStatic
    fun checkSourceNotNull(name: String?, value: Any?) = checkNotNullExpressionValue(name, value)

    /** A @Provides method of the graph returned null. */
    @JvmStatic
    fun checkProvided(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Always throws. For example, the name "adapter" gives "lateinit property adapter has not been
     * initialized".
     */
    @JvmStatic
    fun throwUninitializedPropertyAccessException(name: String?): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    /**
     * Kotlin == is null-safe: two nulls are equal, and otherwise first.equals(second) decides.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

package unnamed

// Moved unchanged out of FragmentUtilsKt.kt: nothing in the tree uses it, and the types it names are missing.
/**
 * An empty optional gives a failure result. A value of another type throws ClassCastException.
 */
object PasswordChangeResultMapper : io.reactivex.functions.Function<Optional<*>, ResultWrapper<PasswordChangeResultModel>> {
    override fun apply(optional: Optional<*>): ResultWrapper<PasswordChangeResultModel> =
        if (!optional.hasValue()) FragmentUtils.failure("Optional value is null")
        else ResultWrapper.success(optional.value as PasswordChangeResultModel)
}

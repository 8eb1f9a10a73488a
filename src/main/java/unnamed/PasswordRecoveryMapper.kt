package unnamed

class PasswordRecoveryMapper<T : Any?, R : Any?> :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<PasswordRecoveryResultModel>, iA4t2Z7TUmuzB5bMdIVM7HRGgA<PasswordRecoveryResultModel>> {
    /**
     * A present value is cast and wrapped; an absent one yields FragmentUtils.failure with a fixed
     * message.
     */
    override fun apply(optional: NullableValue<PasswordRecoveryResultModel>): iA4t2Z7TUmuzB5bMdIVM7HRGgA<PasswordRecoveryResultModel> =
        if (optional.hasValue()) {
            iA4t2Z7TUmuzB5bMdIVM7HRGgA.EfcVhBKTa1o48OMCgwn4(
                optional.value as PasswordRecoveryResultModel
            )
        } else {
            FragmentUtils.failure("Optional value is null")
        }

    companion object {
        val INSTANCE = PasswordRecoveryMapper<Any?, Any?>()
    }
}

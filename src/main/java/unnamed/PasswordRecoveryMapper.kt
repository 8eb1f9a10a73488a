package unnamed

import io.reactivex.Single

class PasswordRecoveryMapper<T : Any?, R : Any?> :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<PasswordRecoveryResultModel>, Single<PasswordRecoveryResultModel>> {
    /**
     * A present value is cast and wrapped; an absent one yields FragmentUtils.failure with a fixed
     * message.
     */
    override fun apply(optional: NullableValue<PasswordRecoveryResultModel>): Single<PasswordRecoveryResultModel> =
        if (optional.hasValue()) {
            Single.just(
                optional.value as PasswordRecoveryResultModel
            )
        } else {
            FragmentUtils.failure("Optional value is null")
        }

    companion object {
        val INSTANCE = PasswordRecoveryMapper<Any?, Any?>()
    }
}

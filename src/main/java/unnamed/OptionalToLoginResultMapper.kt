package unnamed

import io.reactivex.Single

import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

internal class OptionalToLoginResultMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<Optional<LoginResultModel>, Single<LoginResultModel>>,
    gzUdeKL6qbB<Any?> {

    /**
     * An empty optional becomes singleError instead of passing null downstream.
     */
    override fun apply(optional: Optional<LoginResultModel>): Single<LoginResultModel> {
        return if (optional.isPresent) Single.just(
            optional.value as LoginResultModel
        ) else singleError("Optional value is null")
    }

    override fun iWxGtQnFK3Ejj4XQu0(): Any? {
        // Reading the field makes sure its holder class is initialized first.
        val list = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        return com.google.android.gms.internal.measurement.QD01ZPG6IWmCKmPd9.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .zProvqpaUMaefPSeh()
    }

    /**
     * MAPPER and SUPPLIER are separate instances of a class without fields, so either works.
     */
    companion object {
        @JvmField
        val MAPPER = OptionalToLoginResultMapper()

        @JvmField
        val SUPPLIER = OptionalToLoginResultMapper()
    }
}

package unnamed

import ru.syrivel.lk.domain.auth.regisration.esia.model.EsiaGetAuthorizationUrlResultModel

/**
 * Функция для преобразования из типа Optional в результат; пустой Optional даёт ошибку
 */
val optionalToSingleMapper = MapFunction { optional: Optional<*> ->
    when {
        // An empty Optional gives an error result. A present value of another type throws
        // ClassCastException at the cast.
        !optional.hasValue() -> ResultFactory.createError<EsiaGetAuthorizationUrlResultModel>(
            "Optional value is null"
        )
        else -> Result3.success(
            optional.value as EsiaGetAuthorizationUrlResultModel
        )
    }
}

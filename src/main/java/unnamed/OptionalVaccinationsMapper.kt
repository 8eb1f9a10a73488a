package unnamed

import unnamed.Single
import io.reactivex.functions.Function

/**
 * Преобразует [Optional] в [Single] со списком вакцинаций или в ошибку, если значения нет.
 */
class OptionalVaccinationsMapper<T, R> : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val optional: Optional<*> = o as Optional<*>
        // An empty Optional becomes a failure result, not a null value.
        val result: Any = if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            // If the value is not a VaccinationsListModel, the cast throws ClassCastException.
            Single.just(optional.value as VaccinationsListModel)
        }
        return result
    }

    companion object {
        @JvmField
        val INSTANCE = OptionalVaccinationsMapper<Any, Any>()
    }
}

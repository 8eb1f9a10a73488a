package unnamed

import io.reactivex.Single

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialityModel

class OptionalSpecialitiesMapper<T, R> : Pp9OWelMb3ZnnUiyKe1lsMOu<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        // Unchecked cast: an input that is not a NullableValue throws ClassCastException, and list
        // element types go unchecked.
        val optional: NullableValue<List<DoctorSpecialityModel>> =
            t as NullableValue<List<DoctorSpecialityModel>>
        // An empty value becomes a failure with a fixed message instead of a null list.
        return if (optional.hasValue()) Single.just(
            optional.value as List<DoctorSpecialityModel>
        ) else FragmentUtils.failure(
            "Optional value is null"
        )
    }

    companion object {
        @JvmField
        val INSTANCE: OptionalSpecialitiesMapper<Any?, Any?> = OptionalSpecialitiesMapper()
    }
}

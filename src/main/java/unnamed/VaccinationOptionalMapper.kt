package unnamed

object VaccinationOptionalMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<VaccinationFullModel?>, iA4t2Z7TUmuzB5bMdIVM7HRGgA<VaccinationFullModel>> {

    override fun apply(optional: NullableValue<VaccinationFullModel?>): iA4t2Z7TUmuzB5bMdIVM7HRGgA<VaccinationFullModel> =
        optional.run {
            // A present value is cast to VaccinationFullModel; an empty one becomes a failure
            // result, not an exception.
            if (hasValue()) iA4t2Z7TUmuzB5bMdIVM7HRGgA.EfcVhBKTa1o48OMCgwn4(optional.value as VaccinationFullModel)
            else failure("Optional value is null")
        }
}

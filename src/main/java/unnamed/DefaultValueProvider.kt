package unnamed

class DefaultValueProvider(
    converter: ErrorBodyConverter
) : ReadWriteState(converter) {

    /**
     * Every response maps to the Idle state, whatever it contains.
     */
    override fun mapResponse(response: ApiResponse): Any =
        ViewState4.Idle
}

package unnamed

internal class DataHolder3: ApiResponse2() {

    @JsonField("data")
    var data: String? = null
        /**
         * The private setter lets outside code read data but never reassign it.
         */
        private set

}

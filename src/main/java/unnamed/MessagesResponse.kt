package unnamed


class MessagesResponse : ApiResponse2() {

    /**
     * Every field here defaults to null, so readers must handle absent values.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX(value = "data")
    var data: MessagesData? = null

    class MessagesData {
        @jwmApF5SgRYOLAzhVn5OHSlX(value = "messages")
        var messages: List<MessageData>? = null

        @jwmApF5SgRYOLAzhVn5OHSlX(value = "hasNextMessage")
        var hasNextMessage: Boolean? = null
    }

}

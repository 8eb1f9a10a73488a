package unnamed


class ConfigResponse : ApiResponse2() {

    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    var data: ConfigData? = null

    /**
     * configs stays null when the field is missing from the payload.
     */
    class ConfigData {
        @jwmApF5SgRYOLAzhVn5OHSlX("configs")
        var configs: List<ConfigEntry>? = null
    }

    class ConfigEntry {
        @jwmApF5SgRYOLAzhVn5OHSlX("value")
        var value: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("key")
        var key: String? = null
    }
}

package unnamed


/**
 * Every field starts null, so readers must handle each value being absent.
 */
class FilterOption() {

    @jwmApF5SgRYOLAzhVn5OHSlX("available")
    var available: Boolean? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("description")
    var description: String? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("label")
    var label: String? = null
}

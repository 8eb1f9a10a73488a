package unnamed


import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
class MedicalBill(@field:jwmApF5SgRYOLAzhVn5OHSlX("id")
                  private var id: Long = 0,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("name")
                  private var name: String? = null,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("billCreationDate")
                  private var billCreationDate: Date? = null,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("price")
                  private var price: Float = 0f,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("amount")
                  private var amount: Float = 0f,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("discountAmount")
                  private var discountAmount: Float = 0f,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("totalPrice")
                  private var totalPrice: Float = 0f,
                  @field:jwmApF5SgRYOLAzhVn5OHSlX("servicesAmount")
                  private var servicesAmount: Float = 0f) {
    /**
     * The vars are private, so outside code reads values only through these getters.
     */
    val billId: Long
        get() = id

    /**
     * Returned as stored, never recomputed from price, amount or discountAmount.
     */
    val totalPrice2: Float
        get() = totalPrice

    val discountAmount2: Float
        get() = discountAmount

    /**
     * Null when no creation date was provided.
     */
    val creationDate: Date?
        get() = billCreationDate

    val billAmount: Float
        get() = amount

    val billName: String?
        get() = name

    val billPrice: Float
        get() = price

}

/*
 * Gson-mapped bill whose constructor fields match the JSON keys named in SerializedName. Every
 * parameter has a default of zero or null, which gives the class a no-argument constructor. The
 * fields stay private and are read through renamed getters, such as billId for id and creationDate
 * for billCreationDate.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import java.util.Date

class MedicalBill(@field:SerializedName("id")
                  private var id: Long = 0,
                  @field:SerializedName("name")
                  private var name: String? = null,
                  @field:SerializedName("billCreationDate")
                  private var billCreationDate: Date? = null,
                  @field:SerializedName("price")
                  private var price: Float = 0f,
                  @field:SerializedName("amount")
                  private var amount: Float = 0f,
                  @field:SerializedName("discountAmount")
                  private var discountAmount: Float = 0f,
                  @field:SerializedName("totalPrice")
                  private var totalPrice: Float = 0f,
                  @field:SerializedName("servicesAmount")
                  private var servicesAmount: Float = 0f) {
    /**
     * servicesAmount has no getter, so it can be read only inside this class.
     */
    val billId: Long
        get() = id

    val totalPrice2: Float
        get() = totalPrice

    val discountAmount2: Float
        get() = discountAmount

    val creationDate: Date?
        get() = billCreationDate

    val billAmount: Float
        get() = amount

    val billName: String?
        get() = name

    val billPrice: Float
        get() = price

}

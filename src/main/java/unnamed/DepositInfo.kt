package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositType

/**
 *  Application information about deposit
 */

class DepositInfo {

    /** Short name of payer */
    @SerializedName("payerShortName")
    val payerShortName: String? = null

    /** The contract number */
    @SerializedName("contractNumber")
    val contractNumber: String? = null

    /** Whether the deposit is available for payment */
    @SerializedName("availableForPayment")
    val availableForPayment = false

    /** current balance */
    @SerializedName("balanceAmount")
    val balanceAmount = 0F

    /** Whether the deposit is the user's own */
    @SerializedName("isOwn")
    val isOwn = false

    /** Information text for deposit users */
    @SerializedName("infoDepositUsers")
    val infoDepositUsers: String? = null

    /** List of patients, linking with contract */
    @SerializedName("patients")
    val patients: List<DepositPatient>? = null

    /** The type of deposit */
    @SerializedName("depositType")
    val depositType: PaymentsDepositType? = null

    /** the contract identifier */
    @SerializedName("contractId")
    val contractId = 0L

    /** The amount paid in advance */
    @SerializedName("advanceAmount")
    val advanceAmount: Float? = null

    /** The amount for services */
    @SerializedName("servicesAmount")
    val servicesAmount: Float? = null

    /** True если баланс, суммы авансов и услуг по этому депозиту доступны для отображения в UI */
    @SerializedName("depositDetailsEnabled")
    val depositDetailsEnabled = false

    /** Full name of payer */
    @SerializedName("payerFullName")
    val payerFullName: String? = null

    /* A patient linked to the deposit */
    class DepositPatient {
        /** Short name */
        @SerializedName("shortName")
        private val shortName: String? = null

        /** Full name */
        @SerializedName("fullName")
        val fullName: String? = null
    }
}

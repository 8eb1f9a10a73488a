package unnamed


import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositType

/**
 *  Application information about deposit
 */

class DepositInfo {

    /** Short name of payer */
    @jwmApF5SgRYOLAzhVn5OHSlX("payerShortName")
    val payerShortName: String? = null

    /** The contract number */
    @jwmApF5SgRYOLAzhVn5OHSlX("contractNumber")
    val contractNumber: String? = null

    /** Whether the deposit is available for payment */
    @jwmApF5SgRYOLAzhVn5OHSlX("availableForPayment")
    val availableForPayment = false

    /** current balance */
    @jwmApF5SgRYOLAzhVn5OHSlX("balanceAmount")
    val balanceAmount = 0F

    /** Whether the deposit is the user's own */
    @jwmApF5SgRYOLAzhVn5OHSlX("isOwn")
    val isOwn = false

    /** Information text for deposit users */
    @jwmApF5SgRYOLAzhVn5OHSlX("infoDepositUsers")
    val infoDepositUsers: String? = null

    /** List of patients, linking with contract */
    @jwmApF5SgRYOLAzhVn5OHSlX("patients")
    val patients: List<DepositPatient>? = null

    /** The type of deposit */
    @jwmApF5SgRYOLAzhVn5OHSlX("depositType")
    val depositType: PaymentsDepositType? = null

    /** the contract identifier */
    @jwmApF5SgRYOLAzhVn5OHSlX("contractId")
    val contractId = 0L

    /** The amount paid in advance */
    @jwmApF5SgRYOLAzhVn5OHSlX("advanceAmount")
    val advanceAmount: Float? = null

    /** The amount for services */
    @jwmApF5SgRYOLAzhVn5OHSlX("servicesAmount")
    val servicesAmount: Float? = null

    /** True если баланс, суммы авансов и услуг по этому депозиту доступны для отображения в UI */
    @jwmApF5SgRYOLAzhVn5OHSlX("depositDetailsEnabled")
    val depositDetailsEnabled = false

    /** Full name of payer */
    @jwmApF5SgRYOLAzhVn5OHSlX("payerFullName")
    val payerFullName: String? = null

    /* A patient linked to the deposit */
    class DepositPatient {
        /** Short name */
        @jwmApF5SgRYOLAzhVn5OHSlX("shortName")
        private val shortName: String? = null

        /** Full name */
        @jwmApF5SgRYOLAzhVn5OHSlX("fullName")
        val fullName: String? = null
    }
}

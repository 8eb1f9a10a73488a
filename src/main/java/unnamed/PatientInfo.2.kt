package unnamed

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

/**
 * Every field, including birthDate, is nullable, and none has a getter in this class.
 */
class PatientInfo(
    @jwmApF5SgRYOLAzhVn5OHSlX("name") private val firstName: String?,
    @jwmApF5SgRYOLAzhVn5OHSlX("surname") private val lastName: String?,
    @jwmApF5SgRYOLAzhVn5OHSlX("patronymic") private val patronymic: String?,
    @jwmApF5SgRYOLAzhVn5OHSlX("email") private val email: String?,
    @jwmApF5SgRYOLAzhVn5OHSlX("phone") private val phone: String?,
    @tdQlloh32q6rcWCxtCcxgeD(EhrBirthDateTypeAdapter::class)
    @jwmApF5SgRYOLAzhVn5OHSlX("birthday") private val birthDate: Date?
)

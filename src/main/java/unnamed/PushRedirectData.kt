/*
 * Holds push message fields and has no behaviour of its own; every field is read-only and
 * nullable, and as a plain class its instances compare by identity.
 */
package unnamed

import java.util.Date

import ru.syrivel.lk.domain.push.model.messages.GeneralPushMessageModel

class PushRedirectData(

        val userId: Long?,
        val doctorId: Long?,
        val doctorName: String?,
        val clinicId: Long?,
        val appointmentId: Long?,
        val title:String?,
        val sendDate: Date?,
        val message:String?,
        val redirectSection: GeneralPushMessageModel.RedirectSectionType?,
        val imageUrl: String?)

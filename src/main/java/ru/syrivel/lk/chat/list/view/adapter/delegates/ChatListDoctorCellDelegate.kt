package ru.syrivel.lk.chat.list.view.adapter.delegates

import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.cell_chat_list_doctor.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ChatDoctorCell
import unnamed.ChatItemModel
import unnamed.DoctorPhotoUrlResolver
import unnamed.RoundPhotoTransform
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

/**
 * A chat of the chat list: the doctor's photo (loaded as the conversation screen loads it: formatTime(doctorId, true)
 * is the photo URL), name and specialities for the cell's patient type, the latest message, the unread count and a
 * badge while the chat has a survey trigger. A click opens the chat.
 */
class ChatListDoctorCellDelegate(
    private val glideUrlBuilder: GlideUrlBuilder,
    private val onChatClick: (ChatItemModel) -> Unit,
    private val doctorPhotoUrlResolver: DoctorPhotoUrlResolver
) : BaseViewHolderAdapter<ChatDoctorCell>(R.layout.cell_chat_list_doctor) {

    override fun onBindCell(cell: ChatDoctorCell, viewHolder: CellViewHolder) {
        val chat = cell.model
        viewHolder.itemView.run {
            Glide.with(this)
                .load(glideUrlBuilder.buildUrl(doctorPhotoUrlResolver.formatTime(chat.doctor.doctorId, true)))
                .placeholder(R.drawable.ic_doctor_photo_thumb)
                .error(R.drawable.ic_doctor_photo_thumb)
                .transform(RoundPhotoTransform())
                .into(chatListDoctorPhoto)
            chatListDoctorName.text = chat.doctor.fullName
            chatListDoctorSpeciality.text =
                joinDoctorSpecialities(chat.doctor.speciality?.specialitiesFor(cell.patientType ?: PatientType.ADULT).orEmpty())
            chatListLatestMessage.text = chat.latestMessage
            chatListUnreadCount.text = chat.unreadMessageCount.toString()
            chatListUnreadCount.setVisibleOrGone(chat.unreadMessageCount > 0)
            chatListSurveyBadge.setVisibleOrGone(chat.surveyTrigger != null)
            setOnClick { onChatClick(chat) }
        }
    }
}

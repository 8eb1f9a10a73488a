/*
 * Binds referral cards in a list: per cell it counts done referrals, derives a progress value and
 * label, sets up the ReferralCard, gives the last card bottom spacing and reloads the doctor
 * photo.
 */
package unnamed

import com.bumptech.glide.Glide
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel
import ru.syrivel.lk.referrals.list.view.ReferralCard
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setMarginsRelative

class ReferralsAdapter2(
    val onClick: (ReferralModel) -> Unit,
    val imageLoader: DoctorPhotoLoader,
    val dateFormatter: DateTimeFormatter
) : BaseViewHolderAdapter<ReferralsCardCell>(R.layout.cell_referrals_card) {

    override fun onBindCell(cell: ReferralsCardCell, viewHolder: CellViewHolder) {
        val readyReferrals = cell.referrals.count { it.isDone }
        // True when at least one referral is done; it is passed as isCollapsed.
        val newReferrals = cell.referrals.any { it.isDone }
        // Truncation happens before multiplying: with 3 referrals 100f/3 becomes 33, so 2 done
        // gives 66 and 3 give 99; with none, Infinity becomes Int.MAX_VALUE times 0, giving 0.
        val progress = (100f / cell.referrals.size).toInt() * readyReferrals

        val consultations = viewHolder.itemView.context.getString(
            R.string.referrals_done,
            readyReferrals,
            cell.referrals.size
        )

        viewHolder.itemView.findViewById<ReferralCard>(R.id.referralListCard)
            .apply {
                setup(
                    doctorText = cell.doctorBlockText.orEmpty(),
                    specialityText = cell.specialityBlockText.orEmpty(),
                    isCollapsed = newReferrals,
                    topMargin = cell.position,
                    progress = progress,
                    progressInfo = consultations,
                    onReferralClick = onClick,
                    referrals = cell.referrals,
                    dateTimeFormatter = dateFormatter
                )
            }
            .apply {
                // Only the last cell gets 24dp bottom margin; others are set to 0 because views
                // are recycled.
                setMarginsRelative(
                    bottom = if (cell.isLast) viewHolder.itemView.dpToPx(24) else 0
                )
            }
            .apply {
                // Clears any earlier Glide request on the recycled image view before loading this
                // cell's photo.
                Glide.with(doctorImage).clear(doctorImage)
                imageLoader.loadPhoto(cell.doctorPhotoUrl, doctorImage)
            }
    }

    override fun onAttached(viewHolder: CellViewHolder) {
        super.onAttached(viewHolder)
    }
}

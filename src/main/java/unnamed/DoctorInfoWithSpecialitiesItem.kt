/*
 * Binds a doctor row. It applies the dp paddings given at construction to the top and bottom of
 * the container and fills in the name and speciality text. It then either loads the photo through
 * the DoctorPhotoLoader or hides the image when the URL is empty.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import androidx.annotation.Dimension as Dp
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class DoctorInfoWithSpecialitiesItem(
	private val imageLoader: DoctorPhotoLoader,
	@Dp private val topPadding: Int,
	@Dp private val bottomPadding: Int
): BaseViewHolderAdapter<Countable>(R.layout.cell_doctor_info_with_specialities) {
	override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
		item as DoctorInfoWithSpecialitiesCell
		holder as CellViewHolder

		val itemView = holder.itemView

		val containerView = itemView.findViewById<ConstraintLayout>(R.id.doctorContainer)

		// The local names are crossed twice: `top` holds bottomPadding and `bottom` holds
		// topPadding. Because `bottom` is passed in the top slot, topPadding (for example 8 dp,
		// converted to pixels) still ends up at the top and bottomPadding at the bottom. Left and
		// right padding keep their layout values.
		val top = itemView.dpToPx(bottomPadding)
		val bottom = itemView.dpToPx(topPadding)
		containerView.setPadding(
			containerView.paddingLeft,
			bottom,
			containerView.paddingRight,
			top
		)

		itemView.findViewById<AppCompatTextView>(R.id.doctorNameTextView).text = item.doctorName

		itemView.findViewById<AppCompatTextView>(R.id.doctorSpecialityTextView).text = item.specialityBlockText


		val doctorProfilePhotoUrl = item.doctorPhotoUrl

		// StringUtils.isEmpty decides whether there is a photo to load.
		if (!StringUtils.isEmpty(doctorProfilePhotoUrl)) {
			val imageView = itemView.findViewById<AppCompatImageView>(R.id.doctorImageView)
			// The image is made visible again because a recycled row may have been hidden by the
			// else branch.
			imageView.setVisible()
			val doctorPhotoView = itemView.findViewById<AppCompatImageView>(R.id.doctorImageView)
			imageLoader.loadPhoto(doctorProfilePhotoUrl, doctorPhotoView)

		} else {
			val imageView = itemView.findViewById<AppCompatImageView>(R.id.doctorImageView)
			imageView.setGone()
		}
	}
}

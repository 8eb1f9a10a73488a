package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the schedule's doctor rating dialog (ScheduleDoctorRatingDialogFragment) shows: its title and its description. */
@Parcelize
class RatingDialogData(@JvmField val title: String, @JvmField val description: String) : Parcelable

package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The navigation sheet's argument: the counts its referral and finance badges show. */
@Parcelize
class State(val referralsCount: Int, val financeCount: Int) : Parcelable

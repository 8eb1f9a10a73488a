package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.avapeter.selfservice.R

/**
 * One common-health step of the post-covid test (PostCovidCommonHealthStepCellDelegate): its question and picture,
 * and the points group that a "yes" adds to the answers.
 */
data class HealthStepData(
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int,
    val pointsGroup: PointsGroup
) : Countable {

    @StringRes
    val titleRes = R.string.postcovid_common_health_step_title

    val payload: PointsGroup get() = pointsGroup

    override fun count(): Int = R.layout.cell_postcovid_common_health_step
}

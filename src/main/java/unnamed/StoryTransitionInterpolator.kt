package unnamed

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The easing of the stories' shared-element transition (fast out, slow in). */
class StoryTransitionInterpolator : Interpolator by FastOutSlowInInterpolator()

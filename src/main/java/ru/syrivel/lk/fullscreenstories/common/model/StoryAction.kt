/*
 * Sealed Parcelable base: each story action may carry an analytic event.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcelable

sealed class StoryAction : Parcelable {
    abstract val analyticEvent: StoryAnalyticEvent?
}

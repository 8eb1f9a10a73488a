/*
 * Sealed Parcelable base: each story group exposes a transition name and stories.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcelable

sealed class GroupMetadata : Parcelable {
    abstract val transitionName: String
    abstract val stories: List<FullScreenStory>
}

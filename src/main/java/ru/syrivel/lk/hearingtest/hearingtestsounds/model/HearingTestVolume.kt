/*
 * Each volume level carries a Float value, from 1.0 down to 0.03.
 */
package ru.syrivel.lk.hearingtest.hearingtestsounds.model

enum class HearingTestVolume(val value: Float) {
    VOLUME_100(1.0f),
    VOLUME_75(0.32f),
    VOLUME_50(0.1f),
    VOLUME_25(0.03f)
}

package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import ru.avapeter.selfservice.R

import unnamed.ContentSection
import unnamed.DoctorRecommendationCell
import unnamed.GeneralDoctorRecommendedCell

/* The doctor cell's fields under the names the delegate and the click actions read. */

/** The cell's kind: its action. */
internal val DoctorRecommendationCell.type: GeneralDoctorRecommendedCell.Type
    get() = GeneralDoctorRecommendedCell.Type.valueOf(action.name)

/** The card's header picture (a placeholder: the cells builder's pictures are not in the tree). */
internal val DoctorRecommendationCell.iconRes: Int
    get() = R.drawable.ic_doctor_photo_thumb

internal val DoctorRecommendationCell.sections: List<ContentSection>
    get() = description

internal val DoctorRecommendationCell.bookingWebUrl: String?
    get() = text

/** The cell's block, reported with each of its taps. */
internal val DoctorRecommendationCell.link: String
    get() = text ?: action.name

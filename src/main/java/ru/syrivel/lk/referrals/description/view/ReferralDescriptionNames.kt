package ru.syrivel.lk.referrals.description.view

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription
import ru.syrivel.lk.referrals.description.arguments.ReferralDescriptionArguments

/**
 * The names the description dialog uses for what its arguments hold: the texts are the description; its sections in
 * order (purpose, process, preparation) are the description's title, subtitle and body, and the survey it offers is
 * the fourth field (the decision detail clears it there once the survey is answered: requireValidReferral).
 */
internal val ReferralDescriptionArguments.texts: ReferralDescription get() = description

internal val ReferralDescription.purpose: String get() = title.orEmpty()

internal val ReferralDescription.processInfo: String get() = subtitle.orEmpty()

internal val ReferralDescription.preparation: String get() = body.orEmpty()

internal val ReferralDescription.survey: String? get() = footnote

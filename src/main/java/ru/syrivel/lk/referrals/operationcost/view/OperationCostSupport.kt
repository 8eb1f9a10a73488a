package ru.syrivel.lk.referrals.operationcost.view

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralPriceModel
import ru.syrivel.lk.referrals.operationcost.arguments.OperationCostArguments
import unnamed.EventTrackingDelegate

// The operation cost screen names its arguments', the referral's and its view model's members this way.

internal val OperationCostArguments.referralDetail get() = model
/** The price range's lower bound. */
internal val ReferralPriceModel.amount get() = from
/** The prepayment share of the operation's cost, in percent. */
internal val ReferralDetailModel.percent get() = percentOperationsCost

internal val EventTrackingDelegate.analyticsEvent get() = eventTracker

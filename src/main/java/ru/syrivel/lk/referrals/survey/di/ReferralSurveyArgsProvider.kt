/*
 * Supplies the survey dialog's arguments. It reads the parcelable stored under "_ARG_KEY" in the
 * dialog fragment's arguments bundle through TokenRetriever, then casts it to
 * ReferralSurveyDialogArguments.
 */
package ru.syrivel.lk.referrals.survey.di

import android.os.Parcelable
import ru.syrivel.lk.referrals.survey.args.ReferralSurveyDialogArguments
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyDialogFragment
import unnamed.TokenRetriever

class ReferralSurveyArgsProvider(
    private val fragment: ReferralSurveyDialogFragment,
    private val dialogFragment: ReferralSurveyDialogFragment,
) :
    () -> ReferralSurveyDialogArguments {
    override fun invoke(): ReferralSurveyDialogArguments {
        val bundle = dialogFragment.arguments
        val parcelable: Parcelable? = if (bundle != null) {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle and a missing entry both end here with an IllegalArgumentException that
        // names the arguments class. If the entry has another type, the cast below throws a
        // ClassCastException.
        requireNotNull(parcelable) { ReferralSurveyDialogArguments::class.java.name + " not found in bundle" }
        return parcelable as ReferralSurveyDialogArguments
    }
}

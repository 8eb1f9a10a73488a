/*
 * Shows the intro screen of the emotional state test. When its view is created, it marks the badge
 * as viewed for the selected EHR and sets up a toolbar with an up button. When the next button is
 * tapped, it sends the patient data from its own arguments to the questions screen. The arguments
 * are read only at that tap, so a bad bundle fails there and not when the screen opens.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import io.reactivex.rxkotlin.subscribeBy

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_emotional_state_test_common_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.arguments.EmotionalStateTestCommonInfoArguments
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.arguments.EmotionalStateTestQuestionsArguments

import timber.log.Timber

import unnamed.BadgeInteractor
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.setOnClick

class EmotionalStateTestCommonInfoFragment : BaseFragment() {

    /**
     * Assigned by injection from provideViewModel, and it must be set before onViewCreated.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BadgeInteractor

    override val layoutResId: Int = R.layout.fragment_emotional_state_test_common_info

    // Arguments parcelable from the fragment bundle; fails when it is missing
    val lazyArguments = lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A null bundle and a missing key both end here with IllegalArgumentException. A
        // parcelable of another type gets past this check and fails at the cast with
        // ClassCastException.
        requireNotNull(parcelable) {
            "${EmotionalStateTestCommonInfoArguments::class.java.name} not found in bundle"
        } as EmotionalStateTestCommonInfoArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every onViewCreated, so each return to the view marks the badge again. The
        // EHR is fetched on the io scheduler and then passed to markViewed. Errors are only
        // logged, and completion does nothing.
        viewModel.run {
            untilCleared(
                getSelectedEhrUseCase
                    .execute()
                    .subscribeOn(schedulers.io())
                    .flatMapCompletable { ehr -> newBadgeRepository.markViewed(ehr) }
                    .subscribeBy(
                        onComplete = DO_NOTHING,
                        onError = Timber::e
                    )
            )
        }

        setupToolbar(emotionalStateTestCommonInfoToolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        emotionalStateTestCommonInfoNextButton.setOnClick {
            // The questions screen gets only the patient data from this screen's arguments,
            // wrapped in its own arguments type under a fixed key.
            findNavController().navigate(
                R.id.action_emotional_state_test_common_info_to_questions,
                bundleOf(
                    "EmotionalStateTestQuestionsFragment_ARG_KEY" to
                        EmotionalStateTestQuestionsArguments(lazyArguments.value.patientData)
                ),
                null,
                null,
            )
        }
    }
}

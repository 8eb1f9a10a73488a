/*
 * Runs the hearing-test sound check screen, where radio buttons play three sample sounds at four
 * volume levels each through one shared MediaPlayer. When the activity is created the music stream
 * is preset to half its maximum volume, and when the view is created a profile preload starts in
 * the background. Each tap resets the player, loads the chosen raw resource, sets its volume and
 * prepares it asynchronously. The player is reset on pause and released on destroy. The next
 * button forwards the patient data from this fragment's arguments to the questions screen.
 */
package ru.syrivel.lk.hearingtest.hearingtestsounds.view

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.hearingtest.hearingtestquestions.arguments.HearingTestQuestionsArguments
import ru.syrivel.lk.hearingtest.hearingtestsounds.model.HearingTestVolume

import unnamed.HearingTestPreparedListener
import unnamed.HearingTestSoundsViewModel
import unnamed.PlayerCompletionListener
import unnamed.ResourceProvider
import unnamed.setOnClick

class HearingTestSoundsFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0

        /**
         * Takes the fragment as a parameter so the companion can reach its private player. Each
         * call first resets the player, so a new source can be set whatever the previous call left
         * it doing. The file descriptor is closed right after setDataSource. The same volume value
         * is applied to both the left and right channels.
         */
        private fun playRawSound(fragment: HearingTestSoundsFragment, rawId: Int, volume: HearingTestVolume) {
            try {
                val afd = fragment.requireActivity().resources.openRawResourceFd(rawId)
                // If no descriptor is returned, the tap does nothing and the previous sound stays
                // stopped by nothing.
                if (afd != null) {

                    fragment.player.apply {
                        reset()
                        setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
                        afd.close()
                        setVolume(volume.value, volume.value)
                        // Preparation completes asynchronously and is reported to the prepared
                        // listener attached when the player was built. A tap before then resets
                        // the player again.
                        prepareAsync()
                    }
                }
            } catch (throwable: Throwable) {
                throw throwable
            }
        }
    }

    @Inject
    lateinit var viewModel: HearingTestSoundsViewModel

    @Inject
    lateinit var router: ResourceProvider
    override val layoutResId: Int = R.layout.fragment_hearing_test_sounds

    /**
     * The bundle key is built from the class name, so it reads as
     * "HearingTestSoundsFragment_ARG_KEY". Because the value is lazy, a missing argument throws
     * only on first access, which in this code is the next-button tap.
     */
    private val questionsArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<HearingTestQuestionsArguments>(javaClass.simpleName + "_ARG_KEY")
                ?: throw IllegalArgumentException(HearingTestQuestionsArguments::class.java.name + " not found in bundle")
    }
    /**
     * There is one player per fragment instance, and its listeners are given the player itself.
     */
    private val player = MediaPlayer().apply {
        setOnPreparedListener(HearingTestPreparedListener(this))
        setOnCompletionListener(PlayerCompletionListener(this))
    }

    /**
     * Registers the screen's progress event with the analytics listener and returns false.
     */
    override fun showLoading(): Boolean {
        viewModel.eventTracker.setListener(
                AnalyticsEventsFactory.testHearingProgress("Экран \"Палетка\""))
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Preset the music stream to half of its maximum volume
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The result is truncated, so a maximum of 15 gives 7. Flag 0 changes the volume without
        // showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.5).toInt(), 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preload starts again each time the view is recreated.
        preloadingProfile()

        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) { setDisplayHomeAsUpEnabled(true) }

        // Twelve buttons cover three sounds at four levels. Every tap restarts playback of its
        // sound from the beginning, even on a button that is already checked.
        view.findViewById<AppCompatRadioButton>(R.id.birdSoundVolumeLowRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_birds_forest, HearingTestVolume.VOLUME_25)
        }
        view.findViewById<AppCompatRadioButton>(R.id.birdSoundVolumeMediumRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_birds_forest, HearingTestVolume.VOLUME_50)
        }
        view.findViewById<AppCompatRadioButton>(R.id.birdSoundVolumeHighRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_birds_forest, HearingTestVolume.VOLUME_75)
        }
        view.findViewById<AppCompatRadioButton>(R.id.birdSoundVolumeDefaultRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_birds_forest, HearingTestVolume.VOLUME_100)
        }


        view.findViewById<AppCompatRadioButton>(R.id.windSoundVolumeLowRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_wind, HearingTestVolume.VOLUME_25)
        }
        view.findViewById<AppCompatRadioButton>(R.id.windSoundVolumeMediumRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_wind, HearingTestVolume.VOLUME_50)
        }
        view.findViewById<AppCompatRadioButton>(R.id.windSoundVolumeHighRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_wind, HearingTestVolume.VOLUME_75)
        }
        view.findViewById<AppCompatRadioButton>(R.id.windSoundVolumeDefaultRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_wind, HearingTestVolume.VOLUME_100)
        }


        view.findViewById<AppCompatRadioButton>(R.id.tunnelSoundVolumeLowRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_tunnel, HearingTestVolume.VOLUME_25)
        }
        view.findViewById<AppCompatRadioButton>(R.id.tunnelSoundVolumeMediumRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_tunnel, HearingTestVolume.VOLUME_50)
        }
        view.findViewById<AppCompatRadioButton>(R.id.tunnelSoundVolumeHighRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_tunnel, HearingTestVolume.VOLUME_75)
        }
        view.findViewById<AppCompatRadioButton>(R.id.tunnelSoundVolumeDefaultRadioButton).setOnClick {
            playRawSound(this, R.raw.hearing_test_tunnel, HearingTestVolume.VOLUME_100)
        }

        // The next fragment reads its arguments under its own key, so only the patient data is
        // carried forward.
        view.findViewById<AppCompatButton>(R.id.nextButton).setOnClick {
            findNavController().navigate(R.id.action_hearing_test_sounds_info_to_questions,
                    bundleOf("HearingTestQuestionsFragment_ARG_KEY" to
                            HearingTestQuestionsArguments(questionsArguments.patientData)))
        }
    }

    // Loads the selected profile in the background; the subscription lives until the view model is cleared
    private fun preloadingProfile() {
        // Each emitted item is passed to preloadProfile. Errors are swallowed, so a failed preload
        // leaves the screen unchanged.
        val disposable = viewModel.getSelectedEhrUseCase.pagedInfections()
                .subscribeOn(viewModel.schedulers.referralSource)
                .flatMapCompletable { viewModel.preloadProfile(it) }
                .subscribeBy(
                        onError = { DO_NOTHING() },
                        onComplete = {}
                )
        // Tying the subscription to the view model keeps it alive across view recreation until the
        // view model is cleared.
        viewModel.untilCleared(disposable)
    }

    override fun onPause() {
        super.onPause()
        // Reset stops any playing sound when the screen leaves the foreground. The next tap sets
        // up the player again.
        player.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so release belongs in onDestroy and not
        // in onPause.
        player.release()
    }
}

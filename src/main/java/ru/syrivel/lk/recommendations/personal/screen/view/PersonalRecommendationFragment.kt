/*
 * Builds a personal recommendation screen from the target group in the screen arguments. The group
 * selects one of four views: a vaccination block, a massage block, a somnology block, or an
 * animated check-up sequence followed by a check-up offer. onViewCreated reads args, passes the
 * group's banner-show event to eventTracker, sets up the toolbar, observes viewModel.refreshStream
 * and inflates the group's layout into rootLayout. For the four check-up groups it also starts a
 * six-tick timer whose values 0 to 5 match the branches of the refreshStream observer, and the
 * last branch fills and reveals the offer. Button clicks go through the companion helpers, which
 * read this fragment's fields, and the call-request dialog reports back through onPositiveClick.
 */
package ru.syrivel.lk.recommendations.personal.screen.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import io.reactivex.internal.observers.ConsumerSingleObserver

import java.util.concurrent.TimeUnit

import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.custom.AnimatedCheckBoxView
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender
import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationTargetGroup
import ru.syrivel.lk.recommendations.personal.screen.arguments.PersonalRecommendationScreenArguments

import unnamed.AnalyticsTracker
import unnamed.AppointmentAnalyticsEvents
import unnamed.AppointmentPatientViewModel
import unnamed.BookingDestinationBuilder
import unnamed.ChatFragmentObserver
import unnamed.CompletableSubscriber
import unnamed.ErrorAction
import unnamed.ErrorConsumer
import unnamed.HomeTabIntents
import unnamed.LiveDataHolder
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.ResultConsumer
import unnamed.RxObservable
import unnamed.RxSchedulers
import unnamed.SessionService
import unnamed.StepConsumer
import unnamed.ViewUtils
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.getQuantityText
import unnamed.inflateView
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.showInfoDialog

/**
 * Also acts as the listener for info dialogs, but only the positive click with request code
 * 200015, used by the check-up call dialog, does anything.
 */
class PersonalRecommendationFragment :
    BaseFragment(),
    InfoDialogFragment.InfoDialogListener {

    /**
     * The helpers are static and take the fragment as a parameter, so its lateinit fields and args
     * must be ready by the time a button click reaches them.
     */
    companion object {

        /**
         * Value of the first animation step; the timer starts counting at 0, so the gender
         * checkbox is animated on the first tick.
         */
        const val initialStep = 0

        /**
         * Records two events per click: a fixed event on googleAnalyticsEventTracker, then a
         * group-specific one on eventTracker. Every action button on this screen calls it before
         * doing its own work.
         */
        @JvmStatic
        fun trackTargetGroupClick(personalRecommendationFragment: PersonalRecommendationFragment) {

            personalRecommendationFragment.googleAnalyticsEventTracker.trackEvent(AppointmentAnalyticsEvents.recommendedBlockToObEvent)

            // Uses the same group-to-creative mapping as the banner-show block in onViewCreated,
            // so UPPER_MIDDLE_FEMALE, for example, reports CHECK_UP in both places. A new group
            // has to be added to both.
            when (personalRecommendationFragment.args.profile.targetGroup) {
                PersonalRecommendationTargetGroup.YOUNG -> {
                    personalRecommendationFragment.eventTracker.trackEvent(
                        AnalyticsEventsFactory.recommendationTargetGroupClick(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.VACCINATION
                        )
                    )
                }

                PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN -> {
                    personalRecommendationFragment.eventTracker.trackEvent(
                        AnalyticsEventsFactory.recommendationTargetGroupClick(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.MASSAGE
                        )
                    )
                }

                PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE,
                PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE,
                PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE,
                PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE -> {
                    personalRecommendationFragment.eventTracker.trackEvent(
                        AnalyticsEventsFactory.recommendationTargetGroupClick(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.CHECK_UP
                        )
                    )
                }

                PersonalRecommendationTargetGroup.GROWN -> {
                    personalRecommendationFragment.eventTracker.trackEvent(
                        AnalyticsEventsFactory.recommendationTargetGroupClick(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.SOMNOLOGY
                        )
                    )
                }
            }
        }

        /**
         * Opens the appointment tab preset for an offline first visit to a doctor of the given
         * speciality. It does nothing when the view model has no patient data or when no nav host
         * provider is found.
         */
        @JvmStatic
        fun openBookingWithSpeciality(
            personalRecommendationFragment: PersonalRecommendationFragment,
            doctorSpeciality: String
        ) {
            // patientData is nullable; when it is null the click has no effect and shows no
            // message.
            personalRecommendationFragment.viewModel.patientData?.let { patientData ->

                val booking = personalRecommendationFragment.bookingDestinationBuilderFactory.get()
                    .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                // A fresh builder comes from the provider on each call and is tagged with the
                // BANNER confirmation source.
                booking.setPatient(patientData)
                booking.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                // Only the speciality is set; the second argument of AppointmentDoctorData is left
                // null.
                booking.doctor = AppointmentDoctorData(doctorSpeciality, null)
                // The record type is fixed to "FIRST" and the expected record type is cleared.
                booking.recordType = "FIRST"
                booking.recordTypeExpected = null
                booking.setAnalyticsEvent(AppointmentAnalyticsEvents.somnologistMassagistToConfirmationEvent)
                booking.setSecondaryAnalyticsEvent(AppointmentAnalyticsEvents.recommendationTapEvent)
                // build() runs only after every setter above, so all of these settings are in
                // place when the destinations are produced.
                val destinations = booking.build()

                // findNavHostProvider may return null, in which case the safe call skips opening
                // the tab.
                ViewUtils.findNavHostProvider(personalRecommendationFragment)
                    ?.openTab(personalRecommendationFragment.homeTabSwitcher.get().makeAppointmentIntent(destinations))
            }
        }
    }

    /**
     * These fields are lateinit and assigned outside this class, so reading one before it is set
     * throws UninitializedPropertyAccessException. eventTracker receives the banner-show event in
     * onViewCreated and the group click event in trackTargetGroupClick.
     */
    lateinit var eventTracker: SessionService
    /**
     * Supplies patientData, refreshStream, the schedulers, untilCleared and the interactor and
     * repository used by the buttons.
     */
    lateinit var viewModel: AppointmentPatientViewModel
    /**
     * Kept as a Provider so each booking gets its own builder from get().
     */
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>
    lateinit var homeTabSwitcher: Provider<HomeTabIntents>
    lateinit var resourcesManager: ResourceProvider
    lateinit var googleAnalyticsEventTracker: AnalyticsTracker

    /**
     * The fragment view is expected to hold rootLayout and toolbar, which are looked up in it by
     * id.
     */
    override val layoutResId: Int = R.layout.fragment_personal_recommendation

    /**
     * Looked up on every access instead of being cached, and requireView() throws if it is called
     * outside the view's lifetime.
     */
    val rootLayout: FrameLayout
        get() = requireView().findViewById(R.id.rootLayout)

    /**
     * Only resolves after the check-up animation layout has been added to rootLayout, which
     * happens only for the four check-up groups.
     */
    val checkupAnimationRoot: ConstraintLayout
        get() = requireView().findViewById(R.id.personalRecommendationCheckupAnimationRoot)

    /**
     * Uses the same lookup pattern for the check-up offer, which starts hidden and is shown by the
     * last animation step.
     */
    val checkupRoot: ScrollView
        get() = requireView().findViewById(R.id.personalRecommendationCheckupRoot)

    /**
     * Parsed once, on first access. LazyThreadSafetyMode.NONE means there is no locking, so it is
     * read here only from lifecycle and click callbacks.
     */
    val args: PersonalRecommendationScreenArguments by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.let {
            // Reads the parcelable stored under "_ARG_KEY". A missing bundle and a null result
            // both end in an IllegalArgumentException that names the arguments class.
            getParcelableArgument<PersonalRecommendationScreenArguments>(this, "_ARG_KEY", it)
        } ?: throw IllegalArgumentException(
            "${PersonalRecommendationScreenArguments::class.java.name} not found in bundle"
        )) as PersonalRecommendationScreenArguments
    }

    /**
     * Sets everything up in a single pass; nothing is restored from savedInstanceState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the group's banner-show event to eventTracker.setErrorListener. YOUNG maps to
        // VACCINATION, MIDDLE_WITHOUT_CHILDREN to MASSAGE, the four family and upper-middle groups
        // to CHECK_UP, and GROWN to SOMNOLOGY.
        when (args.profile.targetGroup) {

                PersonalRecommendationTargetGroup.YOUNG -> {
                    eventTracker.setErrorListener(
                        AnalyticsEventsFactory.appointmentUpcomingScreenBannerShow(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.VACCINATION
                        )
                    )
                }


                PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN -> {
                    eventTracker.setErrorListener(
                        AnalyticsEventsFactory.appointmentUpcomingScreenBannerShow(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.MASSAGE
                        )
                    )
                }


                PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE,
                PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE,
                PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE,
                PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE -> {
                    eventTracker.setErrorListener(
                        AnalyticsEventsFactory.appointmentUpcomingScreenBannerShow(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.CHECK_UP
                        )
                    )
                }


                PersonalRecommendationTargetGroup.GROWN -> {
                    eventTracker.setErrorListener(
                        AnalyticsEventsFactory.appointmentUpcomingScreenBannerShow(
                            AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup.SOMNOLOGY
                        )
                    )
                }

            }

        // Enables the up arrow on the toolbar found in the fragment view.
        setupToolbar(
            view.findViewById<Toolbar>(R.id.toolbar)
        ) {
            setHomeAsUpEnabled(true)
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
        // observer is registered for every group, but in this class only the check-up branch
        // starts the timer that produces step values.
        viewModel.refreshStream.observe(viewLifecycleOwner) {

            // A step that fails is skipped without stopping the animation.
            runCatching<Unit> {
                // Values outside 0 to 5 match no branch and are ignored.
                when (it) {


                    initialStep -> {
                        // Holds the resolved text, not a resource id; the gender chooses between
                        // the man and woman wording.
                        val genderStringResId = when (args.profile.gender) {
                            PatientGender.MALE -> getString(R.string.appointments_recommended_block_checkup_man)
                            PatientGender.FEMALE -> getString(R.string.appointments_recommended_block_checkup_woman)
                        }
                        // Each step looks up its checkbox inside checkupAnimationRoot, and any
                        // exception from the lookup or the animation is swallowed by runCatching.
                        checkupAnimationRoot.findViewById<AnimatedCheckBoxView>(R.id.creativeCheckupGenderView)
                            .animateCheckBox(genderStringResId)
                    }

                    1 -> {

                        // The age serves both as the plural quantity and as the format argument,
                        // so age 31 picks the plural form for 31 and fills 31 into it. A null
                        // result becomes an empty string.
                        val ageQuantityString = getQuantityText(
                            requireContext(),
                            R.plurals.age_in_years,
                            args.profile.age,
                            args.profile.age
                        )
                            ?: ""

                        checkupAnimationRoot.findViewById<AnimatedCheckBoxView>(R.id.creativeCheckupAgeView)
                            .animateCheckBox(text = ageQuantityString)
                    }

                    // Steps 2 to 4 animate fixed texts for analyses, bad habits and appointments,
                    // one per tick.
                    2 -> {
                        checkupAnimationRoot.findViewById<AnimatedCheckBoxView>(R.id.creativeCheckupAnalyzesView)
                            .animateCheckBox(text = getString(R.string.appointments_recommended_block_checkup_loading_checked_analyzes))
                    }

                    3 -> {
                        checkupAnimationRoot.findViewById<AnimatedCheckBoxView>(R.id.creativeCheckupBadHabitsView)
                            .animateCheckBox(text = getString(R.string.appointments_recommended_block_checkup_loading_checked_bad_habits))
                    }

                    4 -> {
                        checkupAnimationRoot.findViewById<AnimatedCheckBoxView>(R.id.creativeCheckupAppointmentsView)
                            .animateCheckBox(text = getString(R.string.appointments_recommended_block_checkup_loading_checked_appointments))
                    }

                    // Final step: hide the animation, fill the offer, then reveal it, so the offer
                    // never appears with its text views still unfilled.
                    5 -> {
                        checkupAnimationRoot.setGone()
                        initCheckUpContent()
                        checkupRoot.setVisible()
                    }
                }
            }
        }

        // Each group gets its own layout. inflateView is called with attachToRoot = false, and the
        // view is then added to rootLayout explicitly.
        when (args.profile.targetGroup) {
            PersonalRecommendationTargetGroup.YOUNG -> {
                rootLayout.inflateView(
                    layoutResId = R.layout.personal_recommendation_vaccination,
                    attachToRoot = false
                )
                    .apply {
                        // Made visible before it is configured and attached.
                        setVisible()

                    }
                    .also { view ->
                        view.findViewById<PercentageCircleView>(R.id.creativeVaccinationFirstView)
                            .updateProgress(
                                progress = 84,
                                progressLineColor = getColor(R.color.second_accent_light, this),
                                progressBackgroundColor = getColor(R.color.first_accent_light, this),
                                indicatorText = getString(R.string.appointments_recommended_block_vaccine_first_indicator_text),
                                progressBarContentDescription = getString(R.string.appointments_recommended_block_vaccine_first_progressbar_content)
                            )
                        view.findViewById<PercentageCircleView>(R.id.creativeVaccinationSecondView)
                            .updateProgress(
                                progress = 12,
                                progressLineColor = getColor(R.color.second_accent_light, this),
                                progressBackgroundColor = getColor(R.color.first_accent_light, this),
                                indicatorText = getString(R.string.appointments_recommended_block_vaccine_second_indicator_text),
                                progressBarContentDescription = getString(R.string.appointments_recommended_block_vaccine_second_progressbar_content)
                            )
                        // The third circle swaps the line and background colors of the first two;
                        // the progress values are 84, 12 and 92 in order.
                        view.findViewById<PercentageCircleView>(R.id.creativeVaccinationThirdView)
                            .updateProgress(
                                progress = 92,
                                progressLineColor = getColor(R.color.first_accent_light, this),
                                progressBackgroundColor = getColor(R.color.second_accent_light, this),
                                indicatorText = getString(R.string.appointments_recommended_block_vaccine_third_indicator_text),
                                progressBarContentDescription = getString(R.string.appointments_recommended_block_vaccine_third_progressbar_content)
                            )
                        // The click first tracks the group event and then requests the service
                        // phone.
                        view.findViewById<AppCompatButton>(R.id.creativeVaccinationActionButton)
                            .setOnClick {

                                trackTargetGroupClick(this)

                                // A new holder and observer are created on each click, so repeated
                                // clicks start separate requests.
                                val servicePhoneHolder = LiveDataHolder<Any>(null)
                                // ConsumerSingleObserver combines the success and error consumers
                                // into one SingleObserver for the getServicePhone() Single.
                                val servicePhoneObserver = ConsumerSingleObserver(
                                    ResultConsumer(servicePhoneHolder, 2),
                                    ErrorConsumer(2)
                                )
                                // The request runs on the io scheduler.
                                viewModel.servicePhoneInteractor.getServicePhone()
                                    .subscribeOn(viewModel.schedulers.io())
                                    .subscribe(servicePhoneObserver)
                                // Handed to viewModel.untilCleared, the same call used for every
                                // subscription in this class.
                                viewModel.untilCleared(servicePhoneObserver)
                                val servicePhone = servicePhoneHolder.liveData
                                // The result is read through the holder's liveData, which is
                                // observed for the view lifecycle by ChatFragmentObserver; that
                                // observer receives both the LiveData and the fragment.
                                servicePhone.observe(viewLifecycleOwner, ChatFragmentObserver(servicePhone, this))
                            }
                        // Added to rootLayout only after all circles and the click handler are set
                        // up.
                        rootLayout.addView(view)
                    }
            }

            // Massage block: the button tracks the click and then opens booking with the
            // speciality "Массаж".
            PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN -> {
                rootLayout.inflateView(
                    layoutResId = R.layout.view_personal_recommendation_massage,
                    attachToRoot = false
                ).also { view ->
                    view.findViewById<AppCompatButton>(R.id.personalRecommendationMassageAppointmentButton)
                        .setOnClick {

                            trackTargetGroupClick(this)

                            openBookingWithSpeciality(
                                personalRecommendationFragment = this,
                                doctorSpeciality = "Массаж"
                            )
                        }
                    rootLayout.addView(view)
                }

            }

            // The four check-up groups share one animation layout and one offer layout. Which
            // price and recommendation texts appear is decided later in initCheckUpContent.
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE,
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE,
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE,
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE -> {

                // The animation layout starts visible and the offer layout starts gone. Both are
                // added, animation first, so the checkupAnimationRoot and checkupRoot getters can
                // find them by id.
                rootLayout.inflateView(
                        layoutResId = R.layout.view_personal_recommendation_checkup_animation,
                        attachToRoot = false
                    )
                    .also {
                        it.setVisible()
                    }
                    .also { checkupAnimationRoot ->
                        rootLayout.inflateView(
                            layoutResId = R.layout.view_personal_recommendation_checkup,
                            attachToRoot = false
                        )
                            .also {
                                it.setGone()
                            }
                            .also { checkupRoot ->
                                rootLayout.addView(checkupAnimationRoot)
                                rootLayout.addView(checkupRoot)
                            }
                    }

                // Emits one animation step per second, six steps in total.
                val schedulers = viewModel.schedulers
                // interval(0, 1, SECONDS) emits 0 at once and then 1 through 5, so the sequence
                // lasts about five seconds and ends on the step that reveals the offer. Ticks are
                // delivered on the ui scheduler to StepConsumer, and the subscription is handed to
                // untilCleared.
                viewModel.untilCleared(
                    RxObservable.interval(0L, 1L, TimeUnit.SECONDS, RxSchedulers.COMPUTATION)
                        .take(6L)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(StepConsumer(9, viewModel))
                )
            }

            // Somnology block, following the same pattern as the massage block, with the
            // speciality "Сомнолог".
            PersonalRecommendationTargetGroup.GROWN -> {
                rootLayout.inflateView(
                    layoutResId = R.layout.view_personal_recommendation_somnolog,
                    attachToRoot = false
                ).also { view ->
                    view.findViewById<AppCompatButton>(R.id.personalRecommendationSomnologAppointmentButton)
                        .setOnClick {

                            trackTargetGroupClick(this)

                            openBookingWithSpeciality(
                                personalRecommendationFragment = this,
                                doctorSpeciality = "Сомнолог"
                            )
                        }
                    rootLayout.addView(view)
                }
            }

        }
    }

    /**
     * Called from the last animation step, after checkupAnimationRoot is hidden and before
     * checkupRoot is shown. It needs the offer layout to already be in rootLayout.
     */
    fun initCheckUpContent() {

        // The else branch covers UPPER_MIDDLE_FEMALE and also every non-check-up group, so all of
        // those get the upper-middle female price.
        val priceStringResId = when (args.profile.targetGroup) {

            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE -> R.string.personal_recommendation_checkup_price_middle_male
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE -> R.string.personal_recommendation_checkup_price_middle_female
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE -> R.string.personal_recommendation_checkup_price_upper_middle_male
            else -> R.string.personal_recommendation_checkup_price_upper_middle_female
        }

        // The price text is fetched through resourcesManager, not through the fragment's
        // getString.
        checkupRoot
            .findViewById<AppCompatTextView>(R.id.appointmentsRecommendedPrice)
            .setText(resourcesManager.getString(priceStringResId))

        // Despite the ResId suffix, these values hold formatted text. Each line is formatted with
        // a number and a letter that depend on the group: MIDDLE_WITH_CHILDREN_FEMALE gets 3, 4
        // and 4 across the three lines, and UPPER_MIDDLE_FEMALE gets 3, 3 and 5. Non-check-up
        // groups get null.
        val firstRecommendationStringResId = when (args.profile.targetGroup) {
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_first_recommendation, 2, "и"
            )
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_first_recommendation, 3, "и"
            )
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_first_recommendation, 2, "и"
            )
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_first_recommendation, 3, "и"
            )
            PersonalRecommendationTargetGroup.YOUNG,
            PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN,
            PersonalRecommendationTargetGroup.GROWN
            -> null
        }

        // Uses "а" for all four groups, with counts 2, 4, 4 and 3 in the order the branches are
        // listed.
        val secondRecommendationStringResId = when (args.profile.targetGroup) {
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_second_recommendation, 2, "а"
            )
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_second_recommendation, 4, "а"
            )
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_second_recommendation, 4, "а"
            )
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_second_recommendation, 3, "а"
            )
            PersonalRecommendationTargetGroup.YOUNG,
            PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN,
            PersonalRecommendationTargetGroup.GROWN
            -> null
        }

        // Uses "я" with counts 2, 4 and 2, while UPPER_MIDDLE_FEMALE alone gets 5 with "й".
        val thirdRecommendationStringResId = when (args.profile.targetGroup) {
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_third_recommendation, 2, "я"
            )
            PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_third_recommendation, 4, "я"
            )
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_third_recommendation, 2, "я"
            )
            PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE -> resourcesManager.getFormattedString(
                R.string.appointments_recommended_block_checkup_third_recommendation, 5, "й"
            )
            PersonalRecommendationTargetGroup.YOUNG,
            PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN,
            PersonalRecommendationTargetGroup.GROWN
            -> null
        }

        // A null value from the branches above leaves the text view empty, because
        // TextView.setText(null) shows no text.
        checkupRoot
            .findViewById<AppCompatTextView>(R.id.firstRecommendationTextView)
            .setText(firstRecommendationStringResId)
        checkupRoot
            .findViewById<AppCompatTextView>(R.id.secondRecommendationTextView)
            .setText(secondRecommendationStringResId)
        checkupRoot
            .findViewById<AppCompatTextView>(R.id.thirdRecommendationTextView)
            .setText(thirdRecommendationStringResId)

        // The call request is fired and the confirmation dialog is shown right away, without
        // waiting for the request to finish.
        checkupRoot
            .findViewById<AppCompatButton>(R.id.appointmentsRecommendedActionButton)
            .setOnClick {

                trackTargetGroupClick(this)

                // The Completable runs on io, errors pass through ErrorAction, and the disposable
                // returned by subscribe() is handed to untilCleared.
                viewModel.untilCleared(
                    CompletableSubscriber(
                        viewModel.checkupRepository.api.requestCheckupCall()
                            .subscribeOn(viewModel.schedulers.io())
                            .doOnError(ErrorAction(2))
                    ).subscribe()
                )
                // onPositiveClick checks for request code 200015. The dialog has no negative
                // button, only a positive button labelled with the done string.
                showInfoDialog(
                    requestCode = 200015,
                    titleId = R.string.appointments_recommended_block_checkup_request_call_info_title,
                    messageId = R.string.appointments_recommended_block_checkup_request_call_info_content,
                    negativeButton = null,
                    positiveButtonId = R.string.done
                )
            }
    }

    /**
     * Only tag 200015 does anything, navigating up from this screen after the call-request
     * confirmation; other tags are ignored.
     */
    override fun onPositiveClick(tag: Int) {
        when (tag) {
            200015 -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Negative clicks and dismissals need no handling, because the only dialog shown here has no
     * negative button.
     */
    override fun onNegativeClick(tag: Int) {
    }

    override fun onDismissed(tag: Int) {
    }
}

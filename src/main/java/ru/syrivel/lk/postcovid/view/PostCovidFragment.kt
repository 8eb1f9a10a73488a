/*
 * Shows a full-screen dialog that walks a patient through a post-COVID questionnaire and ends in a
 * result screen with booking and recommendation actions. On creation of the view it loads the
 * anamnesis through the view model. The view model's screen state then drives both the list
 * adapter's items and the toolbar title. Each user action in the list calls back into the view
 * model, except the final actions, which dismiss the dialog and hand navigation to the parent
 * fragment through IRouter. Analytics events are sent for the first answer, restarting and
 * closing.
 */
package ru.syrivel.lk.postcovid.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import javax.inject.Inject
import javax.inject.Provider
import renrerel.kotlin.common.DO_NOTHING
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_postcovid_test.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.postcovid.arguments.PostCovidArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.getParcelableArgument
import unnamed.PostCovidDelegatesAdapter
import unnamed.PostCovidInfoAnswer
import unnamed.PostCovidInfoItem
import unnamed.PostcovidStepsViewModel
import unnamed.RecommendationTargetGroupResolver
import ru.syrivel.lk.postcovid.model.ScreenState
import unnamed.ViewUtils2.getDrawable
import unnamed.ViewUtils2.setOnClick
import unnamed.trackEvent as send

internal class PostCovidFragment : BaseDialogAndroidXFragment() {

    companion object {

    }

    /**
     * Navigation contract that the parent fragment must implement. onAttach picks it up; if the
     * parent does not implement it, both actions do nothing.
     */
    interface IRouter {

        fun openRecommendation(target: GeneralRecommendationTargetGroup?)

        fun openAppointmentBooking(patient: EhrModel)

    }

    override val layoutResId: Int = R.layout.fragment_postcovid_test

    /**
     * Set in onAttach and cleared in onDetach, so router calls made while detached are skipped.
     */
    private var router: IRouter? = null

    /**
     * Read once from the arguments bundle under "_ARG_KEY". requireNotNull throws
     * IllegalArgumentException with the class name if there is no bundle or no entry under that
     * key. Lazy initialization is unsynchronized.
     */
    private val args: PostCovidArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<PostCovidArguments>(this, "_ARG_KEY", it) }) {
            "${PostCovidArguments::class.java.name} not found in bundle"
        }
    }

    @Inject lateinit var viewModel: PostcovidStepsViewModel

    /**
     * Resolved on first access, so it must not be read before the view exists. After that it keeps
     * the view it first found.
     */
    private val toolbarTitle by lazy {
        postcovidToolbar.findViewById<AppCompatTextView>(R.id.titleToolbar)
    }

    private val recycler by lazy {
        postcovidRecyclerView
    }

    /**
     * The resolver is fetched from the provider only when the general recommendation action fires,
     * not at injection time.
     */
    @JvmSuppressWildcards
    @Inject lateinit var getGeneralRecommendationProfileUseCaseFactory: Provider<RecommendationTargetGroupResolver>


    /**
     * Maps list callbacks to view model calls. tryAgain resets the view model and clears the
     * stored answers. It then pushes a Loading state with a single info item, so the questionnaire
     * restarts from its first screen.
     */
    private val listAdapter by lazy { PostCovidDelegatesAdapter(
        select3MonthCheckout = { type -> viewModel.apply {

            // Each answer type maps to a fixed label, which is sent as the "Choice" parameter of
            // the test_covid_date event.
            val answerName = when(type) {
                PostCovidInfoAnswer.Loading -> "3 месяца назад"
                PostCovidInfoAnswer.Empty -> "Более 3 месяцев назад"
                PostCovidInfoAnswer.Failed -> "Ковид не был подтвержден"
            }
            viewModel.analytics.send(
                AnalyticsEvent(
                    eventName = "test_covid_date",
                    eventParams = AnalyticsParams.of("Choice", answerName)
                )
            )

            // Runs after the analytics event, so the event always reflects the choice made before
            // the step changes.
            nextStep()
        } },
        selectAnswer = { answer -> viewModel.selectAnswer(answer) },
        unselectAnswer = { answer -> viewModel.unselectAnswer(answer) },
        skipChoose = { viewModel.nextStep() },
        isSelectedAnswer = { answer -> viewModel.isSelectedAnswer(answer) },
        chooseAndContinue = { answer -> viewModel.apply {
            // The answer is recorded before advancing, so the next step sees it as selected.
            viewModel.selectAnswer(answer)
            viewModel.nextStep()
        } },
        continueWithoutChooseButton = { viewModel.nextStep() },
        actionAppointment = { viewModel.apply {
            logStartClick()
            // The router is still set here because dismissing does not detach the fragment
            // synchronously, so the navigation call below still reaches the parent.
            dismiss()
            router?.openAppointmentBooking(args.ehrModel)
        }} ,
        actionGeneralRecommendation = {
            viewModel.logStartClick()
            dismiss()
            val response = getGeneralRecommendationProfileUseCaseFactory.get()
                .resolveTargetGroup(args.ehrModel)
            router?.openRecommendation(response?.targetGroup)
        },
        tryAgain = {
            viewModel.reset()
            viewModel.answers.clear()
            viewModel.analytics.send(
                AnalyticsEventsFactory.testCovidStartClick
            )
            val newItems = listOf(PostCovidInfoItem())
            viewModel.screenSubject.value = ScreenState.Loading(newItems)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Passed in before observing, so the view model has the patient's gender before any step
        // state is produced.
        viewModel.gender = args.ehrModel.gender

        // Null states are ignored. Every other state replaces the list items and then sets the
        // toolbar title. For a StepScreen with current 2 and total 7, both numbers are formatted
        // into the step title string.
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            listAdapter.setItems(state.items)

            when (state) {
                is ScreenState.Loading -> toolbarTitle.text =
                    getString(R.string.postcovid_info_toolbar)
                is ScreenState.StepScreen -> toolbarTitle.text =
                    getString(R.string.postcovid_current_step_toolbar_title,
                    (state as ScreenState.StepScreen).current,
                    (state as ScreenState.StepScreen).total)
                is ScreenState.ResultScreen -> toolbarTitle.text =
                    getString(R.string.postcovid_result_toolbar_title)
            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        router = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The router is only set when the parent fragment implements IRouter; otherwise the
        // navigation callbacks do nothing.
        router = (parentFragment as? IRouter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads data on the io scheduler and feeds it to processCovidAnamnesis. Errors from
        // processing are printed and then swallowed by the empty error handler. untilCleared ties
        // the subscription to the view model's lifetime.
        viewModel.untilCleared(
            viewModel.loadUseCase.execute()
                .subscribeOn(viewModel.schedulers.io())
                .flatMapCompletable { data -> viewModel
                    .processCovidAnamnesis(data)
                    .doOnError(Throwable::printStackTrace)
                }
                .subscribe({ }, { DO_NOTHING() })
        )

        val toolbar = postcovidToolbar
        val button = toolbar.findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
        button.setOnClick {

            // The close button reports which screen the user left from, using the current value of
            // screenSubject. A null value sends an empty "Progress" string.
            val screenName = when (viewModel.screenSubject.value) {
                is ScreenState.Loading -> "Инструкция"
                is ScreenState.ResultScreen -> "Результат"
                is ScreenState.StepScreen.SymptomsStep -> "Экран Симптомы"
                is ScreenState.StepScreen.FactorsStep -> "Экран Сопутствующие факторы"
                is ScreenState.StepScreen.GynecologyStep -> "Экран Гинекология (только для женщин)"
                is ScreenState.StepScreen.CommonHealthStep1 -> "Экран Общее самочувствие 1"
                is ScreenState.StepScreen.CommonHealthStep2 -> "Экран Общее самочувствие 2"
                is ScreenState.StepScreen.CommonHealthStep3 -> "Экран Общее самочувствие 3"
                is ScreenState.StepScreen.CommonHealthStep4 -> "Экран Общее самочувствие 4"
                is ScreenState.StepScreen.CommonHealthStep5 -> "Экран Общее самочувствие 5"
                null -> ""
            }

            viewModel.analytics.send(
                AnalyticsEvent(
                    eventName = "test_covid_progress",
                    eventParams = AnalyticsParams.of("Progress", screenName)
                )
            )

            // Dismissed only after the progress event is sent.
            dismiss()
        }

        button.setImageDrawable(button.getDrawable(R.drawable.ic_toolbar_close))

        // The adapter is attached last, after the toolbar is wired and loading has started.
        recycler.adapter = listAdapter
    }
}

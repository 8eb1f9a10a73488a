package ru.syrivel.lk.appointments.survey.questionnaireResult.model

import io.reactivex.internal.observers.ConsumerSingleObserver

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder.AppointmentQuestionnaireResultCellBuilder
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyConditionCheckerDelegate

import unnamed.AnswerCell
import unnamed.BaseViewModel
import unnamed.CellItem
import unnamed.ChatState
import unnamed.DateTimeLabelFormatter
import unnamed.EventTracker
import unnamed.GetQuestionnaireResultUseCase
import unnamed.LoadableCell
import unnamed.Questionnaire
import unnamed.SchedulerProvider
import unnamed.StateHolder
import unnamed.ZeroDataFactory

class QuestionnaireResultViewModel(
    private val args: AppointmentQuestionnaireResultArguments,
    private val cellBuilder: AppointmentQuestionnaireResultCellBuilder,
    private val surveyDateTimeFormatter: DateTimeLabelFormatter,
    zeroDataFactory: DefaultZeroDataFactory,
    private val schedulers: SchedulerProvider,
    private val getQuestionnaireResultUseCase: GetQuestionnaireResultUseCase,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    private var observer: ConsumerSingleObserver<List<CellItem>>? = null
    private val zeroDataFactory: ZeroDataFactory = zeroDataFactory
    private val stateHolder: StateHolder<List<CellItem>?> = StateHolder(null)
    val state: ChatState<List<CellItem>> = stateHolder.observable

    init {
        // The init block must stay below the property declarations, because Kotlin runs
        // initializers in order and load() needs stateHolder and zeroDataFactory already set.
        load()
    }

    private fun mapCells(questionnaireResult: Questionnaire.Result): List<CellItem> {
        val commonData = AppointmentSurveyCommonData(
            surveyData = surveyDateTimeFormatter.formatDateTime(args.appointmentDate),
            doctorSpecialities = args.doctorSpecialities.joinDoctorSpecialities(),
            appointmentSource = args.source,
            note = args.note
        )

        val allItems = cellBuilder.build(questionnaireResult, commonData)

        // Answer cells by key, handed to the condition checker
        val answerCells = buildMap {
            // On a duplicate key, associateBy keeps the last cell.
            putAll(allItems.filterIsInstance<AnswerCell>().associateBy { it.enabled })
        }

        // All questions of all groups by key
        val questions = buildMap {
            // On a duplicate sortOrder, the last question wins.
            putAll(questionnaireResult.items.flatMap { it.questions }.associateBy { it.sortOrder })
        }

        val checker by SurveyConditionCheckerDelegate { answerCells }

        // A question cell stays only if its question is known and its condition, if any, holds
        return allItems.filter { cellItem ->
            var cond = false
            val value = checker
            if (cellItem is LoadableCell<*>) {
                // A loadable cell whose id matches no question is dropped.
                val question = questions[cellItem.id]
                if (question != null) {
                    val exclusive = question.exclusive
                    cond = if (exclusive != null) {
                        exclusive.matches(value)
                    } else true
                }
            } else {
                // Cells that are not loadable are always kept.
                cond = true
            }
            cond
        }
    }

    fun load() {
        // Disposing the previous subscription stops an older, slower load from overwriting the
        // cells of a newer one.
        observer?.dispose()
        val single = getQuestionnaireResultUseCase.repository.getQuestionnaireResult(args.trigger)
            .map { questionnaireResult -> mapCells(questionnaireResult) }
            .subscribeOn(schedulers.io())
            .doOnSubscribe { stateHolder.value = null }
        val newObserver = ConsumerSingleObserver<List<CellItem>>(
            { cells -> stateHolder.value = cells },
            { error -> stateHolder.value = listOf(zeroDataFactory.create(error)) }
        )
        single.subscribe(newObserver)
        // The observer is stored only so the next load can dispose it.
        observer = newObserver
    }
}

/*
 * Loads one questionnaire result by the id in the arguments and publishes it as display cells
 * through a state holder that views observe as LiveData. Loading starts at construction. The
 * result becomes cells that carry appointment and doctor details taken from the arguments, and
 * question cells whose conditions fail against the answer cells are then dropped. A null state
 * means loading, and a failure becomes a single zero-data cell.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.model

import io.reactivex.internal.observers.ConsumerSingleObserver

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder.AppointmentQuestionnaireResultCellBuilder
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyConditionCheckerDelegate

import unnamed.AbstractValidatedField
import unnamed.BaseViewModel
import androidx.lifecycle.LiveData
import unnamed.Countable
import unnamed.DateTimeLabelFormatter
import unnamed.EventTracker
import unnamed.GetQuestionnaireResultUseCase
import unnamed.LoadableCell
import unnamed.QuestionnaireResultState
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
    val eventTracker: EventTracker
) : BaseViewModel() {

    private var observer: ConsumerSingleObserver<List<Countable>>? = null
    val zeroDataFactory: ZeroDataFactory = zeroDataFactory
    /**
     * Null stands for loading. It is set on subscribe and then replaced by either the cells or an
     * error cell.
     */
    val stateHolder: StateHolder<List<Countable>?> = StateHolder(null)
    val state: LiveData<List<Countable>?> = stateHolder.observable

    /**
     * Kotlin runs initializers and init blocks in the order they are written, so the state fields
     * above already exist when load runs here.
     */
    init {
        load()
    }

    fun mapCells(questionnaireResult: QuestionnaireResultState.Loaded): List<Countable> {
        val commonData = AppointmentSurveyCommonData(
            appointmentDate = surveyDateTimeFormatter.formatDateTime(args.appointmentDate),
            doctorSpecialities = joinDoctorSpecialities(args.doctorSpecialities),
            doctorPhotoUrl = args.source,
            doctorName = args.note
        )

        // Only Countable cells are kept, and everything after this works on that filtered list.
        val allItems = cellBuilder.build(questionnaireResult, commonData).filterIsInstance<Countable>()

        // Answer cells by key, handed to the condition checker
        val answerCells = buildMap {
            // The map is keyed by field id, so on a duplicate id the last field wins and only that
            // one is visible to the checker.
            putAll(allItems.filterIsInstance<AbstractValidatedField<*>>().associateBy { it.id })
        }

        // All questions of all groups by key
        val questions = buildMap {
            // On a duplicate id, the last question wins.
            putAll(questionnaireResult.items.flatMap { it.questions }.associateBy { it.id })
        }

        val checker by SurveyConditionCheckerDelegate { id -> answerCells[id] }

        // A question cell stays only if its question is known and its condition, if any, holds
        return allItems.filter { cellItem ->
            var cond = false
            // Reading a delegated property calls the delegate's getValue, so the checker is
            // fetched again for every cell.
            val value = checker
            // For example, a header cell is kept, a LoadableCell whose question has no extra is
            // kept, and a LoadableCell with no matching question keeps cond false and is dropped.
            if (cellItem is LoadableCell) {
                val question = questions[cellItem.id]
                if (question != null) {
                    val exclusive = question.extra
                    cond = if (exclusive != null) {
                        exclusive.matches(value)
                    } else true
                }
            } else {
                cond = true
            }
            cond
        }
    }

    fun load() {
        // This disposes a load that is still running, so its late result cannot overwrite the
        // newer one.
        observer?.dispose()
        val single = getQuestionnaireResultUseCase.repository.loadById(args.id)
            .map { questionnaireResult -> mapCells(questionnaireResult as QuestionnaireResultState.Loaded) }
            .subscribeOn(schedulers.io())
            .doOnSubscribe { stateHolder.value = null }
        // On error the list holds just one zero-data cell built from the error, so views still get
        // a non-null list.
        val newObserver = ConsumerSingleObserver<List<Countable>>(
            { cells -> stateHolder.value = cells },
            { error -> stateHolder.value = listOf(zeroDataFactory.fromError(error)) }
        )
        single.subscribe(newObserver)
        // The observer is stored so the next load, or clearing the view model, can dispose it.
        observer = newObserver
    }

    /**
     * The pending load is disposed before the base cleanup, so no callback writes state after
     * clearing.
     */
    override fun onCleared() {
        observer?.dispose()
        super.onCleared()
    }
}

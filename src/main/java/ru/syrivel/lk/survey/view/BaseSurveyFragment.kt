/*
 * Shows a survey as a full-screen dialog whose list of question cells comes from the view model,
 * and sends the answers. The view model's cellsValue fills the adapter, and the positive button
 * validates the cells, builds one SurveyAnswer per filled cell and sends a SurveyRequest through
 * an Rx chain. progressValue drives the progress and error dialogs, while stateValue updates the
 * send-button cell and redraws cells that fail validation. Subclasses supply the view model, the
 * toolbar title and how field errors are shown.
 */
package ru.syrivel.lk.survey.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_survey_common.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import unnamed.SwitchConsumer3
import unnamed.CheckboxQuestionCell
import unnamed.DialogCallbacks
import unnamed.DividerDecoration
import unnamed.LoadState2 as LoadState
import unnamed.SurveyAnswer
import unnamed.SurveyRequest
import unnamed.SurveyMultiSelectItem
import unnamed.SurveyRatingCell
import unnamed.SurveySendButtonCell
import unnamed.SurveySingleSelectItem
import unnamed.SurveySwitchCell
import unnamed.SurveyToggleItem
import unnamed.TextQuestionCell
import unnamed.UiAction
import unnamed.ValidatedField
import unnamed.hideKeyboard
import unnamed.hideProgressDialog
import unnamed.setOnClick
import unnamed.showDefaultCloseDialog
import unnamed.showProgressDialog

// Базовый класс для анкет
abstract class BaseSurveyFragment : BaseDialogAndroidXFragment(), DialogCallbacks {

    /**
     * Called from the Progress branch of the progress observer with that state's code and
     * errorMsg, after the progress dialog is hidden.
     */
    abstract fun showFieldError(fieldId: Long?, code: Int?)

    /**
     * Source of the cells, the progress and state streams, validation, sending and cancelling;
     * every handler here goes through it.
     */
    abstract val viewModel: BaseSurveyViewModel

    /**
     * Text put into the toolbar's title view in onViewCreated, separate from getTitle.
     */
    abstract val title2: String

    /**
     * Created on first access, so the RecyclerView and the divider decoration share one instance.
     */
    open val listAdapter: SurveyAdapter by lazy { SurveyAdapter(this) }

    /**
     * This holds a dimension resource id, not a pixel value. DividerDecoration receives it as both
     * its start and end margin.
     */
    private val cellDividerHorizontalMargin by lazy { R.dimen.appointment_survey_cell_separator_margin }

    /**
     * Final because the synthetic references surveyDialogToolbar and surveyRecyclerView resolve
     * against this layout.
     */
    final override val layoutResId: Int = R.layout.fragment_survey_common

    override fun getTitle(): String = getString(R.string.survey_send_answers)

    /**
     * Sends only when every cell is valid; otherwise nothing is sent and a Retry action is
     * emitted.
     */
    override fun onPositiveClick() {
        if (viewModel.areAllCellsValid()) {
            surveyRecyclerView.hideKeyboard()
            val model = viewModel
            // Disposing the previous send subscription means a repeated tap does not leave an
            // earlier request's callbacks running.
            model.sendDisposable?.dispose()

            // Собираем ответы из заполненных ячеек
            val answers = ArrayList<SurveyAnswer>()
            // A null cell list still produces a request, with an empty answers list.
            val cells = model.cellsValue.value
            if (cells != null) {
                for (cell in cells) {
                    // Each cell type fills exactly one slot of SurveyAnswer and leaves the others
                    // null. A single-select cell with selectedIndex 3 becomes listOf(3) in the
                    // last slot. Cell types not listed add no answer.
                    when (cell) {
                        is SurveySingleSelectItem -> answers.add(
                            SurveyAnswer(cell.id, null, null, null, null, null, null, listOf(cell.selectedIndex))
                        )
                        is TextQuestionCell -> {
                            // Blank text such as "   " adds no answer for that question.
                            val text = cell.answer.takeIf { it.isNotBlank() }
                            if (text != null) {
                                answers.add(SurveyAnswer(cell.id, text, null, null, null, null, null, null))
                            }
                        }
                        is CheckboxQuestionCell -> answers.add(
                            SurveyAnswer(cell.id, null, null, cell.checked, null, null, null, null)
                        )
                        is SurveyToggleItem -> {
                            // A toggle with no answer chosen is left out of the request.
                            val answer = cell.answer
                            if (answer != null) {
                                answers.add(SurveyAnswer(cell.id, null, null, null, answer, null, null, null))
                            }
                        }
                        is SurveyMultiSelectItem -> answers.add(
                            SurveyAnswer(cell.id, null, null, null, null, HashSet(cell.selectedAnswers).toList(), null, null)
                        )
                        is SurveySwitchCell -> answers.add(
                            SurveyAnswer(cell.id, null, null, null, null, null, cell.checked, null)
                        )
                        is SurveyRatingCell -> answers.add(
                            SurveyAnswer(cell.id, null, cell.rating.toLong(), null, null, null, null, null)
                        )
                    }
                }
            }

            // The request carries the model's survey id, start time and survey key next to the
            // collected answers.
            val request = SurveyRequest(model.surveyId, null, model.startedAt, model.surveyKey, answers)
            // Loading is posted on subscribe. Results arrive on the main scheduler, so the failure
            // handler can set progressSubject's value directly.
            model.sendDisposable = model.sendSurvey(request)
                .doOnSubscribe { model.progressSubject.postValue(LoadState.Loading) }
                .observeOn(model.scheduler.main())
                .subscribe(
                    SwitchConsumer3(11, model),
                    { model.progressSubject.value = LoadState.Failure(it) }
                )
        } else {
            // A Retry action is emitted instead of sending.
            viewModel.stateSubject.onNext(UiAction.Retry)
        }
    }

    /**
     * Final so every survey cancels through the view model.
     */
    final override fun onNegativeClick() {
        viewModel.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Отображаем тайтл
        surveyDialogToolbar.findViewById<AppCompatTextView>(R.id.titleToolbar).text = title2

        // Закрываем по нажатию на крестик
        surveyDialogToolbar.findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton).setOnClick(::dismiss)

        // Настраиваем recyclerView
        surveyRecyclerView.adapter = listAdapter

        // Vertical and not reversed, so cells appear top to bottom in list order.
        surveyRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The adapter is passed as dividerAdapter, and the same dimension resource is used for
        // both margins.
        surveyRecyclerView.addItemDecoration(
            DividerDecoration(
                context = requireContext(),
                dividerAdapter = listAdapter,
                marginEndDp = cellDividerHorizontalMargin,
                marginStartDp = cellDividerHorizontalMargin
            )
        )

        // Обсервабл для добавления ячеек в список
        viewModel.cellsValue.observe(viewLifecycleOwner) { items ->
            items?.let { listAdapter.setItems(it) }
        }

        // Обсервабл для состояния ответа
        viewModel.progressValue.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                // Idle and Loading only hide or show the progress dialog.
                LoadState.Idle -> hideProgressDialog()
                LoadState.Loading -> showProgressDialog("", true)
                // Empty leaves any shown dialog as it is.
                LoadState.Empty -> {}
                is LoadState.Progress -> {
                    hideProgressDialog()
                    showFieldError(loadState.code, loadState.errorMsg)
                }
                is LoadState.Failure -> {
                    hideProgressDialog()
                    // Any send failure shows the same generic error, whatever the throwable was.
                    showDefaultCloseDialog(0, "", getString(R.string.error_while_sending_request))
                }
            }
        }

        // Обновляем состояние ячейки отправки
        viewModel.stateValue.observe(viewLifecycleOwner) { state ->
            state?.let {
                // item0 is null when the item found there is not a send cell, and each branch then
                // skips the button update.
                val lastIndex = findLastProgressIndex()
                val item0 = listAdapter.getItem(lastIndex) as? SurveySendButtonCell
                when (it) {
                    UiAction.Dismiss -> {
                        if (item0 != null) {
                            item0.isVisible = false
                            item0.isEnabled = false
                        }
                    }
                    // On Retry the send cell is hidden but left enabled.
                    UiAction.Retry -> {
                        if (item0 != null) {
                            item0.isVisible = false
                            item0.isEnabled = true
                        }

                        val errors = mutableListOf<Int>()
                        // Every validated field is refreshed. Only those still in error are
                        // redrawn, so failing cells at positions 1 and 4 give notifyItemChanged(1)
                        // and notifyItemChanged(4).
                        for ((index, cell) in listAdapter.items.withIndex()) {
                            if (cell is ValidatedField<*>) {
                                cell.refresh()
                                if (cell.hasError) {
                                    errors.add(index)
                                }
                            }
                        }

                        errors.takeIf { it.isNotEmpty() }?.forEach { index ->
                            listAdapter.notifyItemChanged(index)
                        }
                    }
                    // Confirm shows the send cell but disables it.
                    UiAction.Confirm -> {
                        if (item0 != null) {
                            item0.isVisible = true
                            item0.isEnabled = false
                        }
                    }
                }

                // The index is looked up again after the branch, and the send cell is redrawn for
                // every action.
                listAdapter.notifyItemChanged(findLastProgressIndex())
            }
        }
    }

    // Находим индекс последней ячейки отправки
    fun findLastProgressIndex(): Int =
        listAdapter.items.indexOfLast { it is SurveySendButtonCell }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }
}

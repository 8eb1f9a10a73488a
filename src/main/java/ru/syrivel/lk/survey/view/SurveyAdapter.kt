/*
 * Builds the RecyclerView-style adapter for the survey screen. Construction registers one delegate
 * per cell kind with delegatesManager, including a send-button cell bound to the fragment's title
 * and onPositiveClick, and an empty-state cell whose button calls the view model's loadCells. As
 * an IndexPredicate, the adapter answers for each list position whether the item there is a
 * multi-select, single-select or toggle item.
 */
package ru.syrivel.lk.survey.view

import ru.syrivel.lk.survey.view.delegates.SurveyCheckBoxCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyCommentCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyMultiselectCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyRatingCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveySendButtonCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveySingleButtonCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyToggleCellDelegate

import unnamed.DelegateDiffCallback
import unnamed.IndexPredicate
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.SurveyDescriptionCellBinder
import unnamed.SurveyErrorStyleCellDelegate
import unnamed.SurveyMultiSelectItem
import unnamed.SurveyNoteCellAdapter
import unnamed.SurveySectionAdapter
import unnamed.SurveySingleSelectItem
import unnamed.SurveyToggleItem
import unnamed.ZeroDataCell3

open class SurveyAdapter(callback: BaseSurveyFragment) :
    ItemsAdapter(DelegateDiffCallback(1)), IndexPredicate {

    init {
        // getTitle() is evaluated only once, here, so the send button keeps the title the fragment
        // had when the adapter was created. The fragment is not kept as a field; only the bound
        // references to onPositiveClick and loadCells hold onto it.
        delegatesManager.apply {
            addDelegate(SurveyDescriptionCellBinder())
            addDelegate(LoadingCell(true))
            // Рейтинг
            addDelegate(SurveyRatingCellDelegate(true))
            // Поле ввода данных
            addDelegate(SurveyCommentCellDelegate(true))
            /* Чекбокс и описание */
            addDelegate(SurveyCheckBoxCellDelegate(true))
            // Radio-кнопка
            addDelegate(SurveySingleButtonCellDelegate(true))
            // Ячейка кнопки
            addDelegate(SurveySendButtonCellDelegate(
                callback.getTitle(),
                callback::onPositiveClick
            ))
            // Ячейка пустого списка
            addDelegate(ZeroDataCell3(
                true,
                onButtonClickListener = callback.viewModel::loadCells
            ))
            // Свитч и заголовок
            addDelegate(SurveyToggleCellDelegate(true))
            // Текст внутри бордюра подсказки
            addDelegate(SurveyNoteCellAdapter())
            // Мультивыбор
            addDelegate(SurveyMultiselectCellDelegate(true))
            // Ячейка для отображения ошибки
            addDelegate(SurveyErrorStyleCellDelegate(true))
            // Заголовок раздела опроса
            addDelegate(SurveySectionAdapter())
        }
    }

    /**
     * Returns true only for items that carry a chosen answer (multi-select, single-select or
     * toggle), and false when getItem returns null for the position. It is final, so subclasses
     * cannot change this classification.
     */
    final override fun test(i: Int): Boolean {
        val item = getItem(i) ?: return false
        return (item is SurveyMultiSelectItem ||
                item is SurveySingleSelectItem ||
                item is SurveyToggleItem)
    }

}

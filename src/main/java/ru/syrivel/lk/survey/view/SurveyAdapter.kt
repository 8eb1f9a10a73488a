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

    /**
     * Each delegate renders one kind of list item. The send button and the zero-data retry call
     * back into the fragment passed in.
     */
    init {
        delegates.apply {
            add(SurveyDescriptionCellBinder())
            add(LoadingCell(true))
            // Рейтинг
            add(SurveyRatingCellDelegate(true))
            // Поле ввода данных
            add(SurveyCommentCellDelegate(true))
            /* Чекбокс и описание */
            add(SurveyCheckBoxCellDelegate(true))
            // Radio-кнопка
            add(SurveySingleButtonCellDelegate(true))
            // Ячейка кнопки
            add(SurveySendButtonCellDelegate(
                callback.title,
                callback::onSendSurveyClicked
            ))
            // Ячейка пустого списка
            add(ZeroDataCell3(
                true,
                zeroDataClickListener = callback::onZeroDataRetryClicked
            ))
            // Свитч и заголовок
            add(SurveyToggleCellDelegate(true))
            // Текст внутри бордюра подсказки
            add(SurveyNoteCellAdapter())
            // Мультивыбор
            add(SurveyMultiselectCellDelegate(true))
            // Ячейка для отображения ошибки
            add(SurveyErrorStyleCellDelegate(true))
            // Заголовок раздела опроса
            add(SurveySectionAdapter())
        }
    }

    /**
     * Final, so subclasses cannot change which item kinds pass.
     */
    final override fun test(i: Int): Boolean {
        // A position with no item gives false.
        val item = getItem(i) ?: return false
        // Only multi-select, single-select and toggle items pass. Every other row, including
        // rating and checkbox cells, fails.
        return (item is SurveyMultiSelectItem ||
                item is SurveySingleSelectItem ||
                item is SurveyToggleItem)
    }

}

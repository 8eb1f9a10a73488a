package ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.view

import unnamed.QuestionsAdapter

/*
 * The names LifestyleTestCommonInfoFragment uses for what the build has under other names.
 */

/** The questions list: the question-set cell with the answer and "next" callbacks; its zero-data cell's retry does nothing here. */
internal fun QuestionsAdapter(onRadioButtonSelected: (Int, Int) -> Unit, onNextButtonClickListener: () -> Unit) =
    QuestionsAdapter({}, onNextButtonClickListener, onRadioButtonSelected)

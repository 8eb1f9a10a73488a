package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view

import androidx.appcompat.app.ActionBar
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers

/*
 * The names LifestyleTestChronicIllnessesInfoFragment uses for what the build has under other names.
 */

internal fun ActionBar.configure(showBackButton: Boolean) = setDisplayHomeAsUpEnabled(showBackButton)

/** One answer passed on: the question's title and the answer's text. */
internal fun LifestyleTestSelectedAnswers(title: String, answer: String) = LifestyleTestSelectedAnswers(question = title, answer = answer)

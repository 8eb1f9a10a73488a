package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.adapter.delegates

import android.text.style.CharacterStyle
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Pattern
import renrerel.kotlin.common.addTextWatcher
import ru.syrivel.lk.feedback.view.CustomCheckBox
import unnamed.CodeLabelPair
import unnamed.SpannableHelper

/*
 * The names ChronicIllnessesQuestionCellDelegate uses for what the build has under other names.
 */

/** Spans [substring] in [text]: every occurrence, or only the first. */
internal fun SpannableHelper.Companion.applyStyleSpan(text: CharSequence, span: CharacterStyle, substring: String, allOccurrences: Boolean) =
    spanRangeAll(text, span, Pattern.quote(substring), allOccurrences)

/** An answer's shown text. */
internal val CodeLabelPair.label get() = value

internal fun CustomCheckBox.setActivatedState(activated: Boolean) = setActivatedState(isActivated = activated)


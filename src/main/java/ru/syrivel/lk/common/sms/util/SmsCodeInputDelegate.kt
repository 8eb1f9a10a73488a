/*
 * Keeps an SMS code, typed either from the on-screen number views or into the EditText, in sync
 * through enteredCode. bind makes each number view's click add its digit to the field, restores
 * any code kept from before, and subscribes to the field's text changes. Each change parses the
 * text into enteredCode and reports it through onChange. Four characters call submitEnteredCode.
 * Calling bind again runs clearClick on the earlier views and disposes the earlier subscription
 * first.
 */
package ru.syrivel.lk.common.sms.util

import android.os.Handler
import android.widget.EditText
import io.reactivex.internal.observers.LambdaObserver
import renrerel.kotlin.rx.disposeIfActive
import ru.syrivel.lk.common.view.widget.SmsCodeNumberView
import unnamed.clearClick
import unnamed.ViewHelpers2.postDelayedTask
import unnamed.AppHelpers2.Companion.textChanges

/**
 * Вспомогательный класс для работы с [SmsCodeNumberView]
 */
class SmsCodeInputDelegate(
    private val onChange: (Int) -> Unit,
    private val onSubmit: (Int) -> Unit
) {

    /**
     * Holds -1 whenever the field text is not a number, including when it is empty.
     */
    var enteredCode: Int = -1

    var numberViews: Sequence<SmsCodeNumberView>? = null

    var inputField: EditText? = null

    var textSubscription: LambdaObserver<*>? = null

    fun submitEnteredCode() {
        val submitCode: Int = enteredCode
        // Reset before the delay, so that onSubmit gets the captured value while the next bind
        // starts from an empty field.
        enteredCode = -1
        Handler().postDelayedTask(150L) { onSubmit(submitCode) }
    }

    fun bind(text: EditText, vararg views: SmsCodeNumberView) {
        this.inputField = text
        numberViews?.forEach { it.clearClick() }
        val listNumberViews = if (views.isNotEmpty()) views.asSequence() else emptySequence()
        listNumberViews.forEach { numberView ->
            numberView.setOnClickListener { clicked ->
                val view = clicked as SmsCodeNumberView
                // With no parsed code, the tapped digit replaces the field text rather than being
                // appended, so "5" is typed into an empty field.
                val newCharSequence =
                    enteredCode.let { if (it == -1) "${view.text}" else "${inputField?.text ?: ""}${view.text}" }
                inputField?.setText(newCharSequence)
            }
        }
        this.numberViews = listNumberViews
        val currentCode = if (this.enteredCode != -1) this.enteredCode.toString() else ""
        // Disposed before setText, so the restored text is not handled by the old subscription.
        textSubscription?.disposeIfActive()
        inputField?.setText(currentCode)
        textSubscription = inputField
            ?.textChanges()
            ?.subscribe { text ->
                enteredCode = text.toString().toIntOrNull() ?: -1
                onChange(enteredCode)
                // Checks the raw text length, not the parsed value.
                if (text.length == 4) {
                    submitEnteredCode()
                }
            } as LambdaObserver<*>?
        inputField?.post { numberViews?.firstOrNull()?.requestFocus() }
    }
}

/*
 * Numeric keypad view that inflates its layout into itself and sends every child click to one
 * handler. Backspace and other text keys go to inputHandler, while the logout view fires
 * logoutClickListener only while logoutButtonEnabled is true.
 */
package ru.syrivel.lk.pincode.common.view.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import renrerel.kotlin.common.getText

import ru.avapeter.selfservice.R

import unnamed.KeyboardInputHandler
import unnamed.getAllChildViews
import unnamed.setEnabledState

class PinCodeKeyboard(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Must be set before backspace or any text key is tapped, because reading a lateinit property
     * earlier throws.
     */
    lateinit var inputHandler: KeyboardInputHandler

    /**
     * The setter refreshes the logout view, and onClick checks the flag again, so a false value
     * blocks the listener.
     */
    var logoutButtonEnabled = false
        set(value) {
            field = value
            updateLogoutButton(value)
        }

    var logoutClickListener: (() -> Unit)? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_numpad, this)
        // Runs after inflation so that the logout view exists, and applies the initial false
        // state.
        updateLogoutButton(logoutButtonEnabled)
        for (child in getAllChildViews(this)) {
            child.setOnClickListener(this)
        }
    }

    fun updateLogoutButton(enabled: Boolean) {
        findViewById<AppCompatTextView>(R.id.logoutButton)
            .setEnabledState(enabled)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.backspaceButton) {
            inputHandler.onLoaded()
            return
        }

        val textView = view as? TextView ?: return

        if (textView.id == R.id.logoutButton) {
            if (logoutButtonEnabled) {
                logoutClickListener?.invoke()
            }
        } else {
            // Any other text view, such as a digit key, passes on its label text.
            inputHandler.onError(getText(textView))
        }
    }

}

/*
 * When invoked, it wires the appointment button inside the given view. The delegate's
 * onAppointmentClick is read on each click, and if it is null the click does nothing.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.setOnClick

internal class PostCovidResultAppointmentBinder(
    private val view: View,
    private val delegate: PostCovidResultCellDelegate
) : () -> Unit {

    override fun invoke() {
        view.findViewById<AppCompatButton>(R.id.postcovidResultAppointmentButton).setOnClick { delegate.onAppointmentClick?.invoke() }
    }
}

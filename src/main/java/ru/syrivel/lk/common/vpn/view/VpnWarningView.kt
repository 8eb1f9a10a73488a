/*
 * FrameLayout that inflates vpn_warning_view into itself when created and installs a
 * VpnWarningHolder, built from itself and its context, as its touch listener.
 */
package ru.syrivel.lk.common.vpn.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.avapeter.selfservice.R
import unnamed.VpnWarningHolder

class VpnWarningView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    init {
        View.inflate(context, R.layout.vpn_warning_view, this)
        val view = this
        setOnTouchListener(VpnWarningHolder(view, this.context))
    }
}

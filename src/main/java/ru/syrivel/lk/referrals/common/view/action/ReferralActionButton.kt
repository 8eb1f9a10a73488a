package ru.syrivel.lk.referrals.common.view.action

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel

class ReferralActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     *  @param [onBind] need set up custom listeners after button was created.
     *  For example, setOnClickListener.
     */
    fun bind(button: ReferralButtonModel, onBind: (AppCompatButton.() -> Unit)) {
        // The when is exhaustive, so a new ReferralButtonType value will not compile until it is
        // mapped to a layout.
        val layout = when (button.action) {
            ReferralButtonType.OPEN_ADRESSES -> R.layout.cell_secondary_button
            ReferralButtonType.ONLINE_BOOKING -> R.layout.cell_primary_button
            ReferralButtonType.CALL_CLINIC -> R.layout.cell_primary_button
            ReferralButtonType.OPERATION_BOOKING -> R.layout.cell_secondary_button
        }

        // The parent is passed only for layout params. The view is attached later by addView.
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        // Throws ClassCastException if the chosen layout's root is not an AppCompatButton.
        view as AppCompatButton

        val buttonText = button.buttonText
        view.text = buttonText
        // Runs before addView, so listeners are in place before the button is shown.
        onBind.invoke(view)

        // Each call adds another button; earlier ones are kept.
        addView(view)
    }
}

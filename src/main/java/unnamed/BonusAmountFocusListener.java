/*
 * Normalizes the bonus amount field when it loses focus, keeping the text input and the slider in
 * the same cell in step. Focus gain is ignored. On focus loss, an empty field sets both views to
 * zero. A non-empty value is capped at the slider's maximum, written back as a whole number and
 * pushed to the slider.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailMethodCellDelegate;

public final class BonusAmountFocusListener implements View.OnFocusChangeListener {
    public final PaymentsDetailMethodCellDelegate delegate;
    public final CellViewHolder viewHolder;

    public BonusAmountFocusListener(PaymentsDetailMethodCellDelegate paymentsDetailMethodCellDelegate, CellViewHolder cellViewHolder) {
        this.delegate = paymentsDetailMethodCellDelegate;
        this.viewHolder = cellViewHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.delegate, "this$0");
        RecyclerView.ViewHolder cellViewHolder = this.viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cellViewHolder, "$viewHolder");
        // Only focus loss matters, so nothing is rewritten while the user is still typing.
        if (hasFocus) {
            return;
        }
        View itemView = cellViewHolder.itemView;
        // Reads the text through the layout's EditText, which may be null, but writes through the
        // edit-text view directly.
        EditText editText = ((TextInputLayout) itemView.findViewById(R.id.paymentsBonusBlockAmountInput)).getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        // A missing EditText counts as empty text. Example of the other branch: with a slider
        // maximum of 500, input 750 becomes 500, and input 120.9 shows as 120 while the slider
        // gets 120.9. Non-numeric text makes Float.parseFloat throw NumberFormatException.
        if (text == null || text.length() == 0) {
            ((TextInputEditText) itemView.findViewById(R.id.paymentsBonusBlockAmountEditText)).setText("0");
            ((Slider) itemView.findViewById(R.id.paymentsBonusBlockAmountSlider)).setValue(0.0f);
        } else {
            // Clamp the entered amount to the slider's maximum
            float valueTo = Float.parseFloat(text.toString()) > ((Slider) itemView.findViewById(R.id.paymentsBonusBlockAmountSlider)).getValueTo() ? ((Slider) itemView.findViewById(R.id.paymentsBonusBlockAmountSlider)).getValueTo() : Float.parseFloat(text.toString());
            ((TextInputEditText) itemView.findViewById(R.id.paymentsBonusBlockAmountEditText)).setText(String.valueOf((int) valueTo), TextView.BufferType.EDITABLE);
            ((Slider) itemView.findViewById(R.id.paymentsBonusBlockAmountSlider)).setValue(valueTo);
        }
    }
}

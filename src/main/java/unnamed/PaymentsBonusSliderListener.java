/*
 * Reacts to bonus slider movement in a payment method cell by copying the value into the amount
 * field and switching which blocks and dividers are visible. The cell supplies bonus data and
 * totals, and each widget is looked up in the view holder's itemView on every change. A zero
 * slider hides the amount block and shows the bonus block only for a positive charged bonus. Any
 * other value shows both blocks, with the remaining sum and the amount written off.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel;
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailMethodCellDelegate;

public final class PaymentsBonusSliderListener implements Slider.OnChangeListener {
    public final PaymentsDetailMethodCellDelegate delegate;
    public final PaymentsDetailMethodCell cell;
    public final CellViewHolder viewHolder;

    public PaymentsBonusSliderListener(PaymentsDetailMethodCellDelegate paymentsDetailMethodCellDelegate, PaymentsDetailMethodCell paymentsDetailMethodCell, CellViewHolder cellViewHolder) {
        this.delegate = paymentsDetailMethodCellDelegate;
        this.cell = paymentsDetailMethodCell;
        this.viewHolder = cellViewHolder;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean fromUser) {
        PaymentsDetailMethodCell cell = this.cell;
        RecyclerView.ViewHolder holder = viewHolder;
        View view = holder.itemView;
        TextView amountEditText = (TextInputEditText) view.findViewById(R.id.paymentsBonusBlockAmountEditText);
        // The float is truncated toward zero, so a value of 12.7 is shown and written off as 12.
        int bonusValue = (int) f;
        amountEditText.setText(String.valueOf(bonusValue), TextView.BufferType.EDITABLE);
        // The branch reads the slider's current value from the view rather than the callback
        // argument f; at zero nothing is being written off.
        if (((Slider) view.findViewById(R.id.paymentsBonusBlockAmountSlider)).getValue() == 0.0F) {
            ViewVisibility.show(view.findViewById(R.id.firstDivider));
            // The second divider and the bonus block are hidden first and shown again just below
            // only when a charged bonus exists.
            ViewVisibility.hide(view.findViewById(R.id.secondDivider));
            LinearLayoutCompat bonusBlock = (LinearLayoutCompat) view.findViewById(R.id.paymentsMethodsBonusBlock);
            ViewVisibility.hide(bonusBlock);
            // A null bonus model passes null both to orZero and to the string format argument.
            PaymentsInvoiceBonusModel bonus = cell.getBonus();
            // Only a charged bonus is shown while nothing is written off
            if (NumberUtils.orZero(bonus != null ? Integer.valueOf(bonus.getChargedBonus()) : null) > 0) {
                ViewVisibility.show(view.findViewById(R.id.secondDivider));
                LinearLayoutCompat shownBonusBlock = (LinearLayoutCompat) view.findViewById(R.id.paymentsMethodsBonusBlock);
                ViewVisibility.show(shownBonusBlock);
                ((AppCompatTextView) view.findViewById(R.id.paymentsMethodsBonusTextView))
                        .setText(view.getContext()
                        .getString(R.string.payments_invoice_detail_discount_manzana_charded_bonus,
                        bonus != null ? Integer.valueOf(bonus.getChargedBonus()) : null));
            }
            // At zero the amount block is hidden whether or not a charged bonus is shown.
            LinearLayoutCompat amountBlock = (LinearLayoutCompat) view.findViewById(R.id.paymentsMethodsAmountBlock);
            ViewVisibility.hide(amountBlock);
        } else {
            // A non-zero write-off swaps the dividers and shows both the amount and bonus blocks.
            ViewVisibility.hide(view.findViewById(R.id.firstDivider));
            ViewVisibility.show(view.findViewById(R.id.secondDivider));
            // The remaining sum below uses the untruncated float: a total of 500 with f of 120.5
            // gives 379.5 before formatting.
            LinearLayoutCompat amountBlock = (LinearLayoutCompat) view.findViewById(R.id.paymentsMethodsAmountBlock);
            ViewVisibility.show(amountBlock);
            LinearLayoutCompat bonusBlock = (LinearLayoutCompat) view.findViewById(R.id.paymentsMethodsBonusBlock);
            ViewVisibility.show(bonusBlock);
            ((AppCompatTextView) view.findViewById(R.id.paymentsMethodsAmountTextView))
                    .setText(cell.getTotalSum());
            ((AppCompatTextView) view.findViewById(R.id.paymentsMethodSumServiceTextView))
                    .setText(view.getContext()
                    .getString(R.string.payments_money_pattern,
                    MoneyFormatter.format(cell.getTotalAmount() - f)));
            ((AppCompatTextView) view.findViewById(R.id.paymentsMethodsBonusTextView))
                    .setText(view.getContext()
                    .getString(R.string.payments_invoice_detail_discount_manzana_writeoff_bonus, Integer.valueOf(bonusValue)));
        }
    }
}

/*
 * Hides the soft keyboard when the user touches the screen. On each press it clears focus from the
 * bonus amount field in the root view, then hides the keyboard from that field.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import renrerel.kotlin.fragment.FragmentExtensionsKt;

import ru.avapeter.selfservice.R;

public final class AmountFieldTouchListener implements View.OnTouchListener {
    public final View rootView;

    public AmountFieldTouchListener(View view) {
        this.rootView = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View view2 = this.rootView;
        NullChecks.checkParameterIsNotNull("$this_with", view2);
        // Action 0 is ACTION_DOWN, so this runs once per gesture, at its start, not on moves or
        // release.
        if (motionEvent.getAction() == 0) {
            ((TextInputEditText) view2.findViewById(R.id.paymentsBonusBlockAmountEditText)).clearFocus();
            TextInputEditText textInputEditText = (TextInputEditText) view2.findViewById(R.id.paymentsBonusBlockAmountEditText);
            NullChecks.checkExpressionValueIsNotNull("paymentsBonusBlockAmountEditText", textInputEditText);
            FragmentExtensionsKt.hideKeyboard(textInputEditText);
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // touch handling.
        return false;
    }
}

package ru.syrivel.lk.common.sms.util;

import unnamed.*;
import io.reactivex.functions.Consumer;
import android.widget.TextView;
import io.reactivex.internal.observers.LambdaObserver;
import java.util.Iterator;
import ru.syrivel.lk.common.view.widget.SmsCodeNumberView;

/**
 * Spreads the entered SMS code over the digit views and submits a complete code (moved out of
 * SwitchConsumer2, where it was case 6). Its host is another version of SmsCodeInputDelegate
 * (codeViews, codeInput, codeSubscription): the build's delegate does this in its own subscription.
 */
public final class SmsCodeTextConsumer implements Consumer {

    public final Object target;

    public SmsCodeTextConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        SmsCodeInputDelegate delegate = (SmsCodeInputDelegate) target;
        CharSequence code = (CharSequence) args;
        // Spread the entered characters over the digit views, blank where nothing is typed yet
        ViewList<SmsCodeNumberView> codeViews = delegate.codeViews;
        if (codeViews != null) {
            int index = 0;
            for (Iterator<SmsCodeNumberView> iterator = codeViews.iterator(); iterator.hasNext(); ) {
                SmsCodeNumberView codeView = iterator.next();
                // Positions 0 through the last index of code take that character, and the
                // rest get a space. For example, "12" over four views shows "1", "2", " ",
                // " ". Characters beyond the number of views are not shown.
                codeView.setText(String.valueOf(index >= 0
                        && index <= kotlin.text.StringsKt.getLastIndex(code)
                        ? code.charAt(index) : ' '));
                index++;
            }
        }
        // Text that does not parse to an Int, including empty text, leaves code at -1.
        Integer parsedCode = StringConversions.toIntOrNull(code.toString());
        delegate.code = parsedCode != null ? parsedCode.intValue() : -1;
        TextView codeInput = delegate.codeInput;
        if (codeInput != null) {
            // A new editor action listener is attached on every change and replaces the
            // previous one.
            codeInput.setOnEditorActionListener(new SmsCodeEditorActionListener(delegate));
        }
        Integer enteredCode = delegate.code;
        // Listeners see the new code before any auto-submit below.
        delegate.onCodeChanged.invoke(enteredCode);
        TextView filledInput = delegate.codeInput;
        // Exactly four characters triggers submission. Any existing code subscription is
        // disposed first, so the submit runs after it is stopped.
        if (filledInput != null && filledInput.length() == 4) {
            LambdaObserver codeSubscription = delegate.codeSubscription;
            if (codeSubscription != null) {
                renrerel.kotlin.rx.RxExtensions.safeDispose(codeSubscription);
            }
            delegate.submitCode();
        }
    }
}

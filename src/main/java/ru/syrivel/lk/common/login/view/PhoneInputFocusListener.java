/*
 * Installs phone input masking on the login fragment's phone field once. On the first focus gain
 * while the fragment has no phone text watcher, it prefills the phone if empty and applies the
 * view model's phone mask with a PhoneTextWatcher. It then routes clipboard pastes through that
 * mask and stores the mask as the fragment's watcher.
 */
package ru.syrivel.lk.common.login.view;

import android.view.View;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText;

import unnamed.InputMasks;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneTextWatcher;

public final class PhoneInputFocusListener implements View.OnFocusChangeListener {
    public final BaseLoginFragment loginFragment;

    public PhoneInputFocusListener(BaseLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        BaseLoginFragment fragment = this.loginFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The phone mask watcher is installed lazily on the first focus gain.
        if (fragment.getPhoneTextWatcher() == null && z) {
            fragment.prefillPhoneIfEmpty();
            PhonePasteFromClipboardInputEditText phonePasteFromClipboardInputEditText =
                    (PhonePasteFromClipboardInputEditText) fragment.findCachedView(R.id.phoneInputEditText);
            Intrinsics.checkNotNullExpressionValue(phonePasteFromClipboardInputEditText, "phoneInputEditText");
            InputMasks m = InputMasks.Companion.applyMask(phonePasteFromClipboardInputEditText, fragment.getViewModel().getPhoneFormatter().getMask(), new PhoneTextWatcher(fragment));
            PhonePasteFromClipboardInputEditText phonePasteFromClipboardInputEditText2 = (PhonePasteFromClipboardInputEditText) fragment.findCachedView(R.id.phoneInputEditText);
            InputMasks inputMasks = m;
            // Pasted text goes to the mask's onPaste with the field looked up again from the
            // fragment on each paste, so the mask formats it.
            phonePasteFromClipboardInputEditText2.setOnPasteFromClipboardListener(pasted -> {
                inputMasks.onPaste(pasted, (PhonePasteFromClipboardInputEditText) fragment.findCachedView(R.id.phoneInputEditText));
                return kotlin.Unit.INSTANCE;
            });
            // Storing the mask makes getPhoneTextWatcher non-null, which keeps later focus gains
            // from applying a second mask or paste listener.
            fragment.setPhoneTextWatcher(inputMasks);
        }
    }
}

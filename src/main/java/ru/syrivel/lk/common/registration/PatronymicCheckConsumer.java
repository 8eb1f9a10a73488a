package ru.syrivel.lk.common.registration;

import io.reactivex.functions.Consumer;
import com.google.android.material.textfield.TextInputEditText;
import ru.avapeter.selfservice.R;
import unnamed.StateHolder3;

/** Applies the no-patronymic flag to the view model and the patronymic input of a BaseRegistrationFragment (moved out of EventConsumer, case 7). */
public final class PatronymicCheckConsumer implements Consumer {

    public final Object target;

    public PatronymicCheckConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        BaseRegistrationFragment baseRegistrationFragment = (BaseRegistrationFragment) this.target;
        // Unboxed below, so a null value throws NullPointerException.
        Boolean bool = (Boolean) obj;
        StateHolder3 stateHolder3 = baseRegistrationFragment.getViewModel().getCheckedHolder();
        // The view model gets the flag before the field is updated.
        stateHolder3.subject.accept(bool);
        // When true, the patronymic input is disabled and its text cleared. When false it
        // is only re-enabled, and the cleared text is not restored.
        if (bool.booleanValue()) {
            ((TextInputEditText) baseRegistrationFragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setEnabled(false);
            ((TextInputEditText) baseRegistrationFragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setText("");
            return;
        }
        ((TextInputEditText) baseRegistrationFragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setEnabled(true);
        return;
    }
}

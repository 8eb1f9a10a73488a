package unnamed;

import android.util.Patterns;
import android.view.View;

import renrerel.kotlin.fragment.FragmentExtensionsKt;

import ru.syrivel.lk.auth.registration.view.RegistrationFragment;

public final class RegistrationClickListener implements View.OnClickListener {
    public final RegistrationFragment fragment;

    public RegistrationClickListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    /**
     * Submits the form only if every check passes; otherwise it shows the errors and leaves the
     * keyboard and view model alone.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        RegistrationFragment registrationFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", registrationFragment);
        RegistrationViewModel registrationViewModel = registrationFragment.getViewModel();
        FunctionEvaluator registrationMapper = registrationViewModel.registrationMapper;
        String str = registrationViewModel.name.get();
        String str2 = registrationViewModel.surname.get();
        String str3 = registrationViewModel.email.get();
        String str4 = registrationViewModel.password.get();
        String str5 = registrationViewModel.birthDate.get();
        // booleanValue() throws NullPointerException if payerSelected holds null.
        boolean z = registrationViewModel.payerSelected.get().booleanValue();
        String str6 = registrationViewModel.phone.get();
        // Throws NullPointerException right here if the mapper is null.
        registrationMapper.getClass();
        boolean z2 = (StringUtils.isNullOrEmpty(str)) ? false : true;
        boolean z3 = !StringUtils.isNullOrEmpty(str2);
        // An email counts only if it is non-empty and matches the Android email pattern.
        boolean z4 = !StringUtils.isNullOrEmpty(str3) && Patterns.EMAIL_ADDRESS.matcher(str3).matches();
        boolean z5 = str4.length() == ((PasswordRequirement) registrationMapper.handlersByName).getRule().getMinLength();
        boolean birthDateValid = DateParser.isValidDate((DateParser) registrationMapper.fallbackHandler, str5);
        boolean have = true;
        // A phone number is required only when phoneOptional is false; otherwise an empty phone
        // still passes.
        if (!((Boolean) registrationViewModel.phoneOptional.get()).booleanValue() && StringUtils.isNullOrEmpty(str6)) {
            have = false;
        }
        RegistrationValidation registrationValidation = new RegistrationValidation(z2, z3, have, z4, z5, birthDateValid, z, true);
        // Only a valid form reaches register(), so register() is never called with failed fields.
        if (!registrationValidation.isValid) {
            registrationFragment.showValidationErrors(registrationValidation);
            return;
        }
        FragmentExtensionsKt.hideKeyboard(registrationFragment);
        registrationFragment.getViewModel().register();
    }
}

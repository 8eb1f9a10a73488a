/*
 * Handles the registration submit click. It reads every form field from the fragment's view model
 * and validates each one, then either shows the errors on the fragment or hides the keyboard and
 * submits.
 */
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

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        RegistrationFragment registrationFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", registrationFragment);
        RegistrationViewModel registrationViewModel = registrationFragment.getViewModel();
        TariffHolder registrationMapper = registrationViewModel.getRegistrationMapper();
        String str = registrationViewModel.getNameInput().get();
        String str2 = registrationViewModel.getSurnameInput().get();
        String str3 = registrationViewModel.getEmailInput().get();
        String str4 = registrationViewModel.getPatronymicInput().get();
        String str5 = registrationViewModel.getBirthDateInput().get();
        // booleanValue() throws NullPointerException if agreementChecked holds null.
        boolean z = registrationViewModel.getAgreementChecked().get().booleanValue();
        String str6 = registrationViewModel.getPhoneNumber().get();
        // Throws NullPointerException if the view model gave no mapper; the mapper is not
        // otherwise used here.
        registrationMapper.getClass();
        boolean z2 = (StringUtils.isNullOrEmpty(str)) ? false : true;
        boolean z3 = !StringUtils.isNullOrEmpty(str2);
        boolean z4 = !StringUtils.isNullOrEmpty(str3) && Patterns.EMAIL_ADDRESS.matcher(str3).matches();
        // A patronymic is required unless the no-patronymic box is checked.
        boolean z5 = registrationViewModel.getCheckedHolder().get().booleanValue() || !StringUtils.isNullOrEmpty(str4);
        boolean birthDateValid = DateParser.Companion.isDateValid(registrationViewModel.getDateFormatResolver(), str5);
        // The phone number is only checked for presence, not format.
        boolean have = !StringUtils.isNullOrEmpty(str6);
        // The argument order differs from the local order: the patronymic flag (z5) comes before
        // the email flag (z4), and the final true is always passed.
        RegistrationValidationResult registrationValidation = new RegistrationValidationResult(z2, z3, z5, z4, have, birthDateValid, z, true);
        // Any failed check stops here, so no request is sent and the keyboard stays open.
        if (!registrationValidation.isValid()) {
            registrationFragment.showValidationErrors(registrationValidation);
            return;
        }
        FragmentExtensionsKt.hideSoftInput(registrationFragment);
        registrationFragment.getViewModel().submitRegistration();
    }
}

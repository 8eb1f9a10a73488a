package unnamed;

import io.reactivex.functions.Consumer;

/** Puts the registration text's leading message into a RegistrationTypeViewModel (moved out of SwitchedCallback, accept kind 4). */
public final class RegistrationTypeTextConsumer implements Consumer {

    public final Object target;

    public RegistrationTypeTextConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
                RegistrationTypeViewModel registrationTypeViewModel = (RegistrationTypeViewModel) this.target;
                RegistrationResult.RegistrationText registrationText = (RegistrationResult.RegistrationText) object;
                NullChecks.checkNotNullParameter("this$0", registrationTypeViewModel);
                registrationTypeViewModel.getTypeNameSubject().set(registrationText.getMessageBefore());
                return;
    }
}

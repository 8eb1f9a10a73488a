package unnamed;

import io.reactivex.functions.Consumer;

/** Passes a loaded registration text to a RegistrationTextViewModel (moved out of ActionConsumer4, case 2). */
public final class RegistrationTextConsumer implements Consumer {

    public final Object target;

    public RegistrationTextConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        RegistrationTextViewModel this_2 = (RegistrationTextViewModel) this.target;
        String text = ((RegistrationTexts.Texts) obj).text;
        this_2.textSubject.onNext(text);
        return;
    }
}

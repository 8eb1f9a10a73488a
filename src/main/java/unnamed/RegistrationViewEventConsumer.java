/*
 * Reacts to the view events of the RegistrationViewModel held in owner. On Cancel it publishes a
 * Booking state with the entered names, phone, email and parsed birth date, invalidates the
 * registration repository and marks the user as registered via the app. On ShowToast it publishes
 * a Failure with the toast text. Other events are ignored.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import renrerel.kotlin.datetime.model.DateModel;

/** Handles the registration view events of a RegistrationViewModel: booking data on Cancel, a failure on ShowToast (moved out of SwitchConsumer5, case 2). */
public final class RegistrationViewEventConsumer implements Consumer {

    public final Object owner;

    public RegistrationViewEventConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          RegistrationViewModel this$03 = (RegistrationViewModel) this.owner;
          ViewEvent event = (ViewEvent) obj;
          this$03.getClass();
          if (event instanceof ViewEvent.Cancel) {
            String birthDate =
                this$03.birthDateInput.getText();
            DateModel dateModel = this$03.dateFormatResolver.parse(birthDate);
            // When parse yields null, no Booking is published, but the repository invalidation and
            // the attribute below still run.
            if (dateModel != null) {
              this$03.registrationResultData.publish(new ViewState5.Booking(
                  this$03.lastNameInput.getText(),
                  this$03.firstNameInput.getText(),
                  this$03.middleNameInput.getText(),
                  this$03.phoneInput.getText(),
                  this$03.emailInput.getText(), dateModel));
            }
            this$03.registrationInteractor.repository.invalidate();
            this$03.view.setAttribute(new UserAttribute.RegisteredViaAppAttribute(true));
            return;
          }
          if (event instanceof ViewEvent.ShowToast) {
            this$03.registrationResultData.publish(new ViewState5.Failure(((ViewEvent.ShowToast) event).getText()));
            return;
          }
          return;
        }
    }
}

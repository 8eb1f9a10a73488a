package unnamed;

import ru.avapeter.selfservice.R;

/**
 * Case 0 of ActionHandler3.accept, moved here: it was written against another version of
 * AppointmentEventHandler (no confirmMessages; ContactsState has no ehrName); nothing constructs it.
 */
public final class EhrNotFoundMessageConsumer implements ValueConsumer {
    public final Object captured;

    public EhrNotFoundMessageConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public void accept(Object p1) {
                AppointmentEventHandler contactsState = (AppointmentEventHandler) this.captured;
                ContactsState event = (ContactsState) p1;
                NullChecks.checkNotNullParameter("this$0", contactsState);
                ResourceProvider resPlug = contactsState.resourceProvider;
                String title = resPlug.getString(R.string.confirm_appointment_ehr_not_found);
                String message = resPlug.getFormattedString(R.string.confirm_appointment_ehr_not_found_message, event.ehrName);
                ScreenState11.ConfirmMessage confirmMessage = new ScreenState11.ConfirmMessage(title, message);
                contactsState.confirmMessages.accept(confirmMessage);
                return;
    }
}

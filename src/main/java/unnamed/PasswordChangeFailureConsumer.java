/*
 * Reacts to a password change outcome on a TempPasswordChangeRepository. A Failure raises the
 * repository's failure counter by one and publishes its title and message as an ErrorMessage
 * event; any other outcome changes nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/** Counts a failed outcome and publishes its error message on a TempPasswordChangeRepository (moved out of ActionConsumer4, case 4). */
public final class PasswordChangeFailureConsumer implements Consumer {

    public final Object target;

    public PasswordChangeFailureConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        TempPasswordChangeRepository this_4 = (TempPasswordChangeRepository) this.target;
        Outcome2 outcome = (Outcome2) obj;
        // Only failures are counted, so the counter holds failed attempts alone.
        if (outcome instanceof Outcome2.Failure) {
            Counter failureCounter = this_4.failureCounter;
            // The counter is read and then written back; for example, a count of 2 becomes 3.
            failureCounter.setValue(failureCounter.getValue() + 1);
            Outcome2.Failure failure = (Outcome2.Failure) outcome;
            String failureTitle = failure.title;
            String failureMessage = failure.message;
            ErrorMessage errorMessage = new ErrorMessage(failureTitle, failureMessage);
            this_4.errorEvents.publish(errorMessage);
        }
        return;
    }
}

/*
 * Turns each recovery state from a PasswordRecoveryViewModel's stream into a screen event, posted
 * on the view model's events handler. Errors and an unregistered record are also reported to
 * Sentry at error level. Found records and notices carry their own data across, while success is
 * built from the view model's current inputs.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.sentry.SentryLevel;

import java.util.List;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * Kind 3 of ActionHandler2.accept, moved here because it was written against another
 * PasswordRecoveryViewModel (RecoveryState events) than the one the build holds.
 */
public final class PasswordRecoveryStateCallback implements Consumer {

    public final Object target;

    public PasswordRecoveryStateCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object p0) {
                PasswordRecoveryViewModel this_run = (PasswordRecoveryViewModel) this.target;
                RecoveryState it= (RecoveryState) p0;
                boolean isError = it instanceof RecoveryState.Error;
                AbstractResponseHandler events = this_run.events;
                if (isError) {
                    RecoveryState.Error error = (RecoveryState.Error) it;
                    // Sentry gets the same message that the screen is shown.
                    SentryReporter.captureMessage(error.message, SentryLevel.ERROR);
                    String message = error.message;
                    events.postResult(new RecoveryEvent.Error(message));
                } else if (it instanceof RecoveryState.EhrsFound) {
                    RecoveryState.EhrsFound found = (RecoveryState.EhrsFound) it;
                    List<EhrId> ehrIds = found.ehrIds;
                    String label = found.label;
                    events.postResult(new RecoveryEvent.EhrsFound(label, ehrIds));
                } else if (NullChecks.areEqual(it, RecoveryState.EhrNotRegistered.INSTANCE)) {
                    // EhrNotRegistered is a single instance compared by equality and carries no
                    // text, so Sentry gets a fixed message.
                    SentryReporter.captureMessage("Ehr not registered", SentryLevel.ERROR);
                    events.postResult(RecoveryEvent.EhrNotRegistered.INSTANCE);
                } else if (it instanceof RecoveryState.Notice) {
                    String message = ((RecoveryState.Notice) it).message;
                    events.postResult(new RecoveryEvent.Notice(message));
                } else if (it instanceof RecoveryState.Success) {
                    // Success carries no data of its own. Its event is built from the view model's
                    // selected record, its text input and the date input parsed by its date
                    // parser, all read at the moment the state arrives.
                    EhrId ehrId = this_run.ehrId;
                    String text = this_run.textInput.getText();
                    String dateText = this_run.dateInput.getText();
                    DateModel date = this_run.dateParser.parse(dateText);
                    events.postResult(new RecoveryEvent.Success(date, ehrId, text));
                }
                // A state that matches none of the branches above posts no event.
                return;
    }
}

/*
 * Wraps one of two captured operations in an RxJava Function so that a stream can apply it to each
 * value it emits. The constructor's kind picks the branch, and receiver and extra are cast to the
 * types that branch needs. Kind 1 turns an authorization flag into a survey request. Every other
 * kind checks that a sent chat message matches the created one and then schedules its save.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * Runs one of several captured operations, chosen by {@code kind}.
 */
public final class SurveyActionFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Object receiver;
    public final Object extra;

    public SurveyActionFunction(int kind, Object receiver, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.extra = extra;
    }

    /**
     * The argument's type depends on kind: Boolean for 1, ChatMessageEntity otherwise (the role of
     * kind 0, sending an appointment survey through the missing AppointmentSurveyModel, is left out).
     */
    @Override
    public final Object apply(Object argument) {
        Object extra = this.extra;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 1: {
                SurveyHost dependencies = (SurveyHost) receiver;
                String trigger = (String) extra;
                // A null Boolean here fails on unboxing with a NullPointerException.
                boolean isAuthorized = (Boolean) argument;
                // The header is null when the flag is true or the navigator has no token;
                // otherwise a token "abc" becomes "Bearer abc".
                String authorizationToken = null;
                if (!isAuthorized) {
                    String token = dependencies.getNavigator().get().getAccessToken();
                    if (token != null) {
                        authorizationToken = "Bearer ".concat(token);
                    }
                }
                return dependencies.getSurveyService().getSurvey(authorizationToken, trigger);
            }
            // Any kind other than 1 ends here.
            default: {
                ChatMessageEntity createdMessage = (ChatMessageEntity) receiver;
                ChatInteractor repository = (ChatInteractor) extra;
                ChatMessageEntity sentMessage = (ChatMessageEntity) argument;
                // Both UUIDs must be non-null and equal. Any failure throws IllegalStateException,
                // so the chain errors and nothing is saved.
                String createdMessageUUID = createdMessage.getPatientMessageUUID();
                if (createdMessageUUID == null) {
                    throw new IllegalStateException("UUID cannot be null on this case (created message)");
                }
                String sentMessageUUID = sentMessage.getPatientMessageUUID();
                if (sentMessageUUID == null) {
                    throw new IllegalStateException("UUID cannot be null on this case (sent message)");
                }
                if (!createdMessageUUID.equals(sentMessageUUID)) {
                    throw new IllegalStateException("Unexpected situation! Sent message not mapped to created message");
                }
                // The save is keyed by the created message's UUID but stores the sent message, on
                // the repository's scheduler.
                return repository.getLocalSource().scheduleSave(createdMessageUUID, sentMessage, repository.getScheduler());
            }
        }
    }
}

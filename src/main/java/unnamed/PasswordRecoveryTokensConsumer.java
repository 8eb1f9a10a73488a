package unnamed;

import io.reactivex.functions.Consumer;

import ru.syrivel.lk.domain.auth.login.model.LoginResultModel;

/** Consumer that runs the action picked by {@code classId} against the captured receiver. */
public final class PasswordRecoveryTokensConsumer implements Consumer {
    public final int classId;
    public final Object captured;

    public PasswordRecoveryTokensConsumer(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final void accept(Object obj) {
        if (this.classId == 5) {
            DecisionRepositoryImpl repository = (DecisionRepositoryImpl) this.captured;
            // The new password's sign-in keeps its tokens, as a completed sign-in does.
            if (obj instanceof LoginResultModel.MessageState2) {
                LoginResultModel.MessageState2 tokensReceived = (LoginResultModel.MessageState2) obj;
                repository.cache.update(new AuthTokens2(tokensReceived.getAccessToken(), tokensReceived.getRefreshToken()));
            }
        }
    }
}

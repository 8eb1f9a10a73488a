package unnamed;

/**
 * Case 6 of SwitchFunction2.apply, moved here because ChatInteractor stays out of the build (own errors).
 */
public final class ChatSendMessageFunction implements io.reactivex.functions.Function {
    public final Object payload;

    public ChatSendMessageFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
                return ChatInteractor.sendMessage((ChatInteractor) this.payload,
                        (ChatMessageEntity) object);
    }
}

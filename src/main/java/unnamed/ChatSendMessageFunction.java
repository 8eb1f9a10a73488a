package unnamed;

/**
 * Case 6 of SwitchFunction2.apply, moved out of that merged class.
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

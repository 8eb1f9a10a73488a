package unnamed;

/**
 * Maps the response to a sent message with that message's chat id, through the remote source's
 * single-message mapper.
 */
public final class SentMessageMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ChatServices api;
    public final ChatMessageEntity message;

    public SentMessageMapper(int kind, ChatServices api, ChatMessageEntity message) {
        this.kind = kind;
        this.api = api;
        this.message = message;
    }

    @Override
    public final Object apply(Object obj) {
        return api.getUserService().mapResponse((retrofit2.Response) obj, Long.valueOf(message.getChatId()));
    }
}

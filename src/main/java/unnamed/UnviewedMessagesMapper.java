package unnamed;

/**
 * Maps a chat's unviewed-messages response with the chat id, through the remote source's unviewed
 * messages mapper.
 */
public final class UnviewedMessagesMapper implements io.reactivex.functions.Function {
    public final ChatServices api;
    public final long chatId;

    public UnviewedMessagesMapper(ChatServices api, long chatId) {
        this.api = api;
        this.chatId = chatId;
    }

    @Override
    public final Object apply(Object obj) {
        return api.getNotificationService().mapResponse((retrofit2.Response) obj, Long.valueOf(chatId));
    }
}

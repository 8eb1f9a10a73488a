/*
 * Maps a Retrofit response through the conversation service of the held ChatServices, tagging it
 * with the id fixed at construction; it serves as an RxJava Function in a stream.
 */
package unnamed;

public final class ChatMessagesResponseMapper implements io.reactivex.functions.Function {
    public final ChatServices outer;
    public final long id;

    public ChatMessagesResponseMapper(ChatServices repository, long j) {
        this.outer = repository;
        this.id = j;
    }

    @Override
    public final Object apply(Object obj) {
        retrofit2.Response emailChangeResponse = (retrofit2.Response) obj;
        ChatServices repository = this.outer;
        NullChecks.checkNotNullParameter("this$0", repository);
        NullChecks.checkNotNullParameter("response", emailChangeResponse);
        // The primitive id is boxed to a Long before being handed to mapResponse.
        Long valueOf = Long.valueOf(this.id);
        return repository.getConversationService().mapResponse(emailChangeResponse, valueOf);
    }
}

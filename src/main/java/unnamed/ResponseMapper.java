package unnamed;

/**
 * Binds a repository and an id so that each response is mapped together with that same id.
 */
public final class ResponseMapper implements io.reactivex.functions.Function {
    public final ConversationRepository outer;
    public final long id;

    public ResponseMapper(ConversationRepository repository, long j) {
        this.outer = repository;
        this.id = j;
    }

    @Override
    public final Object apply(Object obj) {
        EmailChangeResponse emailChangeResponse = (EmailChangeResponse) obj;
        ConversationRepository repository = this.outer;
        // "this$0" labels the captured repository in the null-check message.
        NullChecks.checkNotNullParameter("this$0", repository);
        NullChecks.checkNotNullParameter("response", emailChangeResponse);
        Long valueOf = Long.valueOf(this.id);
        return repository.conversationService.mapResponse(emailChangeResponse, valueOf);
    }
}

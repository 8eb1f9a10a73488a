/*
 * Maps an EhrId to the API call that fetches all chats for that record, starting at the offset
 * fixed at construction.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class ChatListLoader implements io.reactivex.functions.Function {

    public final int offset;
    public final ChatMessageRepository repository;

    public ChatListLoader(ChatMessageRepository repository, int offset) {
        this.offset = offset;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        EhrId ehrId = (EhrId) obj;
        // Only the offset differs between loaders; the trailing argument is always 25.
        return repository.getApiService().getAllChats(ehrId.getValue(), offset, 25);
    }
}

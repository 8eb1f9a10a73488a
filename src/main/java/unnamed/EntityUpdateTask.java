/*
 * Callable that runs two repository deletions in a fixed order: it checks that the repository,
 * uuid and new entity are non-null, then calls deleteConversation with the uuid before
 * deleteMessage with the entity.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EntityUpdateTask implements Callable {
    public final ChatMessageEntity newEntity;
    public final String uuid;
    public final MessageRepository repository;

    public EntityUpdateTask(MessageRepository messageRepository, String str, ChatMessageEntity chatMessageEntity) {
        this.repository = messageRepository;
        this.uuid = str;
        this.newEntity = chatMessageEntity;
    }

    @Override
    public final Object call() {
        MessageRepository this$0 = this.repository;
        ParameterChecks.requireNonNull("this$0", this$0);
        String uuid = this.uuid;
        ParameterChecks.requireNonNull("$uuid", uuid);
        ChatMessageEntity newEntity = this.newEntity;
        ParameterChecks.requireNonNull("$newEntity", newEntity);
        this$0.deleteConversation(uuid);
        this$0.deleteMessage(newEntity);
        // The result is kotlin Unit, so callers get no data back, only completion or an exception.
        return kotlin.Unit.INSTANCE;
    }
}

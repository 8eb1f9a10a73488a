package unnamed;

import java.util.List;

/**
 * Case 4 of DispatchingFunction2, moved out of that merged class.
 */
public final class ChatMessagesSaveFunction implements io.reactivex.functions.Function {
    public final Object target;

    public ChatMessagesSaveFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
                ChatInteractor chatMessageRepository2 = (ChatInteractor) this.target;
                List list = (List) obj;
                NullChecks.checkNotNullParameter("this$0", chatMessageRepository2);
                NullChecks.checkNotNullParameter("messages", list);
                return chatMessageRepository2.getLocalSource().saveAll(list);
    }
}

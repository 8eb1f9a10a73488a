package unnamed;

import io.reactivex.functions.Function;
import java.util.List;

/** Saves received chat messages to a ChatInteractor's local source (moved out of CallbackDispatcher4, apply id 1). */
public final class ChatMessagesCacheFunction implements Function {

    public final Object receiver;

    public ChatMessagesCacheFunction(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object apply(Object t) {
                    ChatInteractor source = (ChatInteractor) receiver;
                    List messages = (List) t;
                    return source.getLocalSource().saveAll(messages);
    }
}

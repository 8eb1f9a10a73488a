package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/** Sets a list on a live-data delegate (moved out of CallbackDispatcher4, accept id 6; MutableLiveDataDelegate is missing). */
public final class LiveDataListConsumer implements Consumer {

    public final Object receiver;

    public LiveDataListConsumer(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
                    LiveDataDelegate liveDataDelegate = (MutableLiveDataDelegate) receiver;
                    List list = (List) t;
                    liveDataDelegate.setValue(list);
                    return;
    }
}

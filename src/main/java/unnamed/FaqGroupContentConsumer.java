package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;

/**
 * Publishes the loaded FAQ group content (moved out of CallbackDispatcher3, where it was classId 13).
 */
public final class FaqGroupContentConsumer implements Consumer {

    public final Object target;

    public FaqGroupContentConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                FaqGroupViewModel2 faqGroupViewModel2 = (FaqGroupViewModel2) this.target;
                Pair pair = (Pair) obj;
                // The first element of the pair goes first in the content state and the second
                // goes second, so both must be lists in that order.
                faqGroupViewModel2.getStateSubject().onNext(new MedicalInfoState.LoadedState((List) pair.getFirst(), (List) pair.getSecond()));
                return;
    }
}

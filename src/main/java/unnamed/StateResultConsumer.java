/*
 * Forwards each value from an RxJava stream to a StateHolder, casting it to the type that the
 * fixed index expects before calling postResult.
 */
package unnamed;

import java.util.List;

public final class StateResultConsumer implements io.reactivex.functions.Consumer {
    public final int index;
    public final StateHolder delegate;

    public StateResultConsumer(StateHolder state, int index) {
        this.index = index;
        this.delegate = state;
    }

    @Override
    public final void accept(Object result) {
        int i = this.index;
        StateHolder state = this.delegate;
        // index selects the expected result type before it is posted
        switch (i) {
            // Indices 0, 2 and 3 all post a SummaryItemKind, and index 1 posts a ServiceSelection.
            case 0:
            case 2:
                // A value of the wrong type for this index throws ClassCastException before
                // anything is posted.
                SummaryItemKind loadingState = (SummaryItemKind) result;
                state.postResult(loadingState);
                break;
            case 1:
                ServiceSelection otherTime = (ServiceSelection) result;
                state.postResult(otherTime);
                break;
            case 3:
                SummaryItemKind requestError = (SummaryItemKind) result;
                state.postResult(requestError);
                break;
            // Any other index, such as 4 or -1, treats the value as a List.
            default:
                List value = (List) result;
                state.postResult(value);
                break;
        }
    }
}

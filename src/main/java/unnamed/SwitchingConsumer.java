/*
 * Consumer that casts each value by kind, to ServiceSelection for 0 and to SummaryItemKind for any
 * other kind, then passes it to the delegate's postResult.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class SwitchingConsumer implements Consumer {

    public final int kind;
    public final ValueWrapper2 delegate;

    public SwitchingConsumer(ValueWrapper2 valueWrapper, int kind) {
        this.kind = kind;
        this.delegate = valueWrapper;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        ValueWrapper2 handler = this.delegate;
        Object value;
        // A value of the wrong type throws ClassCastException before the delegate sees it.
        switch (i) {
            case 0:
                value = (ServiceSelection) obj;
                break;
            default:
                value = (SummaryItemKind) obj;
                break;
        }
        handler.postResult(value);
    }
}

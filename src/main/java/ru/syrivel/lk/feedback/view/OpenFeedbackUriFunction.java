/*
 * Captures a FeedbackFragment and a Uri so that, when invoked later, the Uri is handed to the
 * fragment's OpenUri callback.
 */
package ru.syrivel.lk.feedback.view;

import android.net.Uri;

import unnamed.FeedbackCallbacks;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

public final class OpenFeedbackUriFunction extends Lambda implements Function0 {
    public final FeedbackFragment this$0;
    public final Uri $uri;

    public OpenFeedbackUriFunction(FeedbackFragment $receiver, Uri $captured_local_variable$1) {
        // Arity zero: the Uri is fixed at construction rather than passed to invoke.
        super(0);
        this.this$0 = $receiver;
        this.$uri = $captured_local_variable$1;
    }

    @Override
    public Object invoke() {
        ((FeedbackCallbacks.OpenUri) this.this$0.callbacks.getValue(FeedbackFragment.properties[1])).invoke(this.$uri);
        return Unit.INSTANCE;
    }
}

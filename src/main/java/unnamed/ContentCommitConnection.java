/*
 * Wraps an InputConnection so a listener sees each commitContent call first: if the listener
 * reports the content as handled, the wrapper returns true; otherwise the call reaches the wrapped
 * connection unchanged.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ListenerHolder listener;

    public ContentCommitConnection(InputConnection inputConnection, CommitListener listener) {
        // Passing false makes the wrapped target fixed for the wrapper's lifetime.
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The content info is only wrapped on API 25 and above.
        ContentInfoWrapper fromInputContentInfo = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null
                : new ContentInfoWrapper(new ContentInfoWrapper.FrameworkImpl(inputContentInfo));
        if (((CommitListener) this.listener).onCommitContent(fromInputContentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}

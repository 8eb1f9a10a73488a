package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Serves two roles: a cursor step function and a source that emits the messaging token.
 */
public final class TokenRetriever implements EventStore.Function, SubscribeAction {
    public static Parcelable getParcelableArgument(Fragment fragment, String str, Bundle bundle) {
        // The key is the fragment's simple class name followed by str. For class Foo and str
        // "Key", the key is "FooKey".
        return bundle.getParcelable(fragment.getClass().getSimpleName().concat(str));
    }

    @Override
    public Object apply(Object obj) {
        // Advances the cursor; the result is false once past the last row.
        return ((Cursor) obj).moveToNext();
    }

    @Override
    public void subscribe(ValueEmitter emitter) {
        com.google.firebase.messaging.J44KRH0nZ2CA768UcJxQf messagingStatic = FirebaseMessaging.aL2u3fEBzufTBCrjxExSp5UkhufQ4;
        FirebaseMessaging instance;
        // The instance is looked up while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(DefaultAppProvider.getApp());
        }
        TokenSource tokenSource = instance.X3Yl47W6qeLqh;
        PendingResult tokenResult;
        // An existing token source is reused. Otherwise a fetch task is queued on the instance's
        // executor and its pending result is awaited.
        if (tokenSource != null) {
            tokenResult = tokenSource.getTokenResult();
        } else {
            ResultSource resultSource = new ResultSource<>();
            TokenFetchRunnable fetchTask = new TokenFetchRunnable(instance, resultSource);
            instance.EfcVhBKTa1o48OMCgwn4.execute(fetchTask);
            tokenResult = resultSource.result;
        }
        // Both success and failure are forwarded to the emitter.
        tokenResult.addSuccessListener(new TokenSuccessListener(emitter)).addFailureListener(new TokenFailureListener(emitter));
    }
}

package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Serves two roles: a cursor step function and a source that emits the messaging token.
 */
public final class TokenRetriever implements SingleOnSubscribe<String> {
    public static Parcelable getParcelableArgument(Fragment fragment, String str, Bundle bundle) {
        // The key is the fragment's simple class name followed by str. For class Foo and str
        // "Key", the key is "FooKey".
        return bundle.getParcelable(fragment.getClass().getSimpleName().concat(str));
    }

    /** getParcelableArgument in the typed form that the screens' argument readers call. */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readParcelable(Fragment fragment, String str, Bundle bundle) {
        return (T) getParcelableArgument(fragment, str, bundle);
    }

    /** getParcelableArgument under the name that the dialogs' argument readers call. */
    public static Parcelable readArgument(Fragment fragment, String str, Bundle bundle) {
        return getParcelableArgument(fragment, str, bundle);
    }

    public Object apply(Object obj) {
        // Advances the cursor; the result is false once past the last row.
        return ((Cursor) obj).moveToNext();
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        // getInstance() looks the instance up while holding the FirebaseMessaging class lock.
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        // getToken() reuses an existing token source; otherwise it queues a fetch task on the
        // instance's executor and its pending result is awaited.
        Task<String> tokenResult = instance.getToken();
        // Both success and failure are forwarded to the emitter.
        tokenResult.addOnSuccessListener(emitter::onSuccess).addOnFailureListener(emitter::onError);
    }
}

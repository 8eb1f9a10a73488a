/*
 * Bundles three callbacks: a container transform that pairs the set of VersionEntry components
 * with one shared ListenerRegistry, a function that unwraps a DatabaseWriter's result, and a
 * success listener that logs the SMS Retriever start.
 */
package unnamed;

import java.util.Set;

import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment;

import timber.log.Timber;

public final class SmsRetrieverHandler implements Transformer, OnSuccessListener, Transformer2 {
    @Override
    public Object transform(ComponentContainer container) {
        Set set = container.setOf(VersionEntry.class);
        ListenerRegistry registry = ListenerRegistry.instance;
        if (registry == null) {
            synchronized (ListenerRegistry.class) {
                registry = ListenerRegistry.instance;
                // The second read inside the lock means two threads that both saw null cannot each
                // install a registry.
                if (registry == null) {
                    registry = new ListenerRegistry();
                    ListenerRegistry.instance = registry;
                }
            }
        }
        return new PairSetKey(set, registry);
    }

    @Override
    public Object apply(Object intent) {
        // The argument must be a DatabaseWriter; any other type throws ClassCastException.
        return ((DatabaseWriter) intent).getResult();
    }

    @Override
    public void onSuccess(Object o) {
        int i = PasswordRecoverySmsCodeDialogFragment.NO_CODE;
        // Logging happens only when at least one Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(null, "SMS Retriever is successfully started. Expecting broadcast intent.");
        }
    }

    /**
     * A null first argument throws NullPointerException in the StringBuilder constructor, while a
     * null b or c is appended as the text "null".
     */
    public static String concatStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }
}

/*
 * Pairs a passphrase character array with its DataPassphraseState. Only the state is null-checked,
 * and component1 and component2 cast the stored fields back for Kotlin-style destructuring.
 */
package unnamed;

import ru.syrivel.lk.data.common.encryption.data.passphrase.DataPassphraseState;

public final class PassphraseContainer {
    public final Object passphrase;
    public final Object state;

    public PassphraseContainer(char[] passphrase, DataPassphraseState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.passphrase = passphrase;
        this.state = state;
    }

    public final char[] component1() {
        return (char[]) passphrase;
    }

    public final DataPassphraseState component2() {
        return (DataPassphraseState) state;
    }
}

/*
 * Callback contract with a start notification and a result carrying a RemoteService3 value.
 */
package unnamed;

public interface ConnectionListener3 extends com.google.android.gms.common.api.S0pL2XZBZA4.z2gSWZ38kbD2Y {
    void onStart();

    void onResult(unnamed.RemoteService3 failure);
}

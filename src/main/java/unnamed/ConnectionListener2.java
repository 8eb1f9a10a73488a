/*
 * Receives either a successful connection or a failure with an integer code.
 */
package unnamed;

public interface ConnectionListener2 {

    void onError(int errorCode);

    void onConnected();
}

/*
 * Callback interface that delivers one String result through onResult.
 */
package unnamed;

public interface StringCallback {
    void onResult(String r);
}

/*
 * Declares one callback that receives a text value together with a PayerResult.
 */
package unnamed;

public interface ResultCallback<T, U> {
    void deliver(String text, PayerResult payerResult);
}

/*
 * Callback interface that receives one result value of type TResult through onSuccess.
 */
package unnamed;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tResult);
}

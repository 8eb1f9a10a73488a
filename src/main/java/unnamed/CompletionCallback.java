/*
 * Contract for being told that an operation finished, either normally or with an error.
 */
package unnamed;

public interface CompletionCallback {
   void onComplete();

   void onError(Throwable error);
}

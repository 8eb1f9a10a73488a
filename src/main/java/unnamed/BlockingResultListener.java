/*
 * Acts as a one-shot listener a thread can wait on: success, failure and cancellation each count
 * down the same latch.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

// Releases the latch once the task completes, whatever the outcome.
public final class BlockingResultListener implements OnSuccessListener,
      FailureListener, CancelListener {

   /**
    * Starts at one, so the first callback opens it and any later ones leave it at zero.
    */
   public final CountDownLatch latch = new CountDownLatch(1);

   @Override
   public final void onSuccess(Object result) {
      latch.countDown();
   }

   @Override
   public final void onFailure(Exception error) {
      latch.countDown();
   }

   @Override
   public final void onCanceled() {
      latch.countDown();
   }
}

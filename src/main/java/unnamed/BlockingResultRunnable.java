/*
 * Computes the app calculator's result for the configured radius, stores it in the shared
 * reference and wakes a thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultRunnable implements Runnable {
   public final EventLogger eventLogger;
   public final AtomicReference reference;

   public BlockingResultRunnable(EventLogger eventLogger, AtomicReference atomicReference) {
      this.eventLogger = eventLogger;
      this.reference = atomicReference;
   }

   @Override
   public final void run() {
      // notify() needs this monitor to be held, so the waiting thread must lock the same reference
      // object.
      synchronized (reference) {
         try {
            AtomicReference atomicReference = reference;
            AnalyticsApp analyticsapp = eventLogger.app;
            atomicReference.set(analyticsapp.calculator.calculate(analyticsapp.getConfig().getRadius(),
                    CalculationOption.DEFAULT));
         } finally {
            // wakes the thread waiting for the result
            reference.notify();
         }
      }
   }
}

/*
 * Declares a contract for reading a count and resetting it.
 */
package unnamed;

public interface ActivityLifecycleCallback {
   int getCount();

   void reset();
}

/*
 * Caches the output of computeBytes() behind a weak reference, so the garbage collector may
 * reclaim the array and getBytes() then computes it again on the next call.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedBytesHolder extends BytesHolder
{
  public static final WeakReference EMPTY_REF = new WeakReference(null);
  public WeakReference cachedBytes = EMPTY_REF;
  
  public CachedBytesHolder(byte[] bytes)
  {
    super(bytes);
  }
  
  // Recomputes the bytes once the weakly held copy has been collected
  @Override
  public final byte[] getBytes()
  {
    // Locking on this stops two threads from computing at the same time and overwriting each
    // other's reference.
    synchronized (this)
    {
      byte[] b = (byte[])cachedBytes.get();
      if (b == null)
      {
        b = computeBytes();
        cachedBytes = new WeakReference(b);
      }
      return b;
    }
  }
  
  public abstract byte[] computeBytes();
}

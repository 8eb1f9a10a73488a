/*
 * Holds an empty SparseIntArray for int-keyed int values, together with a default holder that the
 * constructor takes from DefaultObjectHolder.INSTANCE.
 */
package unnamed;

import android.util.SparseIntArray;

public final class SparseIntCache
{
  public final ObjectHolder defaultHolder;
  
  public final SparseIntArray valueArray = new SparseIntArray();
  
  public SparseIntCache()
  {
    this.defaultHolder = DefaultObjectHolder.INSTANCE;
  }
}

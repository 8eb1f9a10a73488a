/*
 * Holds a KeyPool and defines PooledKey, a reusable lookup key made of a model plus a width and
 * height. PooledKey instances are taken from a shared static deque while holding that deque's
 * lock.
 */
package unnamed;

import java.util.ArrayDeque;

public final class MultiKeyCache<A, B>
{
  public final KeyPool keyPool = new KeyPool();
  
  public static final class PooledKey<A>
  {
    public static final ArrayDeque pool = new ArrayDeque(0);
    
    public A model;
    
    public int width;
    
    public int height;
    
    public static PooledKey obtain(Object model)
    {
      PooledKey key;
      synchronized (pool)
      {
        key = (PooledKey)pool.poll();
      }
      // An empty pool yields a brand-new key, and a reused key has its width and height reset to
      // 0.
      if (key == null) {
        key = new PooledKey();
      }
      key.model = model;
      key.height = 0;
      key.width = 0;
      return key;
    }
    
    @Override
    public final boolean equals(Object other)
    {
      boolean bool = false;
      if ((other instanceof PooledKey))
      {
        PooledKey otherKey = (PooledKey)other;
        if ((width == otherKey.width) && (height == otherKey.height) && (model.equals(otherKey.model))) {
          bool = true;
        }
      }
      return bool;
    }
    
    @Override
    public final int hashCode()
    {
      // For width 2 and height 3 this gives the model's hash plus 31 * (3 + 31 * 2) = 31 * 65 =
      // 2015.
      return this.model.hashCode() + (31 * (height + 31 * width));
    }
  }
}

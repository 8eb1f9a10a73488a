/*
 * Declares one callback that takes no arguments and returns nothing, so callers run it only for
 * its side effects.
 */
package unnamed;

public interface ActionCallback2
{
  public abstract void invoke();
}

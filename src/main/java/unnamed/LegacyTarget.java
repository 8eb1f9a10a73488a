/*
 * Deprecated ResourceTarget base whose final onCleared does nothing, so subclasses cannot override
 * it.
 */
package unnamed;

@Deprecated
public abstract class LegacyTarget<Z> implements ResourceTarget<Z>
{
    @Override
    public final void onCleared() {
    }
}

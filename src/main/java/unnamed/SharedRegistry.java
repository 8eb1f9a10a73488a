/*
 * Single shared holder of a mutable list that any caller can read or change through the one
 * instance.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class SharedRegistry
{
    public static final SharedRegistry INSTANCE = new SharedRegistry();

    /**
     * Untyped list with no synchronization; its contents are whatever callers add.
     */
    public final ArrayList entries = new ArrayList<>();
}

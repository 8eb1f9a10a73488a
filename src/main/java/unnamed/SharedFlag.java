/*
 * Process-wide singleton holding a nullable flag, which stays null until a value is stored.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class SharedFlag {
    public static final SharedFlag INSTANCE = new SharedFlag();
    public Boolean flag = null;

    public final synchronized void setFlag(boolean z) {
        this.flag = Boolean.valueOf(z);
    }
}

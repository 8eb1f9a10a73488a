/*
 * Abstract screen base that passes null to its ScreenBase parent.
 */
package unnamed;

public abstract class AbstractBaseScreen extends ScreenBase implements BundleRpc {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractBaseScreen() {
        super(null);
    }
}

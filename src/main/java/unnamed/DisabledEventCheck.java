/*
 * ServiceCheck variant whose isEnabled always reports false, whatever app context it receives.
 */
package unnamed;

public final class DisabledEventCheck extends ServiceCheck {
    public DisabledEventCheck(AppContext2 appContext) {
        super(appContext);
    }

    @Override // unnamed.ServiceCheck
    public final boolean isEnabled() {
        return false;
    }
}

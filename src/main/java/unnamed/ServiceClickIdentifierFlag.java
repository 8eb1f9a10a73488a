/*
 * Condition that holds exactly when the boolean flag measurement.service.click_identifier_control
 * is true, read anew on each check.
 */
package unnamed;

public final class ServiceClickIdentifierFlag implements Condition {

    public static final BooleanFlagParser clickIdentifierControlFlag = new FlagBuilder(PhenotypeUriCache.getMeasurementUri(), false, true)
            .createBooleanFlag("measurement.service.click_identifier_control", false);

    @Override
    public boolean isSatisfied() {
        return (Boolean) clickIdentifierControlFlag.get();
    }
}

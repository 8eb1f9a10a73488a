/*
 * Builds a MessageBuilder from the value S0pL2XZBZA4.BxFPvgh2cvFknqktkqu7() returns; both
 * constructors pass that same value to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.measurement.S0pL2XZBZA4;

public final class MeasurementTask extends MessageBuilder implements MeasurementBuilder {
    public MeasurementTask() {
        super(S0pL2XZBZA4.BxFPvgh2cvFknqktkqu7());
    }

    public MeasurementTask(int i) {
        super(S0pL2XZBZA4.BxFPvgh2cvFknqktkqu7());
    }
}

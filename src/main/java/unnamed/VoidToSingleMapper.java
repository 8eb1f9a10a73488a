/*
 * Maps a Void trigger to a combined request: the input is ignored, and the holder's current payer
 * and config values are combined, then flat-mapped through CheckedSwitchFunction, which is also
 * given both values.
 */
package unnamed;

public final class VoidToSingleMapper implements ChainedStep {
    public final PayerHolder holder;

    @Override
    public final PrefsListener apply(Object obj) {
        Void voidValue = (Void) obj;
        PayerHolder holder = this.holder;

        // Both values are read at apply time, so each trigger uses the states' latest contents.
        PrefsListener<PayerResult> payers = holder.payerState.getValue();
        PrefsListener<PayerResult> config = holder.configState.getValue();

        // Waits for both results, then continues on the holder's scheduler
        PrefsListener combined = RemoteConfigSettings.combine(payers, config);
        CheckedSwitchFunction switchFunction = new CheckedSwitchFunction(holder, payers, config);

        return combined.flatMap(holder.scheduler, switchFunction);
    }

    public VoidToSingleMapper(PayerHolder holder) {
        this.holder = holder;
    }
}

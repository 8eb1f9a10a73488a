/*
 * Supplies three fixed strings as the scope, qualifier and tag names that AbstractInjector asks
 * for, here for a Firebase Performance fragment sampling percentage setting.
 */
package unnamed;

public final class FragmentSamplingRateConfig extends AbstractInjector {
    public static FragmentSamplingRateConfig INSTANCE;

    @Override
    public final String getScopeName() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }

    @Override
    public final String getQualifierName() {
        return "fragment_sampling_percentage";
    }

    @Override
    public final String getTagName() {
        return "fpr_vc_fragment_sampling_rate";
    }
}

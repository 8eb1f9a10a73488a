/*
 * Acts as a one-argument function object bound to a PediatricsGrowthListFragment that stands for
 * its changeMeasurementRecord method. Called with a growth record, it builds arguments from the
 * record id and the fragment's child id. It reuses a detail dialog found by tag in the child
 * fragment manager or creates one by reflection, and shows it only when not yet added. Any
 * throwable, including checked reflection exceptions, leaves unwrapped.
 */
package ru.syrivel.lk.pediatrics.growth.list.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment;

import unnamed.ReferralClickFunction;
import unnamed.Pair;
import unnamed.DialogFragmentShower;
import unnamed.Unit;
import unnamed.MeasurementRecordArgs;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.BundleBuilder;
import unnamed.PediatricsGrowthRecord;

public final class MeasurementRecordAction extends FunctionReference implements ReferralClickFunction {
    public MeasurementRecordAction(Object receiver) {
        super(1, receiver, PediatricsGrowthListFragment.class, "changeMeasurementRecord", "changeMeasurementRecord(Lru/syrivel/lk/domain/pediatrics/growth/model/PediatricsGrowthRecord;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((PediatricsGrowthRecord) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(PediatricsGrowthRecord p1) {
        try {
            Intrinsics.checkNotNullParameter(p1, "p0");
            PediatricsGrowthListFragment fragment = (PediatricsGrowthListFragment) this.receiver;
            // The record id is boxed to Long, and the child id comes from the list fragment's own
            // arguments.
            MeasurementRecordArgs args = new MeasurementRecordArgs(Long.valueOf(p1.id),
                    fragment.getArgs().getChildId());
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // Gives the tag "PediatricsGrowthDetailFragment_TAG", which is the same tag the dialog
            // is shown under, so later calls find it.
            String tag = Intrinsics.stringPlus("PediatricsGrowthDetailFragment", "_TAG");
            Fragment detailFragment = fragmentManager.findFragmentByTag(tag);
            if (detailFragment == null) {
                // Reflective creation needs a public no-argument constructor; otherwise a checked
                // exception is thrown and rethrown below.
                detailFragment = (Fragment) PediatricsGrowthDetailFragment.class.newInstance();
            }
            // Shows the detail dialog only if it is not already added
            if (detailFragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) detailFragment;
                if (!dialogFragment.isAdded()) {
                    Pair[] pairs = new Pair[1];
                    // The key becomes "PediatricsGrowthDetailFragment_ARG_KEY", which the detail
                    // fragment must use to read its arguments.
                    String argKey = Intrinsics.stringPlus("PediatricsGrowthDetailFragment", "_ARG_KEY");
                    pairs[0] = new Pair<>(argKey, args);
                    DialogFragmentShower.show(dialogFragment,
                            BundleBuilder.bundleOf(pairs), fragmentManager, detailFragment, tag);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflective instantiation unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates with its own type
        // and stack trace.
        throw (T) thrown;
    }
}

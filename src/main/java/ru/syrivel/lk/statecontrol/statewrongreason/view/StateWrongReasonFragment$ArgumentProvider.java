/*
 * Produces the wrong-reason screen's parcelled arguments when asked for them.
 * StateWrongReasonFragment wraps this provider in a lazy value, so the bundle is read on first
 * access rather than in the fragment's constructor.
 */
package ru.syrivel.lk.statecontrol.statewrongreason.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.ArgumentBundles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LambdaBase;
import unnamed.WrongReasonArgs;

/** Reads the fragment's WrongReasonArgs from its arguments bundle; fails if they are absent. */
public final class StateWrongReasonFragment$ArgumentProvider extends LambdaBase implements Function0 {
    public final Fragment keyFragment;
    public final Fragment bundleFragment;

    @Override
    public Object invoke() {
        Bundle bundle = bundleFragment.getArguments();
        Parcelable parcelable;
        if (bundle == null) {
            parcelable = null;
        } else {
            // The entry is looked up with the key "_ARG_KEY" together with keyFragment; how the
            // two are combined is left to ArgumentBundles.getParcelable.
            parcelable = ArgumentBundles.getParcelable(keyFragment, "_ARG_KEY", bundle);
        }
        // A missing arguments bundle and a missing entry both end here, so a caller sees the same
        // IllegalArgumentException in either case.
        if (parcelable == null) {
            String message = Intrinsics.stringPlus(WrongReasonArgs.class.getName(), " not found in bundle");
            throw new IllegalArgumentException(message.toString());
        }
        return parcelable;
    }

    /**
     * StateWrongReasonFragment passes itself for both parameters.
     */
    public StateWrongReasonFragment$ArgumentProvider(Fragment keyFragment, Fragment bundleFragment) {
        super(0);
        this.keyFragment = keyFragment;
        this.bundleFragment = bundleFragment;
    }
}

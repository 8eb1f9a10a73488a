/*
 * Supplies a fragment's arguments on demand: called with no parameters, it reads the Parcelable
 * stored under "_ARG_KEY" in the argument bundle and returns it, so a lazy holder can build the
 * argument object on first access.
 */
package ru.syrivel.lk.ehr.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.EhrArgs;
import unnamed.FragmentArgs;
import kotlin.jvm.functions.Function0;
import unnamed.LambdaBase;

public final class EditEhrFragment$ArgsProvider extends LambdaBase implements Function0 {
    public final Fragment owner;
    public final Fragment $this_args;

    public EditEhrFragment$ArgsProvider(Fragment fragment, Fragment fragment2) {
        super(0);
        owner = fragment;
        $this_args = fragment2;
    }

    @Override
    public Object invoke() {
        Bundle arguments = $this_args.getArguments();
        Parcelable parcelable;
        if (arguments == null) {
            parcelable = null;
        } else {
            parcelable = FragmentArgs.getParcelable(owner, "_ARG_KEY", arguments);
        }
        // A missing bundle and a missing entry both end here, failing at once with the expected
        // class named in the message.
        if (parcelable == null) {
            throw new IllegalArgumentException((EhrArgs.class.getName() + " not found in bundle").toString());
        }
        return parcelable;
    }
}

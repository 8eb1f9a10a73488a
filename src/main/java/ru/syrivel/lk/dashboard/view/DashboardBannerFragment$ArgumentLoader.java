/*
 * Lazily supplies a fragment's Parcelable navigation argument: when invoked it reads the arguments
 * Bundle of argsFragment, fetches the entry stored under "_ARG_KEY" through FragmentArguments with
 * fragment passed along, and returns it.
 */
package ru.syrivel.lk.dashboard.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.BannerArgs;
import unnamed.FragmentArguments;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class DashboardBannerFragment$ArgumentLoader extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        Bundle arguments = this.argsFragment.getArguments();

        Parcelable parcelable;
        if (arguments == null) {
            parcelable = null;
        } else {
            parcelable = FragmentArguments.getParcelable(this.fragment, "_ARG_KEY", arguments);
        }

        // A null here covers both a missing Bundle and a missing entry, so callers never get null
        // back, only an IllegalArgumentException naming BannerArgs.
        if (parcelable == null) {
            String message = Intrinsics.stringPlus(BannerArgs.class.getName(), " not found in bundle");
            throw new IllegalArgumentException(message.toString());
        }
        return parcelable;
    }

    public DashboardBannerFragment$ArgumentLoader(Fragment fragment, Fragment argsFragment) {
        super(0);
        this.fragment = fragment;
        this.argsFragment = argsFragment;
    }

    public final Fragment fragment;
    public final Fragment argsFragment;
}

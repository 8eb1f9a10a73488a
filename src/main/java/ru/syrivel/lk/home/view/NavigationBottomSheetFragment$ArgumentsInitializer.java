/*
 * Supplies a no-argument function that reads an argument value for one fragment out of another
 * fragment's argument bundle; NavigationBottomSheetFragment uses it to lazily compute its State.
 */
package ru.syrivel.lk.home.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.FragmentArguments;

public final class NavigationBottomSheetFragment$ArgumentsInitializer extends Lambda implements Function0 {
    public final Fragment val$fragment;
    public final Fragment val$source;

    @Override
    public final Object invoke() {
        final Bundle it = this.val$source.getArguments();
        // Yields null without calling the lookup when the source fragment has no arguments bundle.
        return (it == null) ? null : FragmentArguments.getArgument(this.val$fragment, "_ARG_KEY", it);
    }

    public NavigationBottomSheetFragment$ArgumentsInitializer(final Fragment fragment, final Fragment source) {
        super(0);
        this.val$fragment = fragment;
        this.val$source = source;
    }
}

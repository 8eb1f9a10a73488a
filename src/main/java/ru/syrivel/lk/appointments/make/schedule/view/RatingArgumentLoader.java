/*
 * Zero-argument initializer for a lazy value that reads a Parcelable stored under "_ARG_KEY". It
 * throws instead of returning null.
 */
package ru.syrivel.lk.appointments.make.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ParcelableArgumentKt;
import unnamed.LambdaBase;
import unnamed.RatingDialogData;

// Reads the rating dialog data from the fragment arguments.
public final class RatingArgumentLoader extends LambdaBase implements Function0 {

	/**
	 * Passed to getParcelableArgument together with the bundle.
	 */
	public final Fragment fragment;
	/**
	 * Source of the arguments Bundle; the rating dialog passes itself for both fields.
	 */
	public final Fragment owner;

	public RatingArgumentLoader(Fragment fragment, Fragment owner) {
		// Arity 0, matching Function0's no-argument invoke.
		super(0);
		this.fragment = fragment;
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		Bundle loaderArguments = this.owner.getArguments();
		Parcelable loadedValue;
		if (loaderArguments == null) {
			loadedValue = null;
		} else {
			loadedValue = ParcelableArgumentKt.getParcelableArgument(this.fragment, "_ARG_KEY", loaderArguments);
		}

		if (loadedValue == null) {
			// The message is the RatingDialogData class name followed by " not found in bundle".
			// It is thrown both when there are no arguments and when the key yields null.
			String message = Intrinsics.stringPlus(RatingDialogData.class.getName(), " not found in bundle");
			throw new IllegalArgumentException(message.toString());
		} else {
			return loadedValue;
		}
	}
}

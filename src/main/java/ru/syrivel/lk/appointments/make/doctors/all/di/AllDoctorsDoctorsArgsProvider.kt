/*
 * Returns the Parcelable stored under "_ARG_KEY" in the fragment's argument bundle, or fails fast
 * instead of returning null.
 */
package ru.syrivel.lk.appointments.make.doctors.all.di

import unnamed.getParcelableArgument

import android.os.Parcelable

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment

import unnamed.ResultSupplier

class AllDoctorsDoctorsArgsProvider(
  private val fragment: AllDoctorsFragment,
  private val allDoctorsFragment: AllDoctorsFragment
) : ResultSupplier<Parcelable> {
  /**
   * Throws IllegalArgumentException both when the fragment has no arguments and when the lookup
   * yields null.
   */
  override fun currentValue(): Parcelable =
    allDoctorsFragment.arguments?.let { getParcelableArgument(fragment, "_ARG_KEY", it) }
        ?: throw IllegalArgumentException("${ChooseDoctorArguments::class.java.name} not found in bundle")
}

/*
 * Reads the add-fingerprint screen arguments from a fragment's argument bundle. It is exposed as a
 * no-argument function, so a caller can fetch them on demand.
 */
package ru.syrivel.lk.pincode.fingerprint.di

import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintArguments
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment
import kotlin.jvm.functions.Function0 as Action
import unnamed.TokenRetriever

class FingerprintArgumentsAction(
  fragment: AddFingerprintFragment,
  val fragmentOwner: AddFingerprintFragment
) : Action<Parcelable> {

  val fragment: Fragment = fragment

  override fun invoke(): Parcelable {
    // Throws IllegalArgumentException when the fragment has no arguments bundle or the lookup
    // under "_ARG_KEY" yields null.
    return fragmentOwner.arguments
        ?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }
        ?: throw IllegalArgumentException("${AddFingerprintArguments::class.java.name} not found in bundle")
  }
}

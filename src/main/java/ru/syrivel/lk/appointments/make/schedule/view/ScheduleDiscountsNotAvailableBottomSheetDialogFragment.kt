/*
 * Shows one of two versions of a discount bottom sheet, chosen by whether the parcelled arguments
 * carry text. With text, the icon, the title (which has the text formatted into it) and the
 * description use the other-day resources. Without text, they use the not-available resources. The
 * arguments are parsed on first use in onViewCreated. The done button dismisses the sheet, and
 * onStart calls setPeekHeightToScreen.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleDiscountsDialogArguments
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.getParcelableArgument
import unnamed.setOnClick

class ScheduleDiscountsNotAvailableBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

  // Dialog arguments are read lazily from the fragment's arguments bundle
  private val dialogArguments: ScheduleDiscountsDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
    // The block runs once, on first read. LazyThreadSafetyMode.NONE skips locking, and the only
    // read shown happens in onViewCreated.
    val bundle = arguments
    val parcelable = if (bundle != null) {
      // The caller must store the arguments under this exact key, or the lookup returns nothing.
      getParcelableArgument<ScheduleDiscountsDialogArguments>(this, "_ARG_KEY", bundle)
    } else {
      null
    }
    // If the bundle is missing or has no parcel under the key, this throws
    // IllegalArgumentException with the class name, failing inside onViewCreated.
    requireNotNull(parcelable) {
      ScheduleDiscountsDialogArguments::class.java.name + " not found in bundle"
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val otherDayDate = dialogArguments.text
    // A non-null text selects the other-day variant, and null selects the not-available variant.
    if (otherDayDate != null) {
      requireView().findViewById<AppCompatImageView>(R.id.discountIconImageView)
        .setImageResource(R.drawable.ic_discount_target)
      // otherDayDate fills the placeholder in the title string resource.
      requireView().findViewById<AppCompatTextView>(R.id.discountTitleTextView).text =
        getString(R.string.schedule_discount_card_other_day_bottom_sheet_title, otherDayDate)
      requireView().findViewById<AppCompatTextView>(R.id.discountDescriptionTextView).text =
        getString(R.string.schedule_discount_card_other_day_bottom_sheet_description)
    } else {
      requireView().findViewById<AppCompatImageView>(R.id.discountIconImageView)
        .setImageResource(R.drawable.ic_discount_search)
      requireView().findViewById<AppCompatTextView>(R.id.discountTitleTextView).text =
        getString(R.string.schedule_discount_card_not_available_bottom_sheet_title)
      requireView().findViewById<AppCompatTextView>(R.id.discountDescriptionTextView).text =
        getString(R.string.schedule_discount_card_not_available_bottom_sheet_description)
    }

    // The done button is wired the same way in both variants.
    requireView().findViewById<AppCompatButton>(R.id.doneButton).setOnClick { dismiss() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    setPeekHeightToScreen()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
      R.layout.fragment_bottom_sheet_dialog_discounts,
      container,
      false
    )
  }
}

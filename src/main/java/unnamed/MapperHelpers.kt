/*
 * Bundles several unrelated single-method callbacks into one stateless object. Each override casts
 * its Any arguments to the concrete types it expects, so an argument of the wrong type fails with
 * ClassCastException. The show helper opens the bottom-sheet list dialog in a fragment's child
 * fragment manager and reuses any fragment already registered under its tag.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.internal.LinkedTreeMap
import java.io.IOException
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.recommendations.vaccinations.model.VaccinationData

object MapperHelpers : Converter3, InstanceFactory, Converter, BiMapper, ApiCallable {

    override fun newMap(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    @Throws(IOException::class)
    override fun convert(value: Any): Any {
        // Reads one float from the input, and any read error propagates as IOException.
        return (value as JsonInput).readFloat()
    }

    override fun apply(first: Any, second: Any): Any {
        // The order matters: first must be the Boolean flag and second the PinCodeState, and they
        // are passed to LaunchState.Data in that order.
        val state = second as PinCodeState
        val enabled = first as Boolean
        return LaunchState.Data(enabled, state)
    }

    override fun call(): Any {
        // The list is read but not used.
        val values = ConfigDefaults.values
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .qx4bPtDWsiJ4bEaAtS()
    }

    override fun apply(source: Any): Any {
        val optional = source as NullableValue<Any>
        // An empty optional becomes a failure with a fixed message, and a present one becomes an
        // immediate result holding the list; the generic cast is unchecked, so element types are
        // not verified here.
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            AsyncResult.just(optional.value as List<VaccinationData>)
        }
    }

    @JvmStatic
    fun show(
        fragment: Fragment,
        arguments: BottomSheetListDialogArguments
    ) {
        val childFragmentManager = fragment.childFragmentManager
        // Looking up by tag first means a repeated show call reuses the registered fragment
        // instead of adding a duplicate.
        val dialog = childFragmentManager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
            ?: BottomSheetListDialogFragment<Any>()
        // If a fragment that is not a DialogFragment holds the tag, nothing is shown.
        if (dialog is DialogFragment && !dialog.WE6MXJSzwU04OeO0RvNni()) {
            val bundle = BundleFactory.create(
                "BottomSheetListDialogFragment_ARG_KEY" to arguments
            )
            dialog.knFsyPY8mu1cThI7B5r(bundle)
            // Uses the same tag as the lookup, so the next call can find this dialog.
            dialog.EtWJGULM41vvtroWu48EujezuIcEb(childFragmentManager, "BottomSheetListDialogFragment_TAG")
        }
    }
}

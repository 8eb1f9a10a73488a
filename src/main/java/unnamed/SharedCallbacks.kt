/*
 * One class implements several unrelated callbacks, and the companion keeps a separate instance
 * for each role: a no-op logger, a last-location client call, a mapper from an optional to a
 * confirmation result, a scaled JSON number parser and a measurement flag supplier. The companion
 * also offers array helpers and a drawable lookup. No instance holds state, so each role works on
 * any instance.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable

import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LastLocationRequest

import java.io.IOException

@SuppressLint("RestrictedAPI")
class SharedCallbacks() :
    MessageLogger,
    ClientCall<LocationClientImpl, ResultTaskSource>,
    MapFunction<OptionalValue, DataResult<AppointmentConfirmationInfoModel, AppError>>,
    JsonValueParser<Int>,
    ValueSupplier<Any> {

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: InitMarker) : this()

    override fun log(tag: String, message: String) {
        // Intentionally a no-op.
    }

    override fun accept(client: LocationClientImpl, taskSource: ResultTaskSource) {
        val request = LastLocationRequest(0, Long.MAX_VALUE, false)
        val callback = LastLocationCallback(taskSource)
        // Falls back to the plain last-location call when the service lacks the feature.
        if (client.hasFeature(LocationFeatures.LAST_LOCATION_REQUEST)) {
            (client.getService() as LocationService).getLastLocationWithRequest(request, callback)
        } else {
            // Without the feature, the location from the plain call is handed to taskSource
            // together with a fixed status.
            TaskResults.setResultOrError(
                Status.BxFPvgh2cvFknqktkqu7,
                (client.getService() as LocationService).getLastLocation(),
                taskSource,
            )
        }
    }

    override fun apply(
        optional: OptionalValue,
    ): DataResult<AppointmentConfirmationInfoModel, AppError> {
        return if (optional.hasValue()) {
            // A present value that is not an AppointmentConfirmationInfoModel throws
            // ClassCastException instead of giving an error result.
            val data = optional.value as AppointmentConfirmationInfoModel
            DataResult.success(data)
        } else {
            ErrorResults.fromMessage("Optional value is null")
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Int {
        // The float is scaled and then rounded to the nearest int; for example 1.5 at scale 3
        // gives 4.5, which rounds to 5.
        return Math.round(JsonValues.readFloat(reader) * scale)
    }

    override fun supply(): Any {
        // Reading the defaults list makes sure its class is initialised before the flag is read.
        @Suppress("UNUSED_VARIABLE")
        val defaults = MeasurementFlags.defaults
        return (com.google.android.gms.internal.measurement.rpc2x60SiFoLb4MLvn476RR69cv8Q.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as MeasurementFeatureFlags)
            .featureValue()
    }

    companion object {
        @JvmField
        val LOGGER = SharedCallbacks()

        @JvmField
        val EMPTY_ENTRIES = arrayOf<ArrayEntry>()

        @JvmField
        val LOCATION_CALL = SharedCallbacks()

        @JvmField
        val CONFIRMATION_MAPPER = SharedCallbacks()

        @JvmField
        val NO_VALUE = MarkerSymbol("NO_VALUE")

        @JvmField
        val FLAG_SUPPLIER = SharedCallbacks()

        @JvmStatic
        fun newArray(capacity: Int): Array<Any?> {
            // A capacity of zero gives an empty array; a negative one throws
            // IllegalArgumentException.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return DrawableResolver.instance().getDrawable(context, resId)
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // fromIndex is inclusive and toIndex exclusive, so equal indices clear nothing; an
            // index outside the array throws.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }
    }
}

/*
 * Opens a driving route in one of four external map apps, and offers a chooser listing whichever
 * of those apps can be used. navigateTo builds an app-specific deep-link URI from the finish point
 * and, for some apps, the start point. It wraps that URI in a view intent pinned to the app's
 * package and passes it to startActivitySafely. showRouteChooser probes each app with a bare
 * scheme intent and keeps those that resolve and have a readable label. It sorts them and shows
 * them in a bottom sheet on the fragment's child fragment manager, or shows a toast when none
 * remain.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.gms.maps.model.LatLng

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType.DGIS
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType.GOOGLE_MAPS
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType.YANDEX_MAPS
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType.YANDEX_NAVI
import ru.syrivel.lk.common.view.arguments.NavigatorBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment

class NavigatorLauncher(val context: Context) {

    fun navigateTo(
        startCoordinate: LatLng?,
        finishCoordinate: LatLng,
        navigatorType: NavigatorAppType,
    ) {
        val finishLat = finishCoordinate.latitude
        val finishLon = finishCoordinate.longitude

        when (navigatorType) {
            // Only the destination goes into this URI; startCoordinate is ignored here, as it is
            // for YANDEX_NAVI.
            GOOGLE_MAPS -> {
                // For a finish at 55.75, 37.61 this yields google.navigation:q=55.75,37.61.
                val uri = "google.navigation:q=${finishLat},$finishLon"
                    .toUri()
                val intent = buildViewIntent(uri, "com.google.android.apps.maps")

                context.startActivitySafely(intent, null)
            }

            YANDEX_NAVI -> {
                val uri = "yandexnavi://build_route_on_map?lat_to=${finishLat}&lon_to=${finishLon}"
                    .toUri()
                val intent = buildViewIntent(uri, "ru.yandex.yandexnavi")

                context.startActivitySafely(intent, null)
            }

            YANDEX_MAPS -> {
                // With a start, rtext joins two lat,lon pairs with a tilde, e.g.
                // 59.93,30.31~55.75,37.61; without a start only the destination pair is sent.
                val uri = if (startCoordinate == null) {
                    "yandexmaps://maps.yandex.ru/?rtext=$finishLat,$finishLon"
                } else {
                    val startLat = startCoordinate.latitude
                    val startLon = startCoordinate.longitude
                    "yandexmaps://maps.yandex.ru/?rtext=$startLat,$startLon~$finishLat,$finishLon"
                }
                    .toUri()
                val intent = buildViewIntent(uri, "ru.yandex.yandexmaps")

                context.startActivitySafely(intent, null)
            }

            DGIS -> {
                // 2GIS expects longitude before latitude
                val uri = if (startCoordinate == null) {
                    "dgis://2gis.ru/routeSearch/rsType/car/to/$finishLon,$finishLat"
                } else {
                    val startLat = startCoordinate.latitude
                    val startLon = startCoordinate.longitude
                    "dgis://2gis.ru/routeSearch/rsType/car/from/$startLon,$startLat/to/$finishLon,$finishLat"
                }
                    .toUri()
                val intent = buildViewIntent(uri, "ru.dublgis.dgismobile")

                context.startActivitySafely(intent, null)
            }
        }
    }

    fun showRouteChooser(
        fragment: BaseFragment,
        startCoordinate: LatLng?,
    ) {
        val packageManager = fragment.requireContext().packageManager
        val googleMapsPackageName = "com.google.android.apps.maps"
        // The bare scheme URI only probes whether the pinned package handles the scheme, so no
        // coordinates are needed.
        val googleMapsCell = "google.navigation:".toUri()
            .let { buildViewIntent(it, googleMapsPackageName) }
            .resolveNavigatorArgument(
                startCoordinate,
                packageManager,
                GOOGLE_MAPS
            )
        val yandexNaviPackageName = "ru.yandex.yandexnavi"
        val yandexNaviCell = "yandexnavi://".toUri()
            .let { buildViewIntent(it, yandexNaviPackageName) }
            .resolveNavigatorArgument(
                startCoordinate,
                packageManager,
                YANDEX_NAVI
            )
        val yandexMapsPackageName = "ru.yandex.yandexmaps"
        val yandexMapsCell = "yandexmaps://".toUri()
            .let { buildViewIntent(it, yandexMapsPackageName) }
            .resolveNavigatorArgument(
                startCoordinate,
                packageManager,
                YANDEX_MAPS
            )
        val dgisPackageName = "ru.dublgis.dgismobile"
        val dgisCell = "dgis://".toUri()
            .let { buildViewIntent(it, dgisPackageName) }
            .resolveNavigatorArgument(startCoordinate, packageManager, DGIS)

        // listOfNotNull drops apps that yielded no cell, and takeIf turns an empty list into null
        // so a single null check covers both cases.
        val cellArgumentList = listOfNotNull(googleMapsCell, yandexNaviCell, yandexMapsCell, dgisCell)
            .takeIf { it.isNotEmpty() }

        if (cellArgumentList == null) {
            Toast.makeText(context, R.string.error_no_activity, Toast.LENGTH_SHORT)
                .apply {
                    // Adds a vertical margin of 10% of the container, with no horizontal margin.
                    setMargin(0.0f, 0.1f)
                    show()
                }

            return
        }

        // Applying preferred sorting
        val sortedCellArgumentList = cellArgumentList.sortedWith(NavigatorCellComparator<NavigatorBottomSheetCellArgument>())

        // Show the list in a bottom sheet dialog, unless it is already added
        val dialogTitle = context.getString(R.string.map_build_route)
        val dialogArguments = BottomSheetListDialogArguments(dialogTitle, sortedCellArgumentList)
        val fragmentManager = fragment.childFragmentManager
        // Reuses a fragment already registered under this tag, otherwise creates one by
        // reflection; the isAdded check below stops a repeated call from adding the same dialog
        // twice.
        val dialogFragment = fragmentManager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
            ?: BottomSheetListDialogFragment::class.java.newInstance()
        if (dialogFragment is DialogFragment && !dialogFragment.isAdded) {
            val transaction = prepareDialogTransaction(
                dialogFragment,
                bundleOf("BottomSheetListDialogFragment_ARG_KEY" to dialogArguments),
                fragmentManager
            )
            transaction.add(dialogFragment, "BottomSheetListDialogFragment_TAG")
            transaction.commit()
        }
    }

    companion object {
        fun buildViewIntent(
            uri: Uri,
            packageName: String,
        ): Intent {
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .setPackage(packageName)
            // FLAG_ACTIVITY_NEW_TASK is needed so the intent can be started from a context that is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            return intent
        }

        /**
         * Returns a chooser cell only when the intent resolves to an activity, the package label
         * can be read and lookPosition is non-null; every failing check returns null so the caller
         * can drop that app.
         */
        fun Intent.resolveNavigatorArgument(
            lookPosition: LatLng?,
            packageManager: PackageManager,
            navigatorAppType: NavigatorAppType
        ): NavigatorBottomSheetCellArgument? {
            // Check for intent handlers
            resolveActivity(packageManager) ?: return null

            // runCatching turns a NameNotFoundException from getApplicationInfo into null, and a
            // null package gives null too.
            val appLabel = runCatching {
                `package`?.let {
                    val appInfo = packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA)

                    appInfo.loadLabel(packageManager).toString()
                }
            }
                .getOrNull() ?: return null

            // Because a null lookPosition also returns null, a showRouteChooser call without a
            // start coordinate drops every cell and ends in the toast.
            return NavigatorBottomSheetCellArgument(appLabel, lookPosition ?: return null, navigatorAppType)
        }
    }
}

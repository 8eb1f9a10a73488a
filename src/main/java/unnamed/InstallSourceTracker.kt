/*
 * Receives AppsFlyer conversion callbacks and reports the install source through the
 * SessionService that onTableFilterChanged supplies. Successful conversion data yields one
 * AnalyticsEvent named after media_source, or after "Unknown" when that key is absent or null. The
 * other callbacks only query Timber's tree count.
 */
package unnamed

import com.appsflyer.AppsFlyerConversionListener
import java.util.Objects
import timber.log.Timber

class InstallSourceTracker : FrameMemory, AppsFlyerConversionListener {

    var sink: SessionService? = null

    override fun onTableFilterChanged(sink: SessionService) {
        this.sink = sink
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        attributionData?.forEach { _ ->
            // nothing is logged; only the Timber tree count is queried per entry
            Timber.treeCount()
        }
    }

    override fun onAttributionFailure(error: String?) {
        Timber.treeCount()
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        conversionData?.let { data ->
            val source = data["media_source"] ?: "Unknown"
            // Skipped while sink is null, so conversions arriving before onTableFilterChanged send
            // nothing; media_source "x" gives "Source Install x".
            sink?.setListener(AnalyticsEvent("Source Install $source", null))
            data.forEach { (_, value) ->
                // values are rendered only while a Timber tree is planted
                if (Timber.treeCount() > 0) {
                    Objects.toString(value)
                }
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        Timber.treeCount()
    }
}

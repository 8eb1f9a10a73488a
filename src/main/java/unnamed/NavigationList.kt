package unnamed

import android.os.Bundle
import ru.syrivel.lk.common.navigation.intent.DestinationData

/** One destination to open after the tab switch; the push handler's name for navigationDestinations. */
fun navigationList(destinationId: Int, args: Bundle? = null): List<DestinationData> =
    navigationDestinations(destinationId, args)

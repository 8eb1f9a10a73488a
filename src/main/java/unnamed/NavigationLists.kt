package unnamed

import android.os.Bundle
import ru.syrivel.lk.common.navigation.intent.DestinationData

/** A list that holds only this value. */
fun <T> singletonListOf(item: T): List<T> = listOf(item)

/** One destination to open after the tab switch, with its arguments (null for none). */
fun navigationDestinations(destinationId: Int, args: Bundle?): List<DestinationData> =
    listOf(DestinationData(destinationId, args))

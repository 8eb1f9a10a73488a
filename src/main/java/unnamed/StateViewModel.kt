package unnamed

import java.util.LinkedHashMap

class StateViewModel : androidx.lifecycle.LPLdYvLSWMltFf() {
    @JvmField
    val states: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}

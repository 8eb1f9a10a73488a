package unnamed

import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData

/** Opens the tab and destinations of [data] (the name the screens call it by). */
fun BottomNavigationHost.openTab(data: BottomNavigationIntentData) = handleIntentData(data)

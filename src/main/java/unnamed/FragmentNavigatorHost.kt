package unnamed

import ru.syrivel.lk.common.view.fragments.BaseFragment

/** The bottom navigation host (home or guest) that shows this screen; null outside one. */
val BaseFragment.navigator: BottomNavigationHost?
    get() = ViewUtils.findNavHostProvider(this)

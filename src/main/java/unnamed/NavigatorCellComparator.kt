/*
 * Orders navigator bottom-sheet cells by their text using compareValues, which puts null before
 * any non-null value.
 */
package unnamed

import ru.syrivel.lk.common.view.arguments.NavigatorBottomSheetCellArgument

class NavigatorCellComparator<T> : Comparator<NavigatorBottomSheetCellArgument> {
	override fun compare(o1: NavigatorBottomSheetCellArgument, o2: NavigatorBottomSheetCellArgument): Int {
		return compareValues(o1.text, o2.text)
	}
}

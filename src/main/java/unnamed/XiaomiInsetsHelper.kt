@file:JvmName("XiaomiInsetsHelper")

package unnamed

import android.os.Build
import android.view.View
import unnamed.ViewUtils2.setMarginsRelative

@JvmField
var bottomInset = 0f

val affectedModels: List<String> = listOf("MI 8", "Redmi Note 2")

fun applyXiaomiInsets(view: () -> View) {
    // Only Xiaomi devices whose model exactly matches a listed name are adjusted; all others
    // return untouched.
    if (Build.MANUFACTURER != "Xiaomi" || !affectedModels.contains(Build.MODEL)) return
    val viewValue = view()
    // While the bottom inset is still unknown, wait for the window insets; otherwise apply it as a bottom margin.
    if (bottomInset == 0f) {
        viewValue.rootView.setOnApplyWindowInsetsListener(InsetsPaddingListener2(viewValue))
    } else {
        viewValue.setMarginsRelative(bottom = bottomInset.toInt())
    }
}

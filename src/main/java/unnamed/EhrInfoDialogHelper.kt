package unnamed

import androidx.fragment.app.Fragment

/** The EHR lists' info dialog (showEhrInfoDialog) as the lists' function references call it. */
object EhrInfoDialogHelper {
    @JvmStatic
    fun showEhrInfoDialog(fragment: Fragment) = fragment.showEhrInfoDialog()
}

/** The same dialog under the name the examinations list's function reference calls. */
object EhrInfoDialogs {
    @JvmStatic
    fun showEhrInfoDialog(fragment: Fragment) = fragment.showEhrInfoDialog()
}

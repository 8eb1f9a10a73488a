package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Makes a screen's toolbar its activity's action bar (for the Java screens). */
object ToolbarBinder {
    @JvmStatic
    fun setSupportToolbar(activity: AppCompatActivity, toolbar: Toolbar): ActionBar? {
        activity.setSupportActionBar(toolbar)
        return activity.supportActionBar
    }

    @JvmStatic
    fun setupToolbar(host: AppCompatActivity, toolbar: Toolbar): ActionBar? = setSupportToolbar(host, toolbar)

    @JvmStatic
    fun setupToolbar(host: ToolbarHost, toolbar: Toolbar): ActionBar? =
        (host as? AppCompatActivity)?.let { setSupportToolbar(it, toolbar) }
}

/** Sets up a Java screen's action bar: its home button shown or not, with the given icon. */
object ActionBarExtensions {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setupToolbar(actionBar: ActionBar, receiverName: String, homeEnabled: Boolean, homeIconRes: Int) {
        actionBar.setDisplayHomeAsUpEnabled(homeEnabled)
        actionBar.setHomeAsUpIndicator(homeIconRes)
    }
}

/** A toolbar's navigation click: goes up in the fragment's graph. */
class NavigateUpListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

/** Reads a screen's parcelable argument stored under the screen's simple name and the key. */
object ArgumentBundles {
    @JvmStatic
    fun getParcelable(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
        TokenRetriever.getParcelableArgument(fragment, key, bundle)
}

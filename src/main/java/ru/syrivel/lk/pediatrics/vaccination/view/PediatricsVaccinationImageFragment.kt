/*
 * A full-screen dialog fragment shows one drawable, whose resource id comes from a parcelable
 * argument, in a zoomable PhotoView, with a toolbar menu to download the image or exit. The
 * argument is read lazily, on first use in onViewCreated or when download is chosen. The download
 * item is offered and acted on only on API 29 (Q) and above, where it passes this fragment, the
 * injected uriFileConverter and the resource id to CommonUtils2.saveBitmapToGallery. Exit and the
 * home button both call exitScreen.
 */
package ru.syrivel.lk.pediatrics.vaccination.view

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.github.chrisbanes.photoview.PhotoView

import javax.inject.Inject

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.pediatrics.vaccination.view.args.PediatricsVaccinationImageArguments

import unnamed.CommonUtils2
import unnamed.MediaStoreSaver
import unnamed.TokenRetriever
import unnamed.showBackButton as setHomeAsUp

class PediatricsVaccinationImageFragment : BaseDialogAndroidXFragment() {

    override val layoutResId: Int = R.layout.fragment_pediatrics_vaccination_image
    override val menuResId: Int? = R.menu.menu_download_and_exit

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from one thread. A
     * missing bundle or missing entry throws with the expected class name, and a value of another
     * type fails the cast.
     */
    private val arguments by lazy(LazyThreadSafetyMode.NONE) {
        (getArguments()?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(
                "${PediatricsVaccinationImageArguments::class.java.name} not found in bundle"
            )) as PediatricsVaccinationImageArguments
    }

    /**
     * Must be injected before download is chosen, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uriFileConverter: MediaStoreSaver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view's own toolbar gets setHomeAsUp(false), while onStart applies setHomeAsUp(true)
        // to the activity's action bar.
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setupToolbar(this) {
                setHomeAsUp(false)
            }
        }

        requireView().findViewById<PhotoView>(R.id.pediatricsVaccinationFullScreenImageView).apply {
            setImageResource(arguments.imageResId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here in onCreate, before the dialog is built, so the full-screen style
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        initDialog()
    }

    fun clearCallbacks() {
        //no op
    }

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).apply {
            supportActionBar?.apply {
                setHomeAsUp(true)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_action_download).isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_exit -> {
                exitScreen()
                return true
            }
            R.id.menu_action_download -> {
                // The same version check as in onPrepareOptionsMenu, so on older versions the tap
                // is consumed without saving.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    CommonUtils2.saveBitmapToGallery(this, uriFileConverter, arguments.imageResId)
                }
                return true
            }
            android.R.id.home -> {
                exitScreen()
                return true
            }
        }
        // Items not handled above are passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCallbacks()
    }
}

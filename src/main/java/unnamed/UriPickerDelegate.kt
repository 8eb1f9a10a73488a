package unnamed

import androidx.activity.result.ActivityResultLauncher

import android.net.Uri

import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

class UriPickerDelegate(
    owner: ResultTransformer2,
    onResult: ValueFunction<in Boolean, vpNMoPN3utld>
) : ActivityResultDelegate<Boolean>(
    owner,
    UriResultContract(),
    ResultCallbackAdapter(onResult)
) {
    /**
     * Returns the inherited launcher wrapped in LauncherHolder; callers reach it through
     * internalLauncher.
     */
    override fun createResultLauncher(): Any {
        return LauncherHolder(launcher)
    }

    class LauncherHolder(val internalLauncher : ActivityResultLauncher<Uri>)
}

/*
 * Stateless media and permission helpers. They detect images by MIME type, create a timestamped
 * temporary JPEG, and expose files as FileProvider content URIs under the "<package>.provider"
 * authority. They also check a permission together with its app-op and drop banner cells from cell
 * lists. As an RxJava Function, the object also unwraps an OptionalValue into a Single of
 * AnalyzesListModel.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Process
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.util.ObjectsCompat
import androidx.fragment.app.Fragment
import io.reactivex.Single
import ru.avapeter.selfservice.R
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaFileUtils : io.reactivex.functions.Function<OptionalValue, Single<AnalyzesListModel>> {

    @JvmStatic
    fun isImageFile(file: File): Boolean {
        val mimeType = getMimeType(file.name)
        return mimeType != null && mimeType.startsWith("image")
    }

    @JvmStatic
    fun createImageUri(fragment: Fragment): Uri {
        // The timestamp is only a name prefix; createTempFile adds its own unique part, so two
        // calls within the same second still produce different files.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val filesDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        @Suppress("SpellCheckingInspection")
        val imageFile = File.createTempFile("Image_$timestamp", ".jpg", filesDir)
        // The same authority string is used by toProviderUri, so both methods produce URIs from
        // one provider.
        return FileProvider
            .getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + ".provider", imageFile)
    }

    @JvmStatic
    @Suppress("SpellCheckingInspection")
    @JvmName("checkPermissionGranted")
    fun Context.checkPermissionGranted(permission: String): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName: String? = this.packageName

        if (checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        }
        // Below API 23 no app-op is looked up, so the result rests on the runtime permission
        // alone.
        val op: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsHelper.permissionToOp(permission)
        } else {
            null
        }
        if (op != null) {
            // The app-op check needs a package name.
            if (packageName == null) {
                // When the package name is null, the first package sharing this uid is used
                // instead.
                val packages = packageManager.getPackagesForUid(uid)
                if (packages == null || packages.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packages[0]
            }

            var mode = AppOpsManager.MODE_IGNORED
            // For the calling process's own package, API 29 and later check the op twice: first
            // for the Binder calling uid, then, only if that is allowed, for this uid with the
            // context's op package name.
            if (Process.myUid() == uid && ObjectsCompat.equals(this.packageName, packageName)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOps: AppOpsManager = getSystemService(AppOpsManager::class.java)
                    mode = appOps.checkOpNoThrow(
                        op,
                        Binder.getCallingUid(),
                        packageName
                    )
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        mode = appOps.checkOpNoThrow(op, uid, opPackageName)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mode = AppOpsHelper.noteProxyOpNoThrow(
                        AppOpsHelper.getSystemService(
                            this,
                            AppOpsManager::class.java
                        ), op, packageName
                    )
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Any other uid/package pair is checked through the helper's proxy-op call on API
                // 23 and later; on earlier APIs mode stays MODE_IGNORED.
                mode = AppOpsHelper.noteProxyOpNoThrow(
                    AppOpsHelper.getSystemService(this, AppOpsManager::class.java),
                    op, packageName
                )
            }

            if (mode != AppOpsManager.MODE_ALLOWED) {
                // Permission is granted, but its app-op is not.
                return -2
            }
        }
        return PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun filterOutSkipped(list: List<CellItem>): ArrayList<CellItem> {
        val newList = ArrayList<CellItem>()
        for (cell in list) {
            if (cell is BannerItem)
                continue
            newList.add(cell)
        }
        return newList
    }

    internal fun getMimeType(url: String): String? {
        // The extension is taken from the URL text, so a name with no dot gives an empty extension
        // and a null type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        var type: String? = null
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    internal val intentFilterAttrs = intArrayOf(android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage)

    internal val navGraphAttrs = intArrayOf(R.attr.navGraph)

    internal val graphAttrs = intArrayOf(R.attr.graph)

    @JvmStatic
    fun toProviderUri(context: Context, uri: Uri): Uri? {
        // androidx toFile() throws for any URI whose scheme is not "file", such as a content URI;
        // that case becomes null.
        val upscoreCase = try {
            uri.toFile()
        } catch (exception: Throwable) {
            null
        }
        if (upscoreCase == null) {
            // Logs only when a Timber tree is planted; either way the method returns null instead
            // of throwing.
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, "Unable to get file from uri: $uri")
            }
            return null
        }
        @Suppress("SpellCheckingInspection")
        val providerUri =
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                upscoreCase
            )
        return providerUri
    }

    /**
     * An absent value becomes the result of FragmentUtils.failure. A present value is cast to
     * AnalyzesListModel, so a value of another type throws ClassCastException.
     */
    override fun apply(optional: OptionalValue): Single<AnalyzesListModel> {
        return if (!optional.isPresent()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(optional.value as AnalyzesListModel)
        }
    }
}

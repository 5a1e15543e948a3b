/*
 * Reacts to a resolved download delivered through onResult by driving MainFragment's dialogs and
 * view model. It replaces the link dialog with the download dialog, resets the downloading and
 * error flags, then checks storage permission below Android 11. If permission is granted, a
 * downloading_item row is inflated and passed to showDownloadView; otherwise a
 * PermissionGrantedListener holding the URL and both items is stored as the fragment's
 * actionCallback and the permission request is launched.
 */
package app.download

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lanrimex.video.gif.twitter.save.twittermonkey.R
import app.model.DownloadItem
import app.model.DownloadItem2
import app.util.AppUtils

class DownloadRequestHandler(private val fragment: MainFragment, private val context : Context) :
    DownloadListener {

    override fun onResult(url: String, headers: DownloadItem, vidItem: DownloadItem2) {
        fragment.apply {
            if (linkDialog.isShowing) linkDialog.dismiss()
            // A new task id is made on every result, even when permission turns out to be missing.
            downloadTaskId = makeTaskId()

            if (!downloadDialog.isShowing) downloadDialog.show()

            viewModel.downloadingLiveData.value = false
            viewModel.errorLiveData.value = false
            // goAhead stays true on Android 11 and above, where no permission check is made.
            var goAhead = true

            // Storage permissions are only required below Android 11
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Both permissions must be granted; if either one is missing, the flow goes to the
                // request branch.
                goAhead = (ContextCompat.checkSelfPermission(
                    this@DownloadRequestHandler.context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                    this@DownloadRequestHandler.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            }

            if (goAhead) {
                val inflater =
                    this@DownloadRequestHandler.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                (inflater.inflate(R.layout.downloading_item, null) as LinearLayout).also {
                    fragment.showDownloadView(
                        this@DownloadRequestHandler.context,
                        vidItem,
                        it,
                        false,
                        container,
                        url,
                        headers,
                        downloadDialog
                    )
                }

            } else {
                // The download dialog opened above is closed, since nothing is shown in it until
                // permission arrives.
                if (downloadDialog.isShowing) downloadDialog.dismiss()
                AppUtils.showToast(
                    hostContext,
                    message = "Storage Permission Needed..."
                )

                val permissionGetListener = PermissionGrantedListener(
                    fragment,
                    this@DownloadRequestHandler.context,
                    vidItem,
                    url,
                    headers
                )

                actionCallback = permissionGetListener

                // This is always true here, because goAhead is set false only below Android 11.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissionLauncher.a(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }
            }

        }

    }

}

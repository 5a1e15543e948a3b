/*
 * Holds one pending download (its URL and both items) while storage permission is requested. On
 * execute it shows a success toast and builds the download row through the fragment's
 * showDownloadView, matching the granted path in DownloadRequestHandler.
 */
package app.download

import android.content.Context
import android.widget.LinearLayout
import com.lanrimex.video.gif.twitter.save.twittermonkey.R
import app.model.DownloadItem
import app.model.DownloadItem2
import app.util.AppUtils

class PermissionGrantedListener(
    private val fragment: MainFragment,
    private val context: Context,
    private val vidItem: DownloadItem2,
    private val url: String,
    private val headers: DownloadItem
) : ActionCallback {
    override fun execute() {
        fragment.apply {
            AppUtils.showToast(hostContext, "Successfully Storage Permission Granted...")

            (layoutInflater.inflate(R.layout.downloading_item, null) as LinearLayout).also {
                fragment.showDownloadView(
                    this@PermissionGrantedListener.context,
                    vidItem,
                    it,
                    false,
                    container,
                    url,
                    headers,
                    downloadDialog
                )
            }
        }
    }
}

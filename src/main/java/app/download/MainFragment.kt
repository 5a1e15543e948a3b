/*
 * Drives the home screen from a pasted link to a saved file. onCreateView finds the views, wires
 * the buttons and may start a native ad. onViewCreated ties the view model's downloading and error
 * flags to the download button and the error area. A lookup answer reaches DownloadCallback, which
 * posts to main and ends in showLookupError or showMediaDialog. A chosen variant goes through
 * showDownloadView to startDownload, which streams the file on its own thread and posts each view
 * change back through main; li.tag carries the written file's path from one attempt to its retry.
 */
package app.download

import adcore.AdLog

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import app.ads.HomeNativeAdBinder
import app.alldownloads.AllDownloadsDatabaseHolder
import app.model.DownloadItem
import app.model.DownloadItem2
import app.ui.ActionClickListener
import app.ui.ApiService
import app.ui.QuickTipClickListener
import app.ui.download.DownloadMediaAdapter
import app.util.AppUtils

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.internal.AdLoaderBuilderFactory
import com.google.android.gms.ads.internal.AdLoaderSpec
import com.google.android.gms.ads.internal.ClientApiRegistry
import com.google.android.gms.ads.internal.MediationAdapterCreator
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper
import com.google.android.gms.ads.internal.NativeAdLoaderDelegate
import com.lanrimex.video.gif.twitter.save.twittermonkey.Application
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity
import com.lanrimex.video.gif.twitter.save.twittermonkey.R
import com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads.AllDownloadsDatabase

import kotlin.jvm.internal.Ref

import media.playback.ResultHandler
import media.playback.TaskAdapter


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


import java.io.File
import java.io.IOException
import java.net.ConnectException

import kotlin.concurrent.thread

/**
 * The home screen: a link box with paste, clear and download. The media service's answer opens
 * the media list dialog (linkDialog); each chosen variant downloads into a row on top of container.
 */
class MainFragment : Fragment() {

    /** Opens PlayerActivity; ResultHandler takes its result. */
    @JvmField
    val playerLauncher = registerForActivityResult(ResultHandler(this)::onActivityResult, ActivityResultContracts.StartActivityForResult())

    /** Asks for storage access below Android 11; TaskAdapter runs actionCallback on a grant. */
    @JvmField
    val permissionLauncher = registerForActivityResult(TaskAdapter(0, this)::onActivityResult, ActivityResultContracts.RequestMultiplePermissions())

    /** The download waiting for storage access. */
    @JvmField
    var actionCallback: ActionCallback? = null

    /**
     * showInterstitial moves this ad into showingAd and clears this field, so a second call does
     * nothing until another ad is stored here.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var showingAd: InterstitialAd? = null

    val viewModel = DownloadViewModel()
    var downloadTaskId = 0
    /**
     * restoreDownloadButton copies this into downloadBtn.isEnabled each time loading ends.
     */
    var lastState = true
    lateinit var root: View
    lateinit var linkInput: EditText
    lateinit var errorCon: LinearLayout
    lateinit var errorText: TextView
    lateinit var downloadBtn: FrameLayout
    lateinit var indicator: ProgressBar
    lateinit var dlBtnText: TextView
    lateinit var container: LinearLayout
    lateinit var linkDialog: AlertDialog
    lateinit var downloadDialog: AlertDialog
    /**
     * Built on the first progressDialog call and reused, so showing and dismissing act on the same
     * dialog.
     */
    private var lookupDialog: AlertDialog? = null
    /**
     * Each view change made from the download thread or from DownloadCallback is posted through
     * this main-thread handler.
     */
    private val main = Handler(Looper.getMainLooper())

    val hostContext: Context
        get() = requireContext()

    fun getAdConfig(): Application = requireActivity().application as Application

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // parent.
        root = inflater.inflate(R.layout.fragment_home, parent, false)
        linkInput = root.findViewById(R.id.home_link_input)
        errorCon = root.findViewById(R.id.home_error_con)
        errorText = root.findViewById(R.id.home_error_text)
        downloadBtn = root.findViewById(R.id.home_download_btn)
        indicator = root.findViewById(R.id.home_download_indicator)
        dlBtnText = root.findViewById(R.id.home_download_btn_text)
        container = root.findViewById(R.id.home_container)
        root.findViewById<View>(R.id.home_paste).setOnClickListener(PasteClickListener(this))
        root.findViewById<View>(R.id.home_clear).setOnClickListener(ClearLinkClickListener(this))
        root.findViewById<View>(R.id.home_quick_tip_paste).setOnClickListener(QuickTipClickListener(1, this))
        downloadBtn.setOnClickListener(ActionClickListener(1, this))
        downloadDialog = createLoadingDialog()
        val app = getAdConfig()
        // The native ad frame is shown and filled only when adType is 1 and canShowAds allows it.
        // With adClicks at MAX_AD_CLICKS (3), for example, the frame keeps its layout visibility
        // and no ad loads.
        if (app.adType == 1 && app.canShowAds()) {
            root.findViewById<View>(R.id.fragment_home_admob_native_ad_native_ad_frame).visibility = View.VISIBLE
            loadNativeAd(requireContext())
        }
        return root
    }

    /**
     * Observers use the view's lifecycle owner, so they are removed when the view is destroyed and
     * a recreated view does not leave old observers behind.
     */
    override fun onViewCreated(view: View) {
        val owner = viewLifecycleOwner!!
        // Loading ending gives the download button back; the error flag shows or hides errorCon.
        viewModel.downloadingLiveData.observe(owner, Observer { loading -> if (!loading) restoreDownloadButton() })
        viewModel.errorLiveData.observe(owner, Observer { error -> errorCon.visibility = if (error) View.VISIBLE else View.GONE })
    }

    fun currentState(): Boolean = downloadBtn.isEnabled

    /**
     * Undoes the loading look of the download button: the spinner hides, the label shows and the
     * enabled state returns to lastState.
     */
    private fun restoreDownloadButton() {
        downloadBtn.isEnabled = lastState
        indicator.visibility = View.GONE
        dlBtnText.visibility = View.VISIBLE
    }

    /** The dialog shown while the media service is asked. */
    fun progressDialog(): AlertDialog = lookupDialog ?: createLoadingDialog().also { lookupDialog = it }

    /**
     * Not cancelable, so only code can close it. Each call builds a new dialog, which is why
     * progressDialog caches one.
     */
    fun createLoadingDialog(): AlertDialog =
        AlertDialog.Builder(requireActivity()).setView(R.layout.loading_progress_dialog).setCancelable(false).create()

    /**
     * Masks the clock to its low 31 bits, so the id is a non-negative Int that wraps around. A
     * clock of 2^31 + 5 ms gives 5, and two calls in the same millisecond give the same id.
     */
    fun makeTaskId(): Int = (System.currentTimeMillis() and 0x7fffffff).toInt()

    /**
     * Must run on the main thread, because setting a LiveData value requires it. The false flag
     * makes the observer restore the button, and the true flag shows errorCon with the message.
     */
    fun showLookupError(message: String) {
        if (progressDialog().isShowing) progressDialog().dismiss()
        errorText.text = message
        viewModel.downloadingLiveData.value = false
        viewModel.errorLiveData.value = true
    }

    /**
     * Builds a new dialog on each call and stores it in linkDialog, replacing the reference to any
     * earlier one. The adapter gets the dialog, and DownloadRequestHandler receives item clicks.
     */
    fun showMediaDialog(items: ArrayList<DownloadItem>) {
        if (progressDialog().isShowing) progressDialog().dismiss()
        viewModel.downloadingLiveData.value = false
        viewModel.errorLiveData.value = false
        val view = layoutInflater.inflate(R.layout.dialog_download_media, null)
        linkDialog = AlertDialog.Builder(requireActivity()).setView(view).create()
        val adapter = DownloadMediaAdapter(linkDialog, requireContext(), items)
        adapter.downloadItemClickListener = DownloadRequestHandler(this, requireContext())
        val list = view.findViewById<RecyclerView>(R.id.download_media_recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        linkDialog.show()
    }

    /** Fills the row li for the variant, puts it on top of container and starts its download. */
    fun showDownloadView(context: Context, variant: DownloadItem2, li: LinearLayout, retry: Boolean, container: LinearLayout,
                         originalUrl: String, item: DownloadItem, loadingDialog: AlertDialog) {
        val thumbnail = li.findViewById<ImageView>(R.id.downloading_thumbnail)
        Glide.with(thumbnail).load(item.thumbnail).centerCrop().into(thumbnail)
        li.findViewById<TextView>(R.id.downloading_media_name).text = item.name
        // trim drops the space when either part is empty: quality "" and resolution "720x1280"
        // give "720x1280".
        li.findViewById<TextView>(R.id.downloading_media_quality).text = "${variant.quality} ${variant.resolution}".trim()
        container.addView(li, 0)
        startDownload(context, variant, li, retry, getAdConfig(), originalUrl, item, loadingDialog)
    }

    /**
     * Downloads originalUrl into a file with progress on li, records it in all_downloads and makes
     * li play it. A retry of a row whose file was recorded rewrites that file and records nothing
     * new; a failure offers the refresh icon.
     */
    fun startDownload(context: Context, variant: DownloadItem2, li: LinearLayout, retry: Boolean, app: Application,
                      originalUrl: String, item: DownloadItem, loadingDialog: AlertDialog) {
        val progressContainer = li.findViewById<FrameLayout>(R.id.downloading_progress_bar_container)
        val progressBar = li.findViewById<ProgressBar>(R.id.downloading_progress_bar)
        val progressText = li.findViewById<TextView>(R.id.downloading_progress_text)
        val alphaContainer = li.findViewById<FrameLayout>(R.id.downloading_alpha_container)
        val sizeText = li.findViewById<TextView>(R.id.downloading_media_file_size)
        val refresh = li.findViewById<ImageView>(R.id.downloading_refresh_download)
        // On a retry, li.tag holds the path stored after an earlier success. A first attempt, a
        // row that never finished, or a tag that is not a String gives null, so a new file is
        // made.
        val recorded = if (retry) li.tag as? String else null
        // New files are named taskId_lastPathSegment, with "media" when the URL has no path. A URL
        // ending in /v/clip.mp4 with id 42 gives 42_clip.mp4.
        val file = recorded?.let { File(it) }
            ?: File(downloadDir(context), "${makeTaskId()}_${Uri.parse(originalUrl).lastPathSegment ?: "media"}")
        val activity = requireActivity()
        // The Room database is built on the first download and kept in AllDownloadsDatabaseHolder
        // for later calls.
        val db = AllDownloadsDatabaseHolder.instance
            ?: Room.databaseBuilder(context.applicationContext, AllDownloadsDatabase::class.java, "all_downloads_db").build()
                .also { AllDownloadsDatabaseHolder.instance = it }
        // Taps on the row do nothing while the download runs.
        li.setOnClickListener(null)
        // The call is created on the calling thread and run with execute on the worker, so the
        // network wait does not block the UI.
        val call = ApiService.forDownloads(context).downloadFile(variant.contentType, originalUrl)
        thread(name = "download-${file.name}") {
            try {
                val response = call.execute()
                // Retrofit gives a null body for a non-2xx response, so a 404, for example,
                // becomes IOException("HTTP 404") and takes the failure path.
                val body = response.body() ?: throw IOException("HTTP ${response.code()}")
                // contentLength is -1 when the server sends no length, so the variant's size is
                // used instead. If that is also 0 or below, progress stays at 0%.
                val total = body.contentLength().takeIf { it > 0 } ?: variant.size
                main.post {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    ResetProgressTask(progressContainer, progressBar, progressText, alphaContainer, sizeText, total).run()
                }
                var done = 0L
                var shown = 0
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // For total 1000 and done 250 this gives 25. minOf caps it at 100 when
                            // more bytes arrive than total promised.
                            val percent = if (total > 0) minOf(100L, done * 100 / total).toInt() else 0
                            // Posting only on a change limits the main thread to at most 100
                            // progress updates instead of one per 8 KB read.
                            if (percent != shown) {
                                shown = percent
                                main.post(UpdateProgressTask(progressBar, percent, progressText, alphaContainer))
                            }
                        }
                    }
                }
                if (recorded == null) {
                    // Looks up the file's MediaStore row by its path. When the query returns null
                    // or finds no row, contentUri is null and the record stores null.
                    val files = MediaStore.Files.getContentUri("external")
                    val contentUri = context.contentResolver.query(files, arrayOf(MediaStore.MediaColumns._ID),
                        "${MediaStore.MediaColumns.DATA} = ?", arrayOf(file.absolutePath), null)?.use {
                        if (it.moveToFirst()) ContentUris.withAppendedId(files, it.getLong(0)) else null
                    }
                    // Id 0 lets the DAO assign a new id. Size and time are read from the file
                    // after writing, so they match the bytes on disk.
                    db.downloadDao().insertDownloadRecord(0, item.thumbnail, item.profileImage, item.name, item.fullText,
                        item.mediaType, variant.contentType, file.lastModified(), file.length(), file.absolutePath,
                        originalUrl, contentUri?.toString())
                }
                val outputFileUri = Ref.ObjectRef<String>()
                outputFileUri.element = file.absolutePath
                main.post {
                    // Storing the path before binding is what lets a later retry of this row find
                    // and rewrite the same file.
                    li.tag = file.absolutePath
                    BindDownloadItemTask(progressContainer, progressBar, progressText, alphaContainer, li, this,
                        outputFileUri, context, variant, app, originalUrl, item).run()
                    (activity as? MainActivity)?.allDownloadsListener?.onDownloadsChanged()
                }
            } catch (e: Exception) {
                // Removes the partial file. On a retry this is the recorded path, so the earlier
                // file is removed as well.
                file.delete()
                main.post {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    // NoInternetException and ConnectException both count as having no connection.
                    // Any other failure, including the IOException for a bad status, asks for a
                    // retry.
                    AppUtils.showToast(context, if (e is NoInternetException || e is ConnectException)
                        "No Internet Connection" else "Download failed, tap to retry")
                    progressContainer.visibility = View.GONE
                    alphaContainer.alpha = 1.0f
                    alphaContainer.visibility = View.VISIBLE
                    refresh.visibility = View.VISIBLE
                    // The refresh listener receives everything this attempt used, including li,
                    // whose tag still holds the path of any earlier success.
                    refresh.setOnClickListener(ShowDialogAndDownloadClickListener(loadingDialog, context, refresh, li, app,
                        this, item, variant, originalUrl))
                }
            }
        }
    }

    /**
     * Prefers a folder named after the app inside the shared Downloads directory. If that is not a
     * directory and cannot be made, it uses the app's own external Downloads folder, or filesDir
     * when that call returns null because external storage is unavailable.
     */
    private fun downloadDir(context: Context): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getString(R.string.app_name))
        return if (dir.isDirectory || dir.mkdirs()) dir
        else context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
    }

    /** Shows the interstitial loaded when the player was opened, once (DelayedRunnable kind 2). */
    fun showInterstitial() {
        // Clearing interstitialAd before show means a second call, even while the first ad is up,
        // returns here.
        val ad = interstitialAd ?: return
        interstitialAd = null
        showingAd = ad
        ad.setFullScreenContentCallback(InterstitialContentCallback(this))
        ad.show(requireActivity())
    }

    fun loadNativeAd(context: Context) {
        MobileAds.initialize(context, null)
        val builder = AdLoaderBuilderFactory(ClientApiRegistry.INSTANCE.clientApi, context, resources.getString(R.string.ADMOB_HOME_NATIVE), MediationAdapterCreator()).createBuilder(context, false)
        // A failure to add the listener is only logged; the loader is still built and the request
        // still sent.
        try {
            builder.forNativeAd(NativeAdLoadedListenerWrapper(HomeNativeAdBinder(this, context)))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to add google native ad listener", e)
        }
        // If build throws, a loader over an empty AdLoaderSpec is made instead, so loadAd below
        // always has a loader to call.
        val adLoader = try {
            AdLoader(context, builder.build())
        } catch (e: RemoteException) {
            AdLog.error("Failed to build AdLoader.", e)
            AdLoader(context, NativeAdLoaderDelegate(AdLoaderSpec()))
        }
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** Shows the media service's answer: the media list, or the error state for no media or a failure. */
    class DownloadCallback(private val fragment: MainFragment) : Callback<ArrayList<DownloadItem>> {
        override fun onResponse(call: Call<ArrayList<DownloadItem>>, response: Response<ArrayList<DownloadItem>>) {
            val items = response.body()
            fragment.main.post {
                // A view destroyed before the post runs makes view null. Returning then avoids
                // touching dialogs and lateinit views of a screen that is gone.
                if (fragment.view == null) return@post
                when {
                    // The status is checked before the body, because an unsuccessful response has
                    // no body. A 500 shows "...(500)".
                    !response.isSuccessful -> fragment.showLookupError("The service answered with an error (${response.code()})")
                    items.isNullOrEmpty() -> fragment.showLookupError("No media found for this link")
                    else -> fragment.showMediaDialog(items)
                }
            }
        }

        override fun onFailure(call: Call<ArrayList<DownloadItem>>, t: Throwable) {
            fragment.main.post {
                if (fragment.view == null) return@post
                // A Throwable of either connection type gets the network message; anything else,
                // such as a parse failure, gets the generic one.
                fragment.showLookupError(if (t is NoInternetException || t is ConnectException)
                    "Check your network or internet data connection..." else "Something went wrong, try again")
            }
        }
    }

    /** Lets the native ad's images size themselves to their bounds. */
    class ViewHierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child is ImageView) child.adjustViewBounds = true
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
        }
    }

    companion object {
        const val REQUEST_CODE = 100
        const val TAG = "MainFragment"
    }
}

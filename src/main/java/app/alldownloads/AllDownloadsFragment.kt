/*
 * Shows the list of saved downloads and manages the storage permission and native ad that go with
 * it. onCreateView binds the views, registers a DownloadsListener on MainActivity and opens a
 * shared Room database once per process, keeping its LiveData query. onViewCreated observes that
 * query through ObserverAdapter, and onStart and onResume redraw the list only when needsRefresh
 * or pendingAdapterRefresh is set. Permission and settings results come back through the
 * launchers, which redraw the adapter once access is granted. loadNativeAd builds a native ad
 * loader with its own callbacks, and AdCallback tracks the interstitial's lifetime.
 */
package app.alldownloads

import adcore.AdLog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.internal.AdListenerWrapper
import com.google.android.gms.ads.internal.AdLoaderBuilderFactory
import com.google.android.gms.ads.internal.AdLoaderSpec
import com.google.android.gms.ads.internal.ClientApiRegistry
import com.google.android.gms.ads.internal.MediationAdapterCreator
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper
import com.google.android.gms.ads.internal.NativeAdLoaderDelegate
import com.lanrimex.video.gif.twitter.save.twittermonkey.Application
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity
import com.lanrimex.video.gif.twitter.save.twittermonkey.R
import com.lanrimex.video.gif.twitter.save.twittermonkey.databinding.FragmentAllDownloadsBinding
import com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads.AllDownloadsDatabase

import app.ads.AllDownloadsAdCallback

import kotlin.jvm.internal.FunctionAdapter

import model.DownloadItem as DownloadedFileItem
import app.alldownloads.AllDownloadsDatabaseHolder as DatabaseProvider


import ui.DownloadsListener

import sb.VideoListAdapter


import app.download.ActionCallback

class AllDownloadsFragment : Fragment() {

    /**
     * Registered when the fragment is constructed, as the Activity Result API needs registration
     * before the fragment starts; its empty callback discards whatever result comes back.
     */
    val activityLauncher = registerForActivityResult({ }, ActivityResultContracts.StartActivityForResult())

    /**
     * Receives a map from permission name to grant result, and redraws the list once for every
     * entry that was granted, so two grants cause two redraws.
     */
    val permissionsLauncher = registerForActivityResult({ map ->
        @SuppressLint("NotifyDataSetChanged")
        map.forEach { (permission, granted) ->
            if (granted) {
                adapter.notifyDataSetChanged()
            }
        }
        // The whole map is passed on after the redraws, including when nothing was granted.
        media.playback.MessageCallback(0, this).onActivityResult(map)
    }, ActivityResultContracts.RequestMultiplePermissions())
    /**
     * Runs on return from the all-files-access settings screen; below API 30 it does nothing, and
     * from API 30 on it redraws only if the app now holds the access.
     */
    val manageAllFilesLauncher = registerForActivityResult({
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (android.os.Environment.isExternalStorageManager()) {
                adapter.notifyDataSetChanged()
            }
        }
    }, ActivityResultContracts.StartActivityForResult())
    /**
     * Used as the log tag in AdCallback when an interstitial fails to show.
     */
    @JvmField val tag = ("TAG_123")
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var liveDataAllDownloadedFileItem: LiveData<List<DownloadedFileItem>>
    /**
     * Set by onDownloadsChanged and read and cleared by onStart, so a change made while the
     * fragment is visible shows up only at the next start.
     */
    var needsRefresh: Boolean = false
    lateinit var app: Application
    lateinit var adapter: VideoListAdapter
    /**
     * Its size decides whether onStart shows the list or leaves the empty-state layout in place.
     */
    @JvmField var downloadedFileItems = ( arrayListOf<DownloadedFileItem>() )
    @JvmField var permissionCallback: ActionCallback? = null
    /**
     * Set on every pause so that the next resume calls adapter.refresh() exactly once.
     */
    var pendingAdapterRefresh: Boolean = false
    lateinit var root: NestedScrollView
    lateinit var downloadedRecyclerView: RecyclerView
    /**
     * Card that holds the native ad; onStart shows it and hideNativeAd hides it, in ad mode 1
     * only.
     */
    lateinit var frame: CardView
    lateinit var noMediaLayout: LinearLayout
    lateinit var allDownloadsProgressBar: ProgressBar
    lateinit var downloadedRecyclerViewWrapper: LinearLayout

    /**
     * From API 30 this always returns true; below that both read and write storage must be
     * granted, so on API 29 with only read granted it returns false.
     */
    fun hasStoragePermission(requireContext: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            val write = ContextCompat.checkSelfPermission(requireContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val read = ContextCompat.checkSelfPermission(requireContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * From API 30 the request goes to a settings screen through manageAllFilesLauncher; below that
     * both storage permissions go to permissionsLauncher in a single request.
     */
    fun requestAllFilesAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent().apply {
                    action=android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    // The package URI opens the settings page for this app alone rather than the
                    // list of all apps.
                    data=Uri.fromParts("package", requireActivity().packageName, null)
                }
                manageAllFilesLauncher.a(intent)
            } catch (e: Exception) {
                // If building or sending the app-specific intent throws, the general
                // all-files-access screen is used with no package data.
                val intent = Intent().apply { action=android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION  }
                manageAllFilesLauncher.a(intent)
            }
        } else {
            permissionsLauncher.a(arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * The listener is installed on MainActivity before the views are looked up, but it only reads
     * frame when called, by which time frame has been assigned.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        val binding = FragmentAllDownloadsBinding.inflate(inflater, container, false)
        root = binding.root
        app = requireActivity().application as Application
        (requireActivity() as MainActivity).allDownloadsListener = object : DownloadsListener {
            // Hides the ad card only in ad mode 1, the same mode in which onStart shows it.
            override fun hideNativeAd() {
                if (app.adType == 1) {
                    if (frame.visibility == View.VISIBLE)
                        frame.visibility = View.GONE
                }
            }

            override fun onDownloadsChanged() {
                needsRefresh=true
            }
        }
        frame = root.findViewById(R.id.all_downloads_admob_native_ad)
        noMediaLayout = root.findViewById(R.id.no_media_layout)
        downloadedRecyclerView =  root.findViewById(R.id.downloaded_recycler_view)
        downloadedRecyclerView.layoutManager= LinearLayoutManager(requireContext())
        downloadedRecyclerViewWrapper = root.findViewById(R.id.downloaded_recycler_view_container)
        allDownloadsProgressBar = root.findViewById(R.id.all_downloads_progress_bar)
        val applicationContext = requireActivity().applicationContext
        // The database is created on first use and then shared through DatabaseProvider.instance,
        // so recreating the fragment reuses it; the application context keeps it from holding this
        // activity.
        if (DatabaseProvider.instance == null) {
            DatabaseProvider.instance = Room.databaseBuilder(applicationContext, AllDownloadsDatabase::class.java, "all_downloads_db").build()
        }
        val db = DatabaseProvider.instance!!
        // Only the LiveData is stored here; observing starts in onViewCreated, once the view
        // lifecycle owner exists.
        liveDataAllDownloadedFileItem = db.downloadDao().getAll()
        return root
    }
    override fun onPause() {
        super.onPause()
        pendingAdapterRefresh = true
    }
    override fun onResume() {
        super.onResume()
        if (pendingAdapterRefresh) {
            adapter.refresh()
            pendingAdapterRefresh = false
        }
    }
    /**
     * For example, needsRefresh true with three items hides the empty layout, shows the list,
     * loads an ad in mode 1 and redraws; with zero items nothing changes but the flag is still
     * cleared.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        if (!needsRefresh) return
        if (downloadedFileItems.size > 0) {
            if (noMediaLayout.visibility == View.VISIBLE)
                noMediaLayout.visibility = View.GONE

            if (downloadedRecyclerViewWrapper.visibility == View.GONE) {
                downloadedRecyclerViewWrapper.visibility = View.VISIBLE
            }

            // The native ad is shown only when adType is 1 and ads are allowed; hideNativeAd
            // checks the same mode. Each pass builds and loads a new ad.
            if (app.adType == 1 && app.canShowAds()) {
                if (frame.visibility == View.GONE)
                    frame.visibility = View.VISIBLE
                loadNativeAd(requireContext(), root)
            }
            adapter.notifyDataSetChanged()

        }
        needsRefresh = false
    }
    /**
     * The view lifecycle owner stops updates when the view is destroyed, so the handler never runs
     * against released views.
     */
    override fun onViewCreated(view: View ) {
        val data = liveDataAllDownloadedFileItem
        val owner = viewLifecycleOwner
            ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()")
        data.observe(owner, ObserverAdapter(DownloadsResultHandler(this)))
    }
    /**
     * Each call builds a new AdLoader and sends a new request; a RemoteException while adding
     * either listener is logged and loading goes on without that listener.
     */
    @SuppressLint("InflateParams")
    fun loadNativeAd(context: Context, root: NestedScrollView) {
        // The SDK is initialized with no completion listener, so the request below does not wait
        // for initialization to finish.
        MobileAds.initialize(context, null)
        val adUnitId = resources.getString(R.string.ADMOB_TOP_MEDIUM_NATIVE)
        val clientApi = ClientApiRegistry.INSTANCE.clientApi
        val adapterCreator = MediationAdapterCreator()
        val builder = AdLoaderBuilderFactory(clientApi, context, adUnitId, adapterCreator).createBuilder(context, false)
        // The native ad callback gets the scroll root so that it can place the loaded ad inside
        // it.
        val adCallback = AllDownloadsAdCallback(root, 5, context)
        try {
            builder.forNativeAd(NativeAdLoadedListenerWrapper(adCallback))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to add google native ad listener", e)
        }
        val adListener = NativeAdListener(this)
        try {
            builder.withAdListener(AdListenerWrapper(adListener))
        } catch (e2: RemoteException) {
            AdLog.warn("Failed to set AdListener.", e2)
        }
        var adLoader: AdLoader
        try {
            // If building fails, a fallback loader is used so that loadAd() is still called.
            adLoader = AdLoader(context, builder.build())
        } catch (e2: RemoteException) {
            AdLog.error("Failed to build AdLoader.", e2)
            adLoader = AdLoader(context, NativeAdLoaderDelegate(AdLoaderSpec()))
        }
        // The request carries no targeting; results arrive only through the two listeners added
        // above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Lifecycle callbacks for a full-screen interstitial; both the dismiss and the show-failure
     * paths set the fragment's interstitialAd to null.
     */
    class AdCallback(val app: Application, val fragment: AllDownloadsFragment): FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
                val tag = fragment.tag
                fragment.interstitialAd = null
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.e(fragment.tag, "Ad failed to show fullscreen content.")
            fragment.interstitialAd = null
        }

        /**
         * Tells the Application that an interstitial has been shown.
         */
        override fun onAdShowedFullScreenContent() {
                app.onInterstitialShown()
                val tag = fragment.tag
        }

        override fun onAdImpression() {
            val tag = fragment.tag
        }

        override fun onAdClicked() {
            val tag = fragment.tag
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer and bases equality and hash code on that
     * function, so two wrappers around the same function count as the same observer.
     */
    class ObserverAdapter<T> (val function: (T) -> Unit): Observer<T>, FunctionAdapter {

        /**
         * Any Observer that is also a FunctionAdapter with the same delegate matches, even if it
         * is not an ObserverAdapter.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == (other as FunctionAdapter).functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function1<*, *> {
            return function
        }

        override fun onChanged(value: T) {
            function(value)
        }

    }

    companion object Constants {
        const val INITIAL_STATE = 0x0
    }

}

/*
 * Turns a view click into one of two actions, chosen by the integer kind given at construction.
 * Kind 0 treats the target as the main activity, hides its update banner and asks for a fresh
 * update check. Any other kind treats the target as the download fragment, puts its UI into a busy
 * state and sends the typed link to the API asynchronously.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.download.ConnectivityInterceptor
import app.download.MainFragment
import app.util.AppUtils
import com.google.gson.GsonBuilder
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The target is cast to the type its kind expects, so a mismatched pair fails with
 * ClassCastException on click rather than at construction.
 */
class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                // hide the update banner and check for an update again
                activity.binding!!.updateLayout.visibility = View.GONE
                activity.checkForUpdate(activity.appUpdateManager, true)
            }
            else -> {
                val fragment = target as MainFragment
                /**
                 * hide keyboard
                 * */
                val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden through the link field's window token, and the call is
                // skipped when no editor is currently accepting text.
                if (manager.isAcceptingText) {
                    manager.hideSoftInputFromWindow(fragment.linkInput.windowToken, 0)
                }
                /**
                 * track button state
                 * */
                fragment.lastState = fragment.currentState()

                /**
                 * show the progress dialog if it is not showing
                 * */
                if (!fragment.progressDialog().isShowing) {
                    fragment.progressDialog().show()
                }
                // if error layout is visible; hide it
                if (fragment.errorCon.visibility == View.VISIBLE) {
                    AppUtils.hideView(fragment.errorCon)
                }
                // disable download button
                if (fragment.downloadBtn.isEnabled) {
                    fragment.downloadBtn.isEnabled = false
                }
                // if progress indicator is hidden; show it
                if (fragment.indicator.visibility == View.GONE) {
                    fragment.indicator.visibility = View.VISIBLE
                }
                // if download button text is visible; hide it
                if (fragment.dlBtnText.visibility == View.VISIBLE){
                    fragment.dlBtnText.visibility = View.GONE
                }

                // A new client and Retrofit instance are built on every click; connecting may take
                // up to 180 seconds, reads and writes time out after 60 each, and the interceptor
                // is given the fragment's context.
                val httpClient = OkHttpClient.Builder().apply {
                    connectTimeout(180, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)
                    addInterceptor(ConnectivityInterceptor(fragment.requireContext()))
                }
                // The base URL comes from ApiService, and Gson parses date fields in the
                // year-month-day pattern.
                val retrofit = Retrofit.Builder()
                    .baseUrl(ApiService.baseUrl())
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                    .build()
                val service = retrofit.create(ApiService::class.java)
                // enqueue runs the request off the main thread and hands the result or failure to
                // DownloadCallback, which holds the fragment; nothing in this method restores the
                // button, indicator or progress dialog.
                service.getLinks(fragment.linkInput.text.toString())
                    .enqueue(MainFragment.DownloadCallback(fragment))
            }
        }
    }
}

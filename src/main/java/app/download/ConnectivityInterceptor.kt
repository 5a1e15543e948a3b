/*
 * An OkHttp interceptor that checks the device's active network before each request and either
 * passes the request on unchanged or throws NoInternetException, so the call fails before anything
 * is sent. On API 23 and above it accepts a network whose capabilities include Wi-Fi, cellular,
 * Ethernet or Bluetooth transport; on older versions it relies on the deprecated NetworkInfo
 * connected flag.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		if (!isInternetAvailable())
			throw NoInternetException()
		else
			return chain.proceed(chain.request())
	}

	private fun isInternetAvailable(): Boolean {

		val connectivityManager =
			context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		var result = true

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			connectivityManager.activeNetwork?.let {connection ->
				connectivityManager.getNetworkCapabilities(connection).also { networkCapabilities ->
					result = networkCapabilities != null && (networkCapabilities.hasTransport(
						NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
						NetworkCapabilities.TRANSPORT_CELLULAR)
					|| networkCapabilities.hasTransport(
						NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(
						NetworkCapabilities.TRANSPORT_BLUETOOTH))
				}
			} ?: run {
				// No active network at all counts as offline, so the request is refused.
				result = false}
		} else {
			connectivityManager.activeNetworkInfo?.also {
				@Suppress("DEPRECATION")
				result = it.isConnected
			} ?:  run {
				result = false}
		}

		return result

	}

}

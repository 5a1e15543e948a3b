/*
 * Packs four unrelated callbacks into one class, and what root and context mean depends on which
 * interface method runs. onAdLoaded reads them as a View and a Context, onComplete as a b_2 and a
 * Date, and call as an EventDispatcher and a Map. A creator must pass the pair that matches the
 * one role it will use, or the first cast throws ClassCastException. kind is read only by accept,
 * where it picks which EventListener lifecycle method fires.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.internal.b_2
import com.lanrimex.video.gif.twitter.save.twittermonkey.R
import adapi.NativeAdCallbacks
import adcore.NativeAdData
import db.FetchException
import events.Consumers
import metrics.Payloads
import sync.Listeners
import tasks.AsyncResult
import tasks.CompletionHandler
import transport.EventDispatcher
import java.util.Date

class AllDownloadsAdCallback(val root: Any, val kind: Int, val context: Any) : Consumers.Consumer<Any>,
	Listeners.Listener<Any>, CompletionHandler, NativeAdCallbacks.OnAdLoadedListener {
	/**
	 * kind 0 maps to onStart and 1 to onStop. Any other value, such as 2 or -1, falls through to
	 * onRelease.
	 */
	override fun accept(listener: Any) {
		if (kind == 0) {
			(listener as EventListener).onStart()
			return
		}

		if (kind == 1) {
			(listener as EventListener).onStop()
			return
		}

		(listener as EventListener).onRelease()
	}

	/**
	 * Inflates a fresh NativeAdView, registers its asset views, fills or hides each asset, then
	 * swaps the view into the all_downloads card.
	 */
	override fun onAdLoaded(nativeAd: NativeAdData) {
		val rootView = root as View
		val context = context as Context
		val adFrame: ViewGroup =
			rootView.findViewById<CardView>(R.id.all_downloads_admob_native_ad)
		val adView =
			LayoutInflater.from(context).inflate(R.layout.admob_native_ad_layout, null) as NativeAdView
		// Asset views are registered before setNativeAd at the end, which binds the ad to whatever
		// views are registered by then.
		adView.setHeadlineView(adView.findViewById(R.id.admob_native_ad_headline))
		adView.setAdvertiserView(adView.findViewById(R.id.admob_native_ad_advertiser))
		adView.setBodyView(adView.findViewById(R.id.admob_native_ad_body_text))
		adView.setStarRatingView(adView.findViewById(R.id.admob_native_ad_star_rating))
		adView.setMediaView(adView.findViewById<MediaView>(R.id.admob_native_ad_media_view))
		adView.setCallToActionView(adView.findViewById(R.id.ad_add_call_to_action))
		adView.setIconView(adView.findViewById(R.id.admob_native_ad_icon))
		// This binder never fills media, so a VISIBLE media view is switched to GONE; one that is
		// already INVISIBLE or GONE stays as it is.
		if ((adView.getMediaView() as MediaView).visibility == View.VISIBLE) {
			(adView.getMediaView() as MediaView).visibility = View.GONE
		}

		(adView.getHeadlineView() as TextView).text = nativeAd.headline
		// Each optional asset follows one rule: null sets GONE so the view takes no space, and
		// non-null fills the view and sets VISIBLE in case it was hidden.
		if (nativeAd.headline == null) {
			(adView.getHeadlineView() as TextView).visibility = View.GONE
		} else {
			(adView.getHeadlineView() as TextView).text = nativeAd.headline
			(adView.getHeadlineView() as TextView).visibility = View.VISIBLE
		}

		if (nativeAd.body == null) {
			(adView.getBodyView() as TextView).visibility = View.GONE
		} else {
			(adView.getBodyView() as TextView).text = nativeAd.body
			(adView.getBodyView() as TextView).setVisibility(View.VISIBLE)
		}

		if (nativeAd.advertiser == null) {
			(adView.getAdvertiserView() as TextView).visibility = View.GONE
		} else {
			(adView.getAdvertiserView() as TextView).text = nativeAd.advertiser
			(adView.getAdvertiserView() as TextView).visibility = View.VISIBLE
		}

		if (nativeAd.starRating == null) {
			(adView.getStarRatingView() as RatingBar).visibility = View.GONE
		} else {
			(adView.getStarRatingView() as RatingBar).rating = nativeAd.starRating!!.toFloat()
			(adView.getStarRatingView() as RatingBar).visibility = View.VISIBLE
		}

		if (nativeAd.icon == null) {
			(adView.getIconView() as ImageView).visibility = View.GONE
		} else {
			(adView.getIconView() as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
			(adView.getIconView() as ImageView).visibility = View.VISIBLE
		}

		// The call-to-action is a RelativeLayout container, so the label goes to its inner
		// admob_call_to_action_text while visibility is toggled on the container.
		if (nativeAd.callToAction == null) {
			(adView.getCallToActionView() as RelativeLayout).setVisibility(View.GONE)
		} else {
			adView.findViewById<TextView>(R.id.admob_call_to_action_text).text = nativeAd.callToAction
			(adView.getCallToActionView() as RelativeLayout).visibility = View.VISIBLE
		}
		adView.setNativeAd(nativeAd)
		// Clearing first keeps exactly one ad in the frame when a later ad arrives.
		adFrame.removeAllViews()
		adFrame.addView(adView)
	}

	/**
	 * Stores the fetch outcome under last_fetch_status and returns the task unchanged from every
	 * branch.
	 */
	override fun onComplete(task: AsyncResult<*>): Any {
		val fetcher = root as b_2
		val fetchTime = context as Date
		// On success, status -1 is written together with the Date from context, converted to epoch
		// milliseconds.
		if (task.isSuccess()) {
			val metadata = fetcher.g
			// Writes hold the monitor of metadata.b, so they don't interleave with other code
			// synchronized on that object.
			synchronized(metadata.b) {
				metadata.a.edit().putInt("last_fetch_status", -1)
					.putLong("last_fetch_time_in_millis", fetchTime.time).apply()
			}
			return task
		}

		val error = task.error()
		// A failed task that carries no error leaves the stored status untouched.
		if (error == null) {
			return task
		}

		val metadata = fetcher.g
		// A FetchException stores 2 and any other error stores 1. Neither updates the fetch time,
		// so the last success time is kept.
		if (error is FetchException) {
			synchronized(metadata.b) {
				metadata.a.edit().putInt("last_fetch_status", 2).apply()
			}
			return task
		}

		synchronized(metadata.b) {
			metadata.a.edit().putInt("last_fetch_status", 1).apply()
		}
		return task
	}

	/**
	 * Each map entry, a String key and an Int count, is recorded as dropped events. For example,
	 * {"a" to 3} records 3 drops for "a", and an empty map records nothing.
	 */
	override fun call(): Any? {
		val dispatcher = root as EventDispatcher
		val counts = context as Map<*, *>
		val entries = counts.entries.iterator()
		while (entries.hasNext()) {
			val entry = entries.next()
			dispatcher.eventStore.recordDroppedEvents(entry.value as Int, Payloads.PayloadCodes.INVALID_PAYLOD, entry.key as String)
		}
		return null
	}
}

/*
 * Binds a loaded native ad into the home screen's ad card, and as an event consumer forwards each
 * accepted listener to onEvent. onAdLoaded needs owner to be a MainFragment whose root holds the
 * ad frame, and context to be a Context. It inflates a fresh NativeAdView, registers and fills
 * each asset view, and replaces whatever the frame held. Media gets extra work compared with the
 * text assets. When the content carries video, the binder attaches the video controller, mutes it
 * if it is not already muted, and starts playback. A RemoteException from any of these remote
 * calls is logged and that step is skipped.
 */
package app.ads

import android.content.Context
import android.os.RemoteException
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
import com.lanrimex.video.gif.twitter.save.twittermonkey.R
import app.download.MainFragment
import adapi.NativeAdCallbacks
import adclient.MediaContentImpl
import adcore.AdLog
import adcore.NativeAdData
import events.Consumers

class HomeNativeAdBinder(val owner: Any, val context: Any) :
	NativeAdCallbacks.OnAdLoadedListener, Consumers.Consumer<Any> {
	override fun onAdLoaded(nativeAd: NativeAdData) {
		// The bare cast smart-casts owner to MainFragment for the rest of the method, so
		// owner.root compiles; a different type throws ClassCastException here.
		owner as MainFragment
		val context = context as Context
		val adFrame: ViewGroup =
			owner.root.findViewById<CardView>(R.id.fragment_home_admob_native_ad_native_ad_frame)
		val adView =
			LayoutInflater.from(context).inflate(R.layout.admob_native_ad_layout, null) as NativeAdView
		// Asset views must be registered before setNativeAd at the end binds the ad to them.
		adView.setHeadlineView(adView.findViewById(R.id.admob_native_ad_headline))
		adView.setAdvertiserView(adView.findViewById(R.id.admob_native_ad_advertiser))
		adView.setBodyView(adView.findViewById(R.id.admob_native_ad_body_text))
		adView.setStarRatingView(adView.findViewById(R.id.admob_native_ad_star_rating))
		adView.setMediaView(adView.findViewById<MediaView>(R.id.admob_native_ad_media_view))
		adView.setCallToActionView(adView.findViewById(R.id.ad_add_call_to_action))
		adView.setIconView(adView.findViewById(R.id.admob_native_ad_icon))
		(adView.getHeadlineView() as TextView).text = nativeAd.headline
		// A null asset is set to GONE and a present one is filled and set VISIBLE, because the
		// inflated view may start in either state.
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

		// starRating is converted to Float because RatingBar.rating takes a Float.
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

		// The label is set on the inner TextView, while visibility is set on the RelativeLayout
		// container.
		if (nativeAd.callToAction == null) {
			(adView.getCallToActionView() as RelativeLayout).setVisibility(View.GONE)
		} else {
			(adView.findViewById<View>(R.id.admob_call_to_action_text) as TextView).text =
				nativeAd.callToAction
			(adView.getCallToActionView() as RelativeLayout).visibility = View.VISIBLE
		}

		// Unlike AllDownloadsAdCallback, media is shown whenever the ad has media content.
		if (nativeAd.mediaContent == null) {
			(adView.getMediaView() as MediaView).visibility = View.GONE
		} else {
			val mediaView = adView.getMediaView() as MediaView
			mediaView.mediaContent = nativeAd.mediaContent
			// The content is read back from the MediaView, and the video steps run only when it is
			// non-null.
			val mediaContent = mediaView.mediaContent
			if (mediaContent != null) {
				val content = mediaContent as MediaContentImpl
				// If hasVideo throws RemoteException, the error is logged and treated as no video,
				// so all controller steps are skipped.
				if (try {
						content.delegate.hasVideo()
					} catch (e: RemoteException) {
						AdLog.warn("", e)
						false
					}
				) {
					try {
						// The controller is attached only when the delegate returns one. A
						// RemoteException leaves it unattached, and the steps below then see a
						// null api.
						if (content.delegate.fetchVideoController() != null) {
							content.videoController.attach(content.delegate.fetchVideoController())
						}
					} catch (e: RemoteException) {
						AdLog.warn("Exception occurred while getting video controller", e)
					}
					// Video ads play muted; a missing or failing controller counts as muted
					val controller = content.videoController
					// Each controller step takes controller.lock and rereads controller.api, so a
					// null api turns that step into a no-op.
					val muted = synchronized(controller.lock) {
						val api = controller.api
						if (api != null) {
							try {
								api.isMuted()
							} catch (e: RemoteException) {
								AdLog.warn("Unable to call isMuted on video controller.", e)
								true
							}
						} else {
							true
						}
					}
					// mute(true) is sent only when the controller reports that it is unmuted.
					if (!muted) {
						synchronized(controller.lock) {
							val api = controller.api
							if (api != null) {
								try {
									api.mute(true)
								} catch (e: RemoteException) {
									AdLog.warn("Unable to call mute on video controller.", e)
								}
							}
						}
					}
					// Playback is attempted even if muting failed.
					synchronized(controller.lock) {
						val api = controller.api
						if (api != null) {
							try {
								api.play()
							} catch (e: RemoteException) {
								AdLog.warn("Unable to call play on video controller.", e)
							}
						}
					}
				}
			}
			// CENTER_CROP fills the media view and crops image edges whose aspect ratio differs
			// from the view's.
			mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
			// ViewGroup.OnHierarchyChangeListener fires when children are added to or removed from
			// adView.
			adView.setOnHierarchyChangeListener(MainFragment.ViewHierarchyChangeListener())
			mediaView.visibility = View.VISIBLE
		}
		adView.setNativeAd(nativeAd)
		adFrame.removeAllViews()
		adFrame.addView(adView)
	}

	/**
	 * Every listener is forwarded to onEvent; owner and context are not used here.
	 */
	override fun accept(listener: Any) {
		(listener as EventListener).onEvent()
	}
}

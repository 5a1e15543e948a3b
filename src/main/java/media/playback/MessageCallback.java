/*
 * Multi-purpose callback that casts its owner to whatever each entry point expects. The owner can
 * be a player whose listeners get batched events, a video size or analytics update chosen by kind,
 * or a messaging client checked for auto-init before topic syncing. It can also be a downloads
 * fragment waiting for storage permission results.
 */
package media.playback;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

/**
 * This final class represents a message callback. It implements multiple interfaces in order to provide a callback for different types of events.
 */
public final class MessageCallback implements util.ListenerSet.IterationFinishedEvent, util.ListenerSet.Event, tasks.OnSuccessListener, ActivityResultCallback {

	public final int kind;
	public final Object owner;

	/**
	 * Wraps the flags raised in one iteration into a single Player.Events for onEvents; owner must
	 * be a PlayerImpl or the cast fails.
	 */
	@Override
	public final void notifyListener(final Object listener, final common.FlagSet eventFlags) {
		PlayerImpl this0 = (PlayerImpl) owner;
		common.Player.Listener listener2 = (common.Player.Listener) listener;
		common.Player wrappingPlayer = this0.wrappingPlayer;
		listener2.onEvents(new common.Player.Events(eventFlags));
	}

	@Override
	public final void onUpdate(Object o) {
		// Kind 1 requires owner to be a VideoSize; every other kind goes to an analytics listener
		// and ignores owner.
		switch (kind){
			case 1: ((common.Player.Listener) o).onVideoSizeChanged((common.VideoSize) owner);
				return;
			default:((app.ads.AnalyticsListener)o).handleUpdate();
				return;
		}
	}

	@Override
	public final void handleAutoInit(Object o) {
		FirebaseMessaging messaging = (FirebaseMessaging) owner;
		topics.TopicsSubscriber subscriber = (topics.TopicsSubscriber) o;

		FirebaseMessaging.a autoInit = messaging.g;
		boolean enabled;
		// Auto-init comes from the explicit setting when it is non-null, otherwise from the app's
		// data collection config, each read under its own lock.
		synchronized (autoInit) {
			autoInit.a();
			Boolean explicitSetting = autoInit.c;
			if (explicitSetting != null) {
				enabled = explicitSetting;
			} else {
				core.CoreApp app = messaging.a_4;
				app.checkNotDeleted();
				config.DataCollectionConfig dataConfig = app.configStorage.get();
				synchronized (dataConfig) {
					enabled = dataConfig.enabled;
				}
			}
		}
		// A sync starts at once only when auto-init is on, the store has a queued operation and no
		// sync is already scheduled.
		if (enabled && subscriber.store.peekOperation() != null) {
			boolean scheduled;
			synchronized (subscriber) {
				scheduled = subscriber.syncScheduled;
			}
			if (!scheduled) {
				subscriber.syncWithDelay(0L);
			}
		}
	}

	public MessageCallback(int kind,Object o){
		this.kind = kind;
		owner = o;
	}

	@Override
	public final void onActivityResult(Object o) {
		app.alldownloads.AllDownloadsFragment fragment = (app.alldownloads.AllDownloadsFragment) owner;
		Map map = (Map) o;
		Boolean writeGranted = (Boolean) map.get("android.permission.WRITE_EXTERNAL_STORAGE");
		Boolean readGranted = (Boolean) map.get("android.permission.READ_EXTERNAL_STORAGE");
		// Both permissions must map to TRUE; a missing or false entry shows the denial toast,
		// while a grant with no callback returns silently.
		if (Boolean.TRUE.equals(writeGranted)) {
			if (Boolean.TRUE.equals(readGranted)) {
				app.download.ActionCallback callback = fragment.permissionCallback;
				if (callback != null) {
					callback.execute();
				}
				return;
			}
		}
		helpers.Toasts.show(fragment.requireContext(), "Storage Permission denied...");
	}
}

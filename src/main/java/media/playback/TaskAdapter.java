/*
 * Callback whose owner is cast per entry point. By kind, it forwards playback info or a cue group
 * to player listeners. It can also be an event store recording dropped logs from cursor rows, or a
 * MainFragment handling storage permission results.
 */
package media.playback;

import android.database.Cursor;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class TaskAdapter implements util.ListenerSet.Event, persistence.EventStore.Function, ActivityResultCallback {

    public final int kind;
  public final Object owner;

  @Override
  public final void onUpdate(Object o) {
        // Kind 0 calls onLoadingChanged before onIsLoadingChanged with the current loading flag;
        // any other kind treats owner as a CueGroup.
        switch (kind){
            case 0:
                PlaybackInfo info = (PlaybackInfo) owner;
                common.Player.Listener action = (common.Player.Listener) o;
                boolean isLoading = info.isLoading;
                action.onLoadingChanged();
                action.onIsLoadingChanged(info.isLoading);
                return;
            default: ((common.Player.Listener)o).onCues((text.CueGroup) owner);
                return;
        }
  }

  public TaskAdapter(int kind,Object owner){
        this.kind = kind;
      this.owner = owner;
    }

  @Override
  public final Object apply(final Object obj) {
      persistence.EventStore store = (persistence.EventStore) this.owner;
      Cursor cursor = (Cursor) obj;
      // Each row supplies a count in column 0 and a log source in column 1, recorded as dropped
      // for reaching the retry limit. An empty cursor records nothing, and the result is always
      // null.
      while (cursor.moveToNext()) {
          int count = cursor.getInt(0);
          String logSource = cursor.getString(1);
          store.recordLogEventDropped(count, logging.LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource);
      }
      return null;
  }

  @Override
  public final void onActivityResult(final Object obj) {
        app.download.MainFragment fragment = (app.download.MainFragment) owner;
        Map map = (Map) obj;
        Boolean writeGranted = (Boolean) map.get("android.permission.WRITE_EXTERNAL_STORAGE");
        Boolean readGranted = (Boolean) map.get("android.permission.READ_EXTERNAL_STORAGE");
        // Write and read must both be TRUE; otherwise a toast reports the denial.
        if (Boolean.TRUE.equals(writeGranted)) {
            if (Boolean.TRUE.equals(readGranted)) {
                app.download.ActionCallback callback = fragment.actionCallback;
                if (callback != null) {
                    callback.execute();
                }
                return;
            }
        }
        helpers.Toasts.show(fragment.requireContext(), "Storage Permission denied...");
  }



}

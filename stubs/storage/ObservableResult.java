// Stand-in for Room's RoomTrackingLiveData: the rows of a query, re-read while observed whenever its tables change.
package storage;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import model.DownloadItem;
import persistence.BaseDatabase;
import persistence.TableChangeTracker;

public final class ObservableResult extends LiveData<List<DownloadItem>> {
    private final BaseDatabase db;
    private final Callable<?> compute;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private volatile boolean active;
    private final TableChangeTracker.Observer observer;

    public ObservableResult(BaseDatabase db, String[] tables, Callable<?> compute) {
        this.db = db;
        this.compute = compute;
        observer = new TableChangeTracker.Observer(tables) {
            @Override
            public void onInvalidated() {
                if (invalid.compareAndSet(false, true) && active) db.queryExecutor.execute(ObservableResult.this::refresh);
            }
        };
        // A strong observer is registered here at construction and never removed, unlike Room,
        // which adds a weak observer on the first refresh.
        db.getInvalidationTracker().addObserver(observer);
    }

    @Override
    protected void onActive() {
        active = true;
        db.queryExecutor.execute(this::refresh);
    }

    @Override
    protected void onInactive() {
        active = false;
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    Object value = null;
                    while (invalid.compareAndSet(true, false)) {
                        computed = true;
                        value = compute.call();
                    }
                    if (computed) postValue((List<DownloadItem>) value);
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalid.get());
    }
}

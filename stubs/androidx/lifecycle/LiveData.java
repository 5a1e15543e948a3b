// Stand-in for AndroidX Lifecycle's LiveData: holds a value and hands each new one to its observers
// on the main thread while their owner is alive.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean set;
    private T value;

    /** Adds the observer for as long as the owner lives, and hands it the current value. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (!owner.isAlive() || observers.containsKey(observer)) return;
        boolean first = observers.isEmpty();
        observers.put(observer, owner);
        if (first) onActive();
        if (set) observer.onChanged(value);
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) onInactive();
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.get(observer) == owner) removeObserver(observer);
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T newValue) {
        set = true;
        value = newValue;
        List<Map.Entry<Observer<? super T>, LifecycleOwner>> entries = new ArrayList<>(observers.entrySet());
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : entries) {
            if (!entry.getValue().isAlive()) removeObserver(entry.getKey());
            else entry.getKey().onChanged(newValue);
        }
    }

    protected void postValue(T newValue) {
        main.post(() -> setValue(newValue));
    }

    /** Called when the first observer comes. */
    protected void onActive() {
    }

    /** Called when the last observer goes. */
    protected void onInactive() {
    }
}

// Stand-in for AndroidX Lifecycle's MutableLiveData.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T newValue) {
        // No main-thread check, unlike AndroidX.
        super.setValue(newValue);
    }

    @Override
    public void postValue(T newValue) {
        super.postValue(newValue);
    }
}

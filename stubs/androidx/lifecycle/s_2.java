// Stand-in for AndroidX Lifecycle's MutableLiveData.
package androidx.lifecycle;

public class s_2<T> extends LiveData<T> {
    @Override
    public void setValue(T newValue) {
        super.setValue(newValue);
    }

    /** setValue. */
    public void j(T newValue) {
        setValue(newValue);
    }

    @Override
    public void postValue(T newValue) {
        super.postValue(newValue);
    }
}

// Stand-in for AndroidX Lifecycle's ViewModel: a holder of screen state.
package androidx.lifecycle;

public abstract class ViewModel {
}

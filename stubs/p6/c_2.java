// Stand-in for the ads SDK's OnInitializationCompleteListener.
package p6;

public interface c_2 {
    void a(b_2 status);
}

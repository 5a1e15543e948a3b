// Stand-in for the ads SDK's OnInitializationCompleteListener, as the all-downloads code names it; pass it to r6.s2_2.c().d.
package ads;

public interface AdSetupListener extends p6.c_2 {
    void onSetupComplete(AdSetupStatus status);

    @Override
    default void a(p6.b_2 status) {
        onSetupComplete((AdSetupStatus) status);
    }
}

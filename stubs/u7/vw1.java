// Stand-in for Tink's SecretKeyAccess token.
package u7;

public final class vw1 {
    vw1() {
    }
}

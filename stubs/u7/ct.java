// Stand-in for the ads SDK's mediation adapter creator.
package u7;

public final class ct {
}

// Stand-in for Firebase's ComponentFactory: c = create.
package ja;

public interface e_2 {
    Object c(v_2 container);
}

// Stand-in for FirebaseApp: c() = its persistence key.
package ca;

public class e_2 {
    private final String name;

    public e_2(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}

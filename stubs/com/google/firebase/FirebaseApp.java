// Stand-in for FirebaseApp.
package com.google.firebase;

public class FirebaseApp {
    private final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }

    /**
     * Returns the bare name, where FirebaseApp joins the encoded name and app id.
     */
    public String getPersistenceKey() {
        return name;
    }
}

// Stand-in for Firebase Remote Config's fetch-throttled exception.
package db;

public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }
}

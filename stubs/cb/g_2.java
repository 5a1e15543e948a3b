// Stand-in for Firebase's UserAgentPublisher: a() = the user agent.
package cb;

public interface g_2 {
    String a();
}

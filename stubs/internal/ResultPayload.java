// Stand-in for the ads SDK's result payload.
package internal;

public class ResultPayload {
}

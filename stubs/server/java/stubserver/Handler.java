// Stand-in servers: one part of the servers the app talks to (see StubServer).
package stubserver;

public interface Handler {
    /**
     * The reply (a String is sent as it is, a byte[] as a PNG picture, any other object as JSON), or
     * null when the request is not this handler's.
     */
    Object handle(Request r) throws Exception;
}

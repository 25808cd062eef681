/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

final class Colleges {
    private final StubServer server;

    Colleges(StubServer server) {
        this.server = server;
    }
}

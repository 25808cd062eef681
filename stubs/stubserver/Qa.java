/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

final class Qa {
    private final StubServer server;

    Qa(StubServer server) {
        this.server = server;
    }
}

/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

final class Papers {
    private final StubServer server;

    Papers(StubServer server) {
        this.server = server;
    }
}

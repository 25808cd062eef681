/*
 * Part of the backend stand-in (see StubServer).
 */
package stubserver;

final class Majors {
    private final StubServer server;

    Majors(StubServer server) {
        this.server = server;
    }
}

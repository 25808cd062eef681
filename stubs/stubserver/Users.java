/*
 * Part of the backend stand-in (see StubServer): users, sessions, sms codes, profiles.
 */
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Users {
    private final StubServer server;
    /** Every sid ever given, to the uid it was given to. */
    private final Map<String, String> sidOwner = new ConcurrentHashMap<>();
    /** The one live sid of each uid. */
    private final Map<String, String> liveSid = new ConcurrentHashMap<>();

    Users(StubServer server) {
        this.server = server;
    }

    /** The signed-in user of the request's sid: 16 for an unknown sid, 29 for one replaced by a later sign-in. */
    String requireUid(Req req) throws StubServer.Failure {
        String sid = req.str("sid");
        String uid = sid == null ? null : sidOwner.get(sid);
        if (uid == null) {
            throw new StubServer.Failure(16, "登录已过期，请重新登录");
        }
        if (!sid.equals(liveSid.get(uid))) {
            throw new StubServer.Failure(29, "您的账号已在其他设备登录");
        }
        return uid;
    }

    /** The signed-in user of the request, or null when it has no live sid. */
    String optionalUid(Req req) {
        try {
            return requireUid(req);
        } catch (StubServer.Failure f) {
            return null;
        }
    }

    /** Starts a new session for uid; the older sid stops working (29). */
    String newSession(String uid) {
        String sid = java.util.UUID.randomUUID().toString().replace("-", "");
        sidOwner.put(sid, uid);
        liveSid.put(uid, sid);
        return sid;
    }
}

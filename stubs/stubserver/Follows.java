/*
 * Part of the backend stand-in (see StubServer): what each user follows (colleges or majors), in
 * the order followed.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class Follows {
    private final Map<String, LinkedHashSet<Integer>> byUser = new HashMap<>();

    /** Follows or unfollows; following again moves the id to the newest place. */
    synchronized void set(String uid, int id, boolean on) {
        LinkedHashSet<Integer> ids = byUser.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        ids.remove(id);
        if (on) {
            ids.add(id);
        }
    }

    synchronized boolean has(String uid, int id) {
        return uid != null && byUser.getOrDefault(uid, new LinkedHashSet<>()).contains(id);
    }

    /** The user's ids, newest first. */
    synchronized List<Integer> newestFirst(String uid) {
        List<Integer> ids = new ArrayList<>(byUser.getOrDefault(uid, new LinkedHashSet<>()));
        Collections.reverse(ids);
        return ids;
    }
}

/*
 * Part of the backend stand-in (see StubServer): shared helpers for replies, paging and filters.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

final class Kit {
    private Kit() {
    }

    /** A JSON object from key, value pairs (values that are null are left out). */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    /** A success reply (status 0) with the given fields. */
    static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> map = obj("status", 0);
        map.putAll(obj(pairs));
        return map;
    }

    /** The answer for a missing or unknown parameter (status 6). */
    static StubServer.Failure bad(String info) {
        return new StubServer.Failure(6, info);
    }

    /**
     * One page of a list: page_size items (fallback size) after the item whose id is the cursor
     * parameter; from the start without a cursor, empty when the cursor is not in the list.
     */
    static <T> List<T> page(List<T> all, ToIntFunction<T> id, Req req, String cursor, int size) {
        int from = 0;
        if (req.str(cursor) != null) {
            int last = req.num(cursor, Integer.MIN_VALUE);
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (id.applyAsInt(all.get(i)) == last) {
                    from = i + 1;
                    break;
                }
            }
        }
        int count = Math.max(0, req.num("page_size", size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    /** A comma-separated parameter as its non-empty items ("211,985"); empty when absent. */
    static List<String> csv(Req req, String name) {
        List<String> items = new ArrayList<>();
        String value = req.str(name);
        if (value != null) {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    /** A province name without its administrative suffix: "北京市" gives "北京". */
    static String province(String name) {
        if (name == null) {
            return null;
        }
        for (String region : Arrays.asList("内蒙古", "广西", "西藏", "宁夏", "新疆")) {
            if (name.startsWith(region)) {
                return region;
            }
        }
        return name.trim().replaceAll("(省|市|特别行政区)$", "");
    }
}

/*
 * Part of the backend stand-in (see StubServer): admission lines and the rules that turn them into
 * expected lines, possibilities, risk classes and ranks. Lines are held for the last three years
 * (oldest first): each province's batch lines, and each college's margin over a batch line.
 */
package stubserver;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Admission {
    /** Weights of the three years (oldest first) in a college's expected margin. */
    static final double[] WEIGHTS = {0.2, 0.3, 0.5};
    /** A college's line is this much lower (750-point scale) for students of its own province. */
    static final int LOCAL_BONUS = 10;
    /** Lower bounds of score minus expected line (750-point scale) for 保 (1), 稳 (2) and 冲 (3). */
    static final int SAFE_GAP = 12, SUGGEST_GAP = -3, SPRINT_GAP = -20;
    /** This year's candidates against last year's, for the expected rank. */
    static final double GROWTH = 1.03;
    static final String[] BATCHES = {"一本", "二本"};

    /** A province: full score, last year's candidates [arts, science], batch lines [一本, 二本, 三本] per year (-1: none). */
    static final class Province {
        String name;
        int full;
        int[] students;
        int[][] li, wen;

        int[][] pici(int subject) {
            return subject == 1 ? wen : li;
        }

        double scale() {
            return full / 750.0;
        }
    }

    /** What one college means to one student (province, subject, score). */
    static final class Estimate {
        /** Per batch (0 一本, 1 二本): the yearly lines, oldest first, -1 for a year without; null when not recruiting. */
        final int[][] lines = new int[2][];
        final int[] expect = {-1, -1};
        final float[] possibility = {-1, -1};
        /** The batch the college is listed under: 一本 when it recruits there, else 二本; -1 without lines. */
        int batch = -1;
        /** 1 保 (safe), 2 稳 (suggested), 3 冲 (sprint), 0 not recommended or no lines. */
        int risk;

        int expectLine() {
            return batch < 0 ? 0 : expect[batch];
        }

        float possibility() {
            return batch < 0 ? 0 : possibility[batch];
        }
    }

    private Admission() {
    }

    /** The calendar year of data year i (0 oldest, 2 last year). */
    static int year(int i) {
        return Year.now().getValue() - 3 + i;
    }

    static Estimate estimate(Colleges.College college, Province province, int subject, int score) {
        Estimate e = new Estimate();
        if (province == null || province.li == null || (subject == 1 && college.no_arts)) {
            return e;
        }
        int[][] pici = province.pici(subject);
        int local = province.name.equals(college.province) ? LOCAL_BONUS : 0;
        for (int b = 0; b < 2; b++) {
            int[] margins = b == 0 ? college.yiben : college.erben;
            if (margins == null) {
                continue;
            }
            int[] lines = new int[3];
            double weighted = 0, weights = 0;
            int base = -1;
            for (int i = 0; i < 3; i++) {
                lines[i] = -1;
                if (pici[i][b] >= 0) {
                    int margin = (int) Math.round((margins[i] - local) * province.scale());
                    lines[i] = pici[i][b] + margin;
                    weighted += WEIGHTS[i] * margin;
                    weights += WEIGHTS[i];
                    base = pici[i][b];
                }
            }
            if (base < 0) {
                continue;
            }
            e.lines[b] = lines;
            e.expect[b] = base + (int) Math.round(weighted / weights);
            e.possibility[b] = possibility(score - e.expect[b], province);
            if (e.batch < 0) {
                e.batch = b;
            }
        }
        if (e.batch >= 0) {
            double gap = (score - e.expectLine()) / province.scale();
            e.risk = gap >= SAFE_GAP ? 1 : gap >= SUGGEST_GAP ? 2 : gap >= SPRINT_GAP ? 3 : 0;
        }
        return e;
    }

    /** Percent, 1 to 99: 50 at the expected line, rising along a logistic curve of 10 points (750 scale). */
    static float possibility(int gap, Province province) {
        double p = 100 / (1 + Math.exp(-gap / province.scale() / 10));
        return (float) Math.max(1, Math.min(99, Math.round(p * 10) / 10.0));
    }

    /**
     * The student's place among the province's candidates of the subject, taking scores as normal
     * around 40 points below the 二本 line with a spread of 100 (750 scale); 0 without data.
     */
    static int rank(Province province, int subject, int score, double growth) {
        if (province == null || province.li == null) {
            return 0;
        }
        double mean = province.pici(subject)[2][1] - 40 * province.scale();
        double z = (score - mean) / (100 * province.scale());
        double above = 1 - 0.5 * (1 + erf(z / Math.sqrt(2)));
        return 1 + (int) Math.round(province.students[subject == 1 ? 0 : 1] * growth * above);
    }

    /** Yearly lines as [{year, line}], oldest first, skipping years without; null for null. */
    static List<Map<String, Object>> years(int[] lines) {
        if (lines == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i] >= 0) {
                list.add(Kit.obj("year", year(i), "line", lines[i]));
            }
        }
        return list;
    }

    /** Abramowitz and Stegun 7.1.26. */
    private static double erf(double x) {
        double t = 1 / (1 + 0.3275911 * Math.abs(x));
        double y = 1 - t * (0.254829592 + t * (-0.284496736 + t * (1.421413741 + t * (-1.453152027 + t * 1.061405429))))
                * Math.exp(-x * x);
        return x >= 0 ? y : -y;
    }
}

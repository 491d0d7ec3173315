/*
 * Tests GPDC chart lookups against a synthetic GPDCChart whose curves are parabolas scaled by
 * index, each with its own iso value. solveZ turns a point into an iso value from the curves
 * bracketing its y, solveY maps an iso value back to y, and solveX recovers x from both. Points
 * beyond the outer curves, and charts without curves, throw.
 */
package selbemex.model.gpdc;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GPDCTest {

    /** Curve pos is y = (pos + 1) * x * x with iso value 10 * (pos + 1). */
    private static GPDCChart chart(final int count) {
        return new GPDCChart() {
            public double getCurveValue(int pos, double x) {
                return (pos + 1) * x * x;
            }

            public double getIsoCurveValue(int pos) {
                return 10 * (pos + 1);
            }

            public int getCurveCount() {
                return count;
            }
        };
    }

    @Test
    void solveZInterpolatesBetweenCurves() throws Exception {
        // At x = 1 the curves are y = 1, 2, 3.
        assertEquals(15, GPDC.solveZ(chart(3), 1, 1.5), 1E-12);
        // At x = 1, a y of 2 lies exactly on the second curve, so the exact iso value 20 comes
        // back.
        assertEquals(20, GPDC.solveZ(chart(3), 1, 2));
        assertEquals(30, GPDC.solveZ(chart(3), 1, 3));
    }

    @Test
    void solveZRejectsOutsideAndEmptyCharts() {
        // 3.5 lies above the top curve (3) and 0.5 below the bottom one (1), so both count as
        // extrapolation.
        assertEquals("No value found: extrapolation",
                assertThrows(Exception.class, () -> GPDC.solveZ(chart(3), 1, 3.5)).getMessage());
        assertEquals("No value found: extrapolation",
                assertThrows(Exception.class, () -> GPDC.solveZ(chart(3), 1, 0.5)).getMessage());
        assertEquals("No curves found!",
                assertThrows(Exception.class, () -> GPDC.solveZ(chart(0), 1, 1)).getMessage());
    }

    @Test
    void solveYInterpolatesBetweenCurves() throws Exception {
        // At x = 2 the curves are y = 4, 8, 12.
        assertEquals(6, GPDC.solveY(chart(3), 2, 15), 1E-12);
        assertEquals(8, GPDC.solveY(chart(3), 2, 20));
        // A single curve (y = 4 at x = 2, iso 10) returns its own y when asked for its iso value.
        assertEquals(4, GPDC.solveY(chart(1), 2, 10));
        // Feeding solveY's result back into solveZ at the same x must give 15 again.
        assertEquals(15, GPDC.solveZ(chart(3), 2, GPDC.solveY(chart(3), 2, 15)), 1E-12);
        assertEquals("No value found: extrapolation",
                assertThrows(Exception.class, () -> GPDC.solveY(chart(3), 2, 35)).getMessage());
    }

    @Test
    void solveXFindsThePointOfSolveY() throws Exception {
        // At x = 3 the curves are 9, 18 and 27, and iso 25 falls between the second and third,
        // giving the y that solveX must invert back to 3.
        double y = GPDC.solveY(chart(3), 3, 25);
        assertEquals(3, GPDC.solveX(chart(3), 25, y), 1E-6);
    }
}

/*
 * Tests RootSafe. Given bounds, solve needs a sign change between them and must converge within
 * the iteration limit. Given a range and a step count, zbrak lists the ends of each subinterval
 * where f changes sign, and solve returns the root in the leftmost one. Both fail when no
 * subinterval has a sign change.
 */
package selbemex.model.numerical;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RootSafeTest {

    /** (x - 1) * (x - 3): on 0..4 in 5 steps the samples 0.8, 1.6, 2.4, 3.2 bracket both roots. */
    private static final NumericalFunction TWO_ROOTS = new NumericalFunction() {
        public double eval_f(double x) {
            return (x - 1) * (x - 3);
        }

        public double eval_df(double x) {
            return 2 * x - 4;
        }
    };

    /** x * x + 1 has no root. */
    private static final NumericalFunction NO_ROOT = new NumericalFunction() {
        public double eval_f(double x) {
            return x * x + 1;
        }

        public double eval_df(double x) {
            return 2 * x;
        }
    };

    @Test
    void solveInBracket() throws Exception {
        assertEquals(Math.sqrt(2), RootSafe.solve(NewtonTest.SQUARE, 1, 2, 1E-10, 1000), 1E-9);
        // x * x - 2 is positive at both 2 and 3, so nothing is bracketed.
        assertEquals("root must be bracketed", assertThrows(Exception.class,
                () -> RootSafe.solve(NewtonTest.SQUARE, 2, 3, 1E-10, 1000)).getMessage());
        // A single iteration cannot reach a 1E-12 tolerance on 1..2.
        assertEquals("Root Safe exceeding maximum iterations!", assertThrows(Exception.class,
                () -> RootSafe.solve(NewtonTest.SQUARE, 1, 2, 1E-12, 1)).getMessage());
    }

    @Test
    void solveInRangeTakesLeftmostBracket() throws Exception {
        assertEquals(1, RootSafe.solve(TWO_ROOTS, 0, 4, 5, 1E-10, 1000), 1E-9);
        assertEquals("No bracked found.", assertThrows(Exception.class,
                () -> RootSafe.solve(NO_ROOT, 0, 4, 5, 1E-10, 1000)).getMessage());
    }

    @Test
    void zbrakListsEveryBracket() throws Exception {
        // Entries pair up into brackets: 0.8..1.6 holds the root 1 and 2.4..3.2 holds 3.
        assertArrayEquals(new double[] {0.8, 1.6, 2.4, 3.2}, RootSafe.zbrak(TWO_ROOTS, 0, 4, 5), 1E-9);
        assertEquals("No bracked found.",
                assertThrows(Exception.class, () -> RootSafe.zbrak(NO_ROOT, 0, 4, 5)).getMessage());
    }

    @Test
    void rangeSearchesTestTheLastSubdivision() throws Exception {
        NumericalFunction f = new NumericalFunction() {
            public double eval_f(double x) {
                return x - 7;
            }

            public double eval_df(double x) {
                return 1;
            }
        };
        // 0..8 in 4 steps gives subintervals of width 2, and the root 7 lies only in the last one,
        // 6..8, so the search has to test it.
        assertArrayEquals(new double[] {6, 8}, RootSafe.zbrak(f, 0, 8, 4), 1E-12);
        assertEquals(7, RootSafe.solve(f, 0, 8, 4, 1E-10, 1000), 1E-9);
    }
}

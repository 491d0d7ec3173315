/*
 * Tests Newton and forward differencing on x * x - 2: from a start of 1, solve and solveDebug must
 * agree on sqrt(2), and solve must throw when it does not converge.
 */
package selbemex.model.numerical;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NewtonTest {

    /** x * x - 2, root sqrt(2); its slope is zero at x = 0. */
    static final NumericalFunction SQUARE = new NumericalFunction() {
        public double eval_f(double x) {
            return x * x - 2;
        }

        public double eval_df(double x) {
            return 2 * x;
        }
    };

    @Test
    void solveConverges() throws Exception {
        assertEquals(Math.sqrt(2), Newton.solve(SQUARE, 1, 1E-6, 1000), 1E-9);
        assertEquals(Newton.solve(SQUARE, 1, 1E-6, 1000), Newton.solveDebug(SQUARE, 1, 1E-6, 1000));
    }

    @Test
    void solveThrowsWhenUnconverged() {
        // Starting at 0, where the slope is zero, must fail as unconverged, and two iterations
        // from 1 must hit the iteration limit.
        assertTrue(assertThrows(Exception.class, () -> Newton.solve(SQUARE, 0, 1E-6, 1000))
                .getMessage().startsWith("Unconverged"));
        assertTrue(assertThrows(Exception.class, () -> Newton.solve(SQUARE, 1, 1E-6, 2))
                .getMessage().startsWith("Unconverged (Max iteration)"));
    }

    @Test
    void differentiationIsForward() throws Exception {
        // The forward difference at 1 with step 0.1 is ((1.21 - 2) - (1 - 2)) / 0.1 = 2.1, while
        // the exact slope is 2.
        assertEquals(2.1, Differentiation.simple(SQUARE, 1, 0.1), 1E-12);
    }
}

package selbemex.model.numerical;

/**
 *  <pre>Class that implements Newton's method to locate a root of a equation.
 * <br>Newton's method is the easiest and most efficient to implement (if the derivative
 * <br>is known and well behaved). It methods are susceptible to false "near-rots", so
 * <br>one has to watch out for that. Sometime a bracted rot search is more apropritate,
 * <br>but Newton's method is robust in free space away from roots.
 * </pre>
 *
 */
public class Newton {

    /**
     * Find the root of a function using Newton's Method, initial guess x0.
     *
     * @param f
     * @param x0 initial guess
     * @param eps relative error 0.001
     * @param loop maximum loop 1000
     * @return x where f(x) = 0
     */
    public static double solveDebug(NumericalFunction f, double x0, double eps, int loop) throws Exception {
        // Same steps as solve, but every iterate is printed to standard output.
        double x = x0;
        double xold = x0;
        for (int i = 0; i < loop; i++) {
            xold = x;
            // A zero derivative gives an infinite or NaN step, caught below.
            x = xold - (f.eval_f(xold) / f.eval_df(xold));

            System.out.println("Iteration= " + i + " ,x(i)=" + xold + " ,x(i+1)=" + x + " ,error(%)=" + (100.0 * Math.abs((xold - x) / x)));
            if (x == xold || Math.abs((xold - x) / x) < eps) {
                System.out.println("Converged root=" + x + " ,error(%)=" + (100.0 * Math.abs((xold - x) / x)));
                return x;
            }
            if (Double.isNaN(x)) {
                // unconverged for zeros in denominator
                System.out.println("Unconverged (NaN");
                throw new Exception("Unconverged (NaN)");
            } else if (Double.isInfinite(x)) {
                System.out.println("Unconverged (Infinite)");
                throw new Exception("Unconverged (Infinite)");
            }
        }
        // error of maximum loop reached
        System.out.println("Unconverged (Max iteration) (error(%)=" + (100.0 * Math.abs((xold - x) / x)) + ")");
        throw new Exception("Unconverged (Max iteration) (error(%)=" + (100.0 * Math.abs((xold - x) / x)) + ")");
    }

    /**
     * Find the root of a function using Newton's Method, initial guess x0.
     *
     * @param f
     * @param x0 initial guess
     * @param eps error 0.001
     * @param loop maximum loop 1000
     * @return x where f(x) = 0
     */
    public static double solve(NumericalFunction f, double x0, double eps, int loop) throws Exception {

        double x = x0;
        double xold = x0;
        // With loop <= 0 no step is taken and the method always throws.
        for (int i = 0; i < loop; i++) {
            xold = x;
            x = xold - (f.eval_f(xold) / f.eval_df(xold));
            // Relative change of x, e.g. 2.000 to 2.001 is 0.0005, under eps 0.001; a zero step
            // (as at a root of exactly 0, where the relative change is NaN) has converged too.
            if (x == xold || Math.abs((xold - x) / x) < eps) {
                return x;
            }
            // A NaN step fails the test above, so it always reaches this check.
            if (Double.isNaN(x)) {
                // unconverged for zeros in denominator
                throw new Exception("Unconverged (NaN)");
            } else if (Double.isInfinite(x)) {
                throw new Exception("Unconverged (Infinite)");
            }
        }
        // error of maximum loop reached
        throw new Exception("Unconverged (Max iteration) (error(%)=" + (100.0 * Math.abs((xold - x) / x)) + ")");
    }
}

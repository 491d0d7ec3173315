package selbemex.model.numerical;

/**
 * Numerical differentiation
 */
public class Differentiation {

    /**
     * Simple method for finding the first order of differenciation
     * @param fx
     * @param x
     * @param dx
     * @return
     */
    public static double simple(Function fx, double x, double dx) throws Exception {
        // Forward difference, e.g. x squared at x=1 with dx=0.1 gives 2.1, not 2; dx must be
        // nonzero.
        return (fx.eval_f(x + dx) - fx.eval_f(x)) / dx;
    }
}

package selbemex.model.numerical;

/**
 *
 * <pre>Root Found (routines for bracting and bisection) belong to a "family" of methods.
 * <br>That is, they use a "sandwiching" strategy to udate the answer.
 * <br>It's a slower methid of finding root, but it's also failsafe: the root ain't diverging.
 * <br>Note: equation has to be bracted that the root has to exist between two given points.
 * </pre>

 * <p> As bracketing methods, bisection and false position converge at best a linear
rate and they do it rather slowly. The conceptual simplicity and robustness of these
methods make them attractive for applications in which speed is not a critical
consideration. However, should speed of convergence become important, so-called
globally convergent methods can be employed. These methods attempt to find a
balance between the slow but sure characteristics of bisection and the fast but dangerous
convergence of Newton's method.
<p> Backetting: The sign of f changes left/right around the root
 *
 */
public class RootSafe {
    /**
     * Searches the range for a bracket, then solves for the root within it.
     *
     * @param func
     * @param x1 left of the search range
     * @param x2 right of the search range
     * @param m number of subdivisions, used for finding a bracked. try 80
     * @param xacc accurocy, try 1E-4
     * @param maxIterations try. 1000
     * @return
     */
    public static double solve(final NumericalFunction func, final double x1, final double x2,  int m, final double xacc, final int maxIterations) throws Exception {
       // Both stay 0 when no bracket is found; a found bracket has width dx, so equality marks
       // failure.
       double minX=0;
       double maxX=0;
        double x = x1;
        // Samples x1, x1+dx, ..., x1+m*dx = x2, e.g. 0 to 8 with m=4 checks 0, 2, 4, 6, 8.
        double dx = (x2-x1)/m;
        double fx = func.eval_f(x);
        for (int j=0;j<m;j++){
            x += dx;
            double _fx = func.eval_f(x);
            // Needs a strict sign change; a sample exactly on the root gives 0 and is passed over.
            if (_fx * fx < 0){
               minX = x-dx;
               maxX = x;
               // Only the leftmost bracket is refined.
               break;
            }
            fx =_fx;
        }
        if (minX == maxX) throw new Exception("No bracked found.");
        return solve( func,  minX, maxX, xacc, maxIterations);
    }
    /**
     * A bracketing zero function takes a function (or any object which implements a function)
     * and a stepsize of input range, n.  It subdivides the range into n segments, looking for zero
     * crossings (negative-positive), and then returns these bracketing values.
     * @param f
     * @param x1 minimum range
     * @param x2 max range
     * @param n subdivide
     * @return the N bracketing zero crossings found on the interval (x1, x2).
     */
    public static double[] zbrak(final Function f, final double x1, final double x2, final int n) throws Exception {
        double x,fp,fc;
        x=x1;
        // Pairs are appended flat as left, right, left, right; the length is twice the bracket
        // count.
        double[] zbrks_vector = null;
        //LOOPING over left value to right value in steps of (x2-x1)/(double)n.
        fp=f.eval_f(x);  //fp=f(x);
        double dx = (x2-x1)/n;
        for (int i=0;i<n;i++) {
          x +=dx;
          fc=f.eval_f(x);
          if (fc*fp < 0.0) { //If a sign change occurs, record values for lower and upper limit.
             double xr_left=x-dx;
             double xr_right =x;
             // check if the size is alocated
            if (zbrks_vector == null) {
               zbrks_vector = new double[2];
               zbrks_vector[0] = xr_left;
               zbrks_vector[1] = xr_right;
            }
            else {
               // Grows by two each time, copying the earlier pairs.
               double [] zbrks_temp = new double[zbrks_vector.length + 2];
                System.arraycopy(zbrks_vector,0,zbrks_temp,0,zbrks_vector.length);
                //add to the end of new array
                zbrks_temp[zbrks_vector.length] = xr_left;
                zbrks_temp[zbrks_vector.length + 1] = xr_right;
                zbrks_vector = zbrks_temp;
            }
          }
          //update the left side function value
          fp=fc;
        }
        if (zbrks_vector == null) {
            // Throws rather than return an empty array.
            throw new Exception("No bracked found.");
        } 
        return zbrks_vector;
    }

    /**
     * Safeguarded Newton-Raphson solve for the root within a bracket.
     *
     * @param func
     * @param x1 left of the bracket
     * @param x2 right of the bracket
     * @param xacc 1E-4
     * @param maxfev 1000
     * @return
     */
    public static double solve(final NumericalFunction func, final double x1, final double x2, 
            final double xacc, final int maxfev) throws Exception {
        int j;
        double df,dx,dxold,f,fh,fl;
        double temp,xh,xl,rts;

        fl=func.eval_f(x1);
        fh=func.eval_f(x2);
        // A root exactly at x1 or x2 gives a product of 0 and is rejected too.
        if (fl * fh >= 0.0) {
            throw new Exception("root must be bracketed");
        }
        if (fl < 0.0) {
            // Orient the search so f (xl) < 0
            xl = x1;
            xh = x2;
        } else {
            xh = x1;
            xl = x2;
            temp = fl;
            fl = fh;
            fh = temp;
        }
        // Starts at the midpoint, e.g. a bracket from 1 to 2 starts at 1.5.
        rts = 0.5*(x1+x2); // Initialize the guess for root
        dxold = Math.abs(x2 - x1); // the `stepsize before last
        dx = dxold;            // last step
        f = func.eval_f(rts);
        df = func.eval_df(rts);
        // Each pass costs one eval_f and one eval_df; with maxfev <= 0 this throws after the first
        // evaluations.
        for (j = 0; j < maxfev; j++) {
            // Bisect if Newton out of range, or not decreasing fast
            final boolean Newton_Out_of_Range=((rts-xh)*df-f)*((rts-xl)*df-f) >= 0;
            // True when the Newton step would exceed half the step before last.
            final boolean decreasing_slowly=Math.abs(2.0*f) > Math.abs(dxold * df);
        /** We have to point out this is a safe method to fall back to
         * but admittedly it is slower. One of its cornerstones
         * is simply bisection. In bisection, to find the root of
         * a continuous function f(x) with the interval
         * [a,b] where the sign of f(a) is different to the sign of f(b),
         * the possible root x is estimated to be (a+b)/2. At this point,
         * the interval is divided into [a,(a+b)/2] and [(a+b)/2,b].
         * The interval containing the root is automatically located
         * by finding the intervals such that f(a) and f(b) are different.
         * x new = (a + b)/2, therefore x new = a + (b-a)/2
         */
            if (Newton_Out_of_Range || decreasing_slowly){
                dxold=dx;
                dx =0.5*(xh-xl);
                rts = xl +dx;
                // Exits once halving no longer moves rts in floating point.
                if (xl == rts) return rts; // change in the root is negligible
            }
            else { // Newton step acceptable. Take it
                dxold = dx;
                dx = f/df;
                temp = rts;
                rts -= dx;
                if (temp == rts) return rts; // change in root is negligible
            }
            // Absolute test, e.g. xacc 1E-4 stops once the step is under 0.0001.
            if (Math.abs(dx) < xacc) { // Convergence criterion.
                return rts;
            }
            // The one new function evaluation per iteration
            f = func.eval_f(rts);
            // An f of exactly 0 counts as non-negative below, so rts becomes xh.
            df = func.eval_df(rts);
            // Maintain the bracket on the root
            if (f < 0.0)
                xl = rts;
            else
                xh = rts;
        }
        throw new Exception("Root Safe exceeding maximum iterations!");
    }
}

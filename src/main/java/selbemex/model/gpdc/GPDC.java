package selbemex.model.gpdc;

import selbemex.model.numerical.Differentiation;
import selbemex.model.numerical.Newton;
import selbemex.model.numerical.NumericalFunction;

public class GPDC {

    /**
     * Given z and y, find x in GPDCChart where the iso line z has the value y, by Newton's
     * method from x = 1 on solveY.
     * @param gpdc
     * @param z
     * @param y
     * @return
     * @throws java.lang.Exception
     */
    public static double solveX(GPDCChart gpdc, double z, double y) throws Exception {
        NumericalFunction f = new NumericalFunction() {
            public double eval_f(double x) throws Exception {
                return solveY(gpdc, x, z) - y;
            }

            public double eval_df(double x) throws Exception {
                return Differentiation.simple(this, x, 1E-6);
            }
        };
        return Newton.solve(f, 1, 1E-6, 1000);
    }

    /**
     * Given x and z, find and interpolate y in GPDCChart. z has to be within the
     * iso values of the chart.
     * @param gpdc
     * @param x
     * @param z
     * @return
     * @throws java.lang.Exception
     */
    public static double solveY(GPDCChart gpdc, double x, double z) throws Exception {
        int count = gpdc.getCurveCount();
        if (count == 0) {
            throw new Exception("No curves found!");
        }
        if (z < gpdc.getIsoCurveValue(0) || z > gpdc.getIsoCurveValue(count - 1)) {
            throw new Exception("No value found: extrapolation");
        }
        // Find the first curve i whose iso value is not below z
        int i = 0;
        while (z > gpdc.getIsoCurveValue(i)) {
            i++;
        }
        double z2 = gpdc.getIsoCurveValue(i);
        double y2 = gpdc.getCurveValue(i, x);
        if (z == z2) {
            // Return the curve itself
            return y2;
        }
        double z1 = gpdc.getIsoCurveValue(i - 1);
        double y1 = gpdc.getCurveValue(i - 1, x);

        // interpolate:
        return y1 + (y2 - y1) * (z - z1) / (z2 - z1);
    }

    /**
     * Given x and y, find and interpolate z in GPDCChart. Both x and y has to be
     * within the range of the chart.
     * @param gpdc
     * @param x
     * @param y
     * @return
     * @throws java.lang.Exception
     */
    public static double solveZ(GPDCChart gpdc, double x, double y) throws Exception {
        int count = gpdc.getCurveCount();
        if (count == 0) {
            throw new Exception("No curves found!");
        }
        // The range check assumes curve 0 is the lowest and the last curve the highest at this x.
        double min = gpdc.getCurveValue(0, x);
        double max = gpdc.getCurveValue(count - 1, x);
        if (y < min || y > max) {
            throw new Exception("No value found: extrapolation");
        }

        // Get y values
        double last = min;  // start with bottom
        double answer = -1;
        // With one curve the loop is skipped; y must then equal min and the check below returns
        // its iso value.
        for (int i = 1; i < count; i++) {
            double value = gpdc.getCurveValue(i, x);
            // check for equality
            if (y == last) {
                // Return the iso line
                return gpdc.getIsoCurveValue(i - 1);
            }

            // Ok find which two curves the y point is bound
            if (y < value) {
                // This is the 2 curves
                double z1 = gpdc.getIsoCurveValue(i - 1);
                double z2 = gpdc.getIsoCurveValue(i);
                double y1 = last;
                double y2 = value;

                // interpolate:
                answer = z1 + (z2 - z1) * (y - y1) / (y2 - y1);
                break;
            } else {
                last = value;
            }
        }
        // Covers y equal to the top curve, which no y < value test can bracket.
        if (last == y) {
            answer = gpdc.getIsoCurveValue(count - 1);
        }
        // Still -1 only if no pair of curves brackets y.
        return answer;
    }
}

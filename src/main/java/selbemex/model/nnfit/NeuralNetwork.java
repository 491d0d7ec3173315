package selbemex.model.nnfit;

/**
 * This method is called to predict the targets of the input conditions, given
 * an input vector and a weight factor.
 *
 */
public class NeuralNetwork {

    /**
     * Predict the vector from given the weight
     * @param inputs input vector
     * @param weight weight factor
     * @return target vector
     */
    public static double[] solve(double[] inputs, Weight weight) {
        // Input vector normalised to 0.0 to 1.0
        double[] inNorm = new double[weight.getI() + 1];
        // Each layer array has one extra slot; the last one is the constant bias 1.0.
        double[] outNorm = new double[weight.getJ() + 1];
        double[] yNorm = new double[weight.getK() + 1];
        double[] yi = new double[weight.getK()];

        for (int i = 0; i < weight.getI(); i++) {
            if (weight.isLogI(i)) {
                // Log inputs are scaled in log10 units, e.g. input 100 with min 1 and max 3 gives
                // 0.5; such inputs must be positive.
                inNorm[i] = (Math.log(inputs[i]) / Math.log(10) - weight.minI(i)) / (weight.maxI(i) - weight.minI(i));
            } else {
                inNorm[i] = (inputs[i] - weight.minI(i)) / (weight.maxI(i) - weight.minI(i));
            }
        }
        inNorm[weight.getI()] = 1.00;
        outNorm[weight.getJ()] = 1.0;
        double sum = 0;
        for (int k = 0; k < weight.getK(); k++) {
            // The hidden layer does not depend on k, so it comes out the same for every output.
            for (int j = 0; j < weight.getJ(); j++) {
                sum = 0.0;
                for (int i = 0; i < weight.getI() + 1; i++) {
                    sum += weight.omegaIJ(i, j) * inNorm[i];
                }
                outNorm[j] = sigma(sum);
            }
            sum = 0;
            for (int j = 0; j < weight.getJ() + 1; j++) {
                sum += weight.omegaJK(j, k) * outNorm[j];
            }
            yNorm[k] = sigma(sum);
            // Undoes the output scaling, e.g. yNorm 0.5 with min 0 and max 4 gives 2, then 100 if
            // logged.
            yi[k] = yNorm[k] * (weight.maxK(k) - weight.minK(k)) + weight.minK(k);
            if (weight.isLogK(k)) {
                yi[k] = Math.pow(10, yi[k]);
            }
        }
        return yi;
    }

    /**
     * The activation function
     * @param xi input
     * @return sigma(xi)
     */
    private static double sigma(double xi) {
        // treat very negative xi as zero
        if (xi < -100.0) {
            // Below -100 the sigmoid is under 1e-43.
            return 0.0;
        }
        return 1.0 / (1 + Math.exp(-xi));
    }

    /**
     * Check if input vector is valid by measuring the range of the test conditions.
     * If test conditions are extrapolated, the test values might not be accurate.
     *
     * @param inputs test conditions
     * @param weight weight factor
     * @return false if test conditions are extrapolated, else true.
     */
    public static boolean isValid(double[] inputs, Weight weight) {
        // Inputs shorter than getI() are not range checked and pass.
        if (weight.getI() <= inputs.length) {
            double xi;
            for (int i = 0; i < weight.getI(); i++) {
                xi = weight.isLogI(i) ? Math.log(inputs[i]) / Math.log(10) : inputs[i];
                // Allows 0.1% of each bound's size, e.g. max 50 accepts up to 50.05.
                if (xi > weight.maxI(i) + Math.abs(weight.maxI(i) * 0.001)
                        || xi < weight.minI(i) - Math.abs(weight.minI(i) * 0.001)) {
                    return false; // extrapolation error
                }
            }
            return true;
        }
        return true;
    }
}

package selbemex.model.nnfit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Classes to parse the weight text file and convert into matrix
 *
 */
public class WeightFile implements Weight {

    //// Weight factors
    private double[][] omegaIJ;
    private double[][] omegaJK;
    //// input and output ranges
    private double[] minI;
    private double[] maxI;
    private double[] minK;
    private double[] maxK;
    private boolean[] isLogI;
    private boolean[] isLogK;

    private int I;
    private int J;
    private int K;

    /** Read the Neural Network file
     * @param url - the url to the text file containing weight
     */
    public WeightFile(URL url) throws IOException {
        // Lines expected: I, J, K; then max, min and log flag for each input, then for each
        // output; then I+1 rows of J weights and J+1 rows of K weights.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {

            // Dimension numbers do not includes bios neurones
            I = (Double.valueOf(reader.readLine().trim())).intValue();
            J = (Double.valueOf(reader.readLine().trim())).intValue();
            K = (Double.valueOf(reader.readLine().trim())).intValue();

            // allocate the ranges
            minI = new double[I];
            maxI = new double[I];
            isLogI = new boolean[I];
            minK = new double[K];
            maxK = new double[K];
            isLogK = new boolean[K];
            // allocate the weights
            omegaIJ = new double[I + 1][J];
            omegaJK = new double[J + 1][K];

            double x;
            // read the max and min value
            for (int i = 0; i < I; i++) {
                // One number per line; if lines run out, readLine returns null and trim fails.
                maxI[i] = Double.valueOf(reader.readLine().trim());
                minI[i] = Double.valueOf(reader.readLine().trim());
                x = Double.valueOf(reader.readLine().trim());
                // The flag is truncated before comparing, so 1 or 1.5 mean log and anything else means
                // linear.
                isLogI[i] = (int) x == 1;
            }
            for (int i = 0; i < K; i++) {
                maxK[i] = Double.valueOf(reader.readLine().trim());
                minK[i] = Double.valueOf(reader.readLine().trim());
                x = Double.valueOf(reader.readLine().trim());
                isLogK[i] = (int) x == 1;
            }
            StringTokenizer st;
            for (int i = 0; i < I + 1; i++) {
                // Tokens split on whitespace; any count other than J rejects the file.
                st = new StringTokenizer(reader.readLine());
                if (st.countTokens() != J) {
                    throw new IOException("Error in weight text file");
                }
                for (int j = 0; j < J; j++) {
                    omegaIJ[i][j] = Double.valueOf(st.nextToken().trim());
                }
            }
            for (int j = 0; j < J + 1; j++) {
                st = new StringTokenizer(reader.readLine());
                if (st.countTokens() != K) {
                    throw new IOException("Error in weight text file");
                }
                for (int k = 0; k < K; k++) {
                    omegaJK[j][k] = Double.valueOf(st.nextToken().trim());
                }
            }
            // Lines after the last weight row are never read.
        }
    }

    /**
     * Return number of input neurones (excluding bios)
     * @return
     */
    public int getI() {
        return I;   // I is ref as lower case i
    }

    /**
     * Return number of hidden neurones
     * @return
     */
    public int getJ() {
        return J;
    }

    /**
     * Return number of output neurones
     * @return
     */
    public int getK() {
        return K;
    }

    public double omegaIJ(int i, int j) {
        return omegaIJ[i][j];
    }

    public double omegaJK(int j, int k) {
        return omegaJK[j][k];
    }

    public boolean isLogI(int i) {
        return isLogI[i];
    }

    public boolean isLogK(int k) {
        return isLogK[k];
    }

    public double minI(int i) {
        return minI[i];
    }

    public double minK(int i) {
        return minK[i];
    }

    public double maxI(int i) {
        return maxI[i];
    }

    public double maxK(int i) {
        return maxK[i];
    }
}

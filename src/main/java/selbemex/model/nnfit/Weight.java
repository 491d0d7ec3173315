package selbemex.model.nnfit;

/**
 * Defines the interface for Weight class
 * Weight - aka omega; a matrix of weight decay for the neural nets
 *
 */
public interface Weight {

    /**
     * Return number of input neurones (excluding bios)
     * @return
     */
    public int getI();

    /**
     * Return number of hidden neurones
     * @return
     */
    public int getJ();

    /**
     * Return number of output neurones
     * @return
     */
    public int getK();

    /**
     * Row i runs up to getI(); row getI() holds the bias weights, and omegaJK likewise.
     */
    public double omegaIJ(int i, int j);

    public double omegaJK(int j, int k);

    public boolean isLogI(int i);

    public boolean isLogK(int k);

    /**
     * For log-scaled entries, min and max are in log10 units.
     */
    public double minI(int i);

    public double minK(int i);

    public double maxI(int i);

    public double maxK(int i);
}

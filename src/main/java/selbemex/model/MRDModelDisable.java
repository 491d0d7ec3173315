package selbemex.model;

/**
 * Disabled for MRDModel by default
 * 
 */
public class MRDModelDisable extends MRDModel {

    /**
     * Always throws, so this model never returns a result.
     */
    public Number[] compute(Number input[]) throws Exception {
        throw new Exception("Available in commercial release");
    }
}

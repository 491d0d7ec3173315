/*
 * Base for models whose compute maps a Number array to a Number array; each also holds a validity
 * flag, true until set, plus a name array and a value array that subclasses fill in.
 */
package selbemex.model;

public abstract class MRDModel {

    // gravity acceleration
    public static final double GRAVITY = 9.80665;
    public static final double R_GAS = 8.3143;
    private boolean isValid = true; // assume model is valid
    private String[] mexaNames = null; // list of keys
    private double[] mexaValues = null;

    public abstract Number[] compute(Number input[]) throws Exception;

    /* isValid property */
    public final void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    protected void initMexa(String keys[]) {
        mexaNames = keys;
    }

    /**
     * Keeps the given array itself, not a copy; it stays null until this is called.
     */
    protected void setMexaValues(double mexa[]) {
        mexaValues = mexa;
    }

    public double[] getMexaValues() {
        return mexaValues;
    }

    public String[] getMexaNames() {
        return mexaNames;
    }
}

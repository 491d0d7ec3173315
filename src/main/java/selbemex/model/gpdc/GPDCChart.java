/*
 * Indexed curves, each giving a value at x and having its own iso value.
 */
package selbemex.model.gpdc;

public interface GPDCChart {  

    public double getCurveValue(int pos,double x) throws Exception;

    public double getIsoCurveValue(int pos) throws Exception;
    /**
     * Return number of curves
     * @return
     */
    public int getCurveCount();

}

/*
 * Function that also supplies its derivative, as Newton-type solvers need.
 */
package selbemex.model.numerical;

public interface NumericalFunction extends Function
{
    public double eval_df(double x) throws Exception;
}

/*
 * Real function of one variable, evaluated by the root finders here.
 */
package selbemex.model.numerical;

public interface Function
{
    public double eval_f(double x) throws Exception;
}

/*
 * Abstract MRDModel subtype that only redeclares the abstract compute method.
 */
package selbemex.model;

public abstract class InputConverter extends MRDModel {

    public abstract Number[] compute(Number input[]) throws Exception;
}

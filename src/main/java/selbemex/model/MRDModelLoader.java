package selbemex.model;

/**
 * Define interface for MRDModelLoader Classes
 *
 * 
 */
public interface MRDModelLoader {

    public MRDModel[] toArray();

    /**
     * Loading problems are reported as a count beside toArray; no method here declares an
     * exception.
     */
    public int getErrorCount();

    public String getVersion();
}

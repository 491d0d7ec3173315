/*
 * Checks that MRDModelDisable.compute refuses a one-element input by throwing an exception whose
 * message is the fixed commercial-release text.
 */
package selbemex.model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MRDModelDisableTest {

    @Test
    void computeAlwaysRefuses() {
        Exception e = assertThrows(Exception.class, () -> new MRDModelDisable().compute(new Number[] {1.0}));
        assertEquals("Available in commercial release", e.getMessage());
    }
}

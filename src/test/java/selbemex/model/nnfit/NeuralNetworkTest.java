/*
 * Tests NeuralNetwork with the network.txt weights loaded through WeightFile. solve must reproduce
 * a hand-computed forward pass, and isValid must accept inputs only slightly past the trained
 * ranges. WeightFile must reject a file containing a row with the wrong number of values.
 */
package selbemex.model.nnfit;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeuralNetworkTest {

    private static Weight load() throws IOException {
        return new WeightFile(NeuralNetworkTest.class.getResource("network.txt"));
    }

    /**
     * Inputs 5 (range 0..10) and 100 (log range 1..3) both scale to 0.5; the hidden sums are 0 and
     * ln 3, so the hidden layer is 0.5 and 0.75; the output sums are 0 and ln 3, so the outputs are
     * 0.5 * 4 = 2 and 10^(0.75 * 2 + 1) = 10^2.5.
     */
    @Test
    void solvePredictsOutputs() throws IOException {
        double[] y = NeuralNetwork.solve(new double[] {5, 100}, load());
        assertArrayEquals(new double[] {2, Math.pow(10, 2.5)}, y, 1E-9);
    }

    @Test
    void isValidAllowsOnlyTheMargin() throws IOException {
        Weight weight = load();
        // 10.01 is past 0..10 and 1000 is the top of log range 1..3, yet both pass, while 10.02 or
        // 10^3.004 fails, so the tolerated margin lies between them.
        assertTrue(NeuralNetwork.isValid(new double[] {10.01, 1000}, weight));
        assertFalse(NeuralNetwork.isValid(new double[] {10.02, 100}, weight));
        assertFalse(NeuralNetwork.isValid(new double[] {5, Math.pow(10, 3.004)}, weight));
    }

    @Test
    void wrongRowLengthIsRejected(@TempDir Path dir) throws Exception {
        List<String> lines = Files.readAllLines(Path.of(getClass().getResource("network.txt").toURI()));
        // Overwrites the sixteenth line of a copy of the file with a three-value row, which
        // WeightFile must refuse with its generic message.
        lines.set(15, "2 -1 0");
        URL url = Files.write(dir.resolve("bad.txt"), lines).toUri().toURL();
        IOException e = assertThrows(IOException.class, () -> new WeightFile(url));
        assertEquals("Error in weight text file", e.getMessage());
    }
}

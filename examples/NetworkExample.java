import java.io.File;
import java.util.Arrays;
import selbemex.model.nnfit.NeuralNetwork;
import selbemex.model.nnfit.Weight;
import selbemex.model.nnfit.WeightFile;

/**
 * Loads a weight file and prints whether the inputs lie in the trained range, then the outputs.
 * Usage: java -cp target/classes examples/NetworkExample.java WEIGHT_FILE INPUT...
 */
public class NetworkExample {

    public static void main(String[] args) throws Exception {
        Weight weight = new WeightFile(new File(args[0]).toURI().toURL());
        double[] inputs = new double[args.length - 1];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = Double.parseDouble(args[i + 1]);
        }
        System.out.println("valid: " + NeuralNetwork.isValid(inputs, weight));
        System.out.println("outputs: " + Arrays.toString(NeuralNetwork.solve(inputs, weight)));
    }
}

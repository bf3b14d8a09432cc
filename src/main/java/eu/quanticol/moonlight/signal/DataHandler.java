package eu.quanticol.moonlight.signal;

/**
 * Reads a value of type T from a double.
 */
public interface DataHandler<T> {

	DataHandler<Double> REAL = x -> x;
	DataHandler<Integer> INTEGER = x -> (int) x;

	T fromDouble(double value);

}

package eu.quanticol.moonlight.formula;

/**
 * The values that monitors compute, with the operations on them.
 */
public interface SignalDomain<S> {

	S conjunction(S x, S y);

	S disjunction(S x, S y);

	S negation(S x);

	S computeLessThan(double x, double y);

	S computeGreaterThan(double x, double y);

	S computeGreaterOrEqualThan(double x, double y);

}

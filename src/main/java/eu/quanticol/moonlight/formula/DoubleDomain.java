/*
 * Robustness values are signed distances: a comparison gives a positive margin where it holds, and
 * conjunction and disjunction take the minimum and the maximum.
 */
package eu.quanticol.moonlight.formula;

/**
 * Robustness: how far a comparison is from flipping, positive where it holds.
 */
public class DoubleDomain implements SignalDomain<Double> {

	@Override
	public Double conjunction(Double x, Double y) {
		return Math.min(x, y);
	}

	@Override
	public Double disjunction(Double x, Double y) {
		return Math.max(x, y);
	}

	@Override
	public Double negation(Double x) {
		return -x;
	}

	@Override
	public Double computeLessThan(double x, double y) {
		// Holds when x is below y, so computeLessThan(2900, 3000) gives 100.
		return y - x;
	}

	@Override
	public Double computeGreaterThan(double x, double y) {
		return x - y;
	}

	@Override
	public Double computeGreaterOrEqualThan(double x, double y) {
		// Gives the same x - y as computeGreaterThan.
		return x - y;
	}

}

/*
 * Holds the bounds of a time window that Signal.fold reads relative to each sample time.
 */
package eu.quanticol.moonlight.formula;

/**
 * The closed interval [start, end].
 */
public class Interval {

	private final double start;
	private final double end;

	public Interval(double start, double end) {
		this.start = start;
		this.end = end;
	}

	public double getStart() {
		return start;
	}

	public double getEnd() {
		return end;
	}

}

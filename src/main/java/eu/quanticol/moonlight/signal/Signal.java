package eu.quanticol.moonlight.signal;

import eu.quanticol.moonlight.formula.Interval;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * A piecewise-constant signal: the value at times[j] holds until times[j+1], and the signal ends at
 * its last sample time.
 */
public class Signal<T> {

	private final double[] times;
	private final List<T> values;

	public Signal(double[] times, List<T> values) {
		this.times = times;
		this.values = values;
	}

	public double[] getTimes() {
		return times;
	}

	public List<T> getValues() {
		return values;
	}

	public <R> Signal<R> apply(Function<T, R> function) {
		List<R> result = new ArrayList<>();
		values.forEach(v -> result.add(function.apply(v)));
		return new Signal<>(times, result);
	}

	/**
	 * Point by point, at the sample times where both signals are defined.
	 */
	public Signal<T> combine(BinaryOperator<T> operator, Signal<T> other) {
		List<T> result = new ArrayList<>();
		for (int j = 0; j < Math.min(values.size(), other.values.size()); j++) {
			result.add(operator.apply(values.get(j), other.values.get(j)));
		}
		return new Signal<>(Arrays.copyOf(times, result.size()), result);
	}

	/**
	 * At each sample time t, the values the signal takes in [t+start, t+end] folded by the operator,
	 * where t+end is no later than the signal's end; with no interval, those from t to the end.
	 */
	public Signal<T> fold(BinaryOperator<T> operator, Interval interval) {
		int n = times.length;
		List<T> result = new ArrayList<>();
		for (int j = 0; j < n && (interval == null || times[j] + interval.getEnd() <= times[n - 1]); j++) {
			int from = interval == null ? j : indexAt(times[j] + interval.getStart());
			int to = interval == null ? n - 1 : indexAt(times[j] + interval.getEnd());
			T value = values.get(from);
			for (int k = from + 1; k <= to; k++) {
				value = operator.apply(value, values.get(k));
			}
			result.add(value);
		}
		return new Signal<>(Arrays.copyOf(times, result.size()), result);
	}

	private int indexAt(double time) {
		int k = 0;
		while (k + 1 < times.length && times[k + 1] <= time) {
			k++;
		}
		return k;
	}

}

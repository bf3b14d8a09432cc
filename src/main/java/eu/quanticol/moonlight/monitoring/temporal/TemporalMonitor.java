/*
 * Builds monitors as lambdas that compose. An atomic monitor maps each sample into the domain. The
 * other factories run their sub-monitors on the same input signal and merge the results with the
 * domain's operations through Signal's apply, combine and fold.
 */
package eu.quanticol.moonlight.monitoring.temporal;

import eu.quanticol.moonlight.formula.Interval;
import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.signal.Signal;

import java.util.function.Function;

/**
 * Maps an input signal to the signal of its values in a domain.
 */
public interface TemporalMonitor<T, S> {

	Signal<S> monitor(Signal<T> signal);

	static <T, S> TemporalMonitor<T, S> atomicMonitor(Function<T, S> atomic) {
		return signal -> signal.apply(atomic);
	}

	static <T, S> TemporalMonitor<T, S> notMonitor(TemporalMonitor<T, S> m, SignalDomain<S> domain) {
		return signal -> m.monitor(signal).apply(domain::negation);
	}

	static <T, S> TemporalMonitor<T, S> andMonitor(TemporalMonitor<T, S> m1, SignalDomain<S> domain, TemporalMonitor<T, S> m2) {
		// Both sub-monitors read the whole input, and combine cuts the result to the shorter of
		// their outputs.
		return signal -> m1.monitor(signal).combine(domain::conjunction, m2.monitor(signal));
	}

	static <T, S> TemporalMonitor<T, S> globallyMonitor(TemporalMonitor<T, S> m, SignalDomain<S> domain) {
		// A null interval makes fold reduce every value from each sample time to the end of the
		// signal.
		return globallyMonitor(m, domain, null);
	}

	static <T, S> TemporalMonitor<T, S> globallyMonitor(TemporalMonitor<T, S> m, SignalDomain<S> domain, Interval interval) {
		return signal -> m.monitor(signal).fold(domain::conjunction, interval);
	}

	static <T, S> TemporalMonitor<T, S> eventuallyMonitor(TemporalMonitor<T, S> m, SignalDomain<S> domain, Interval interval) {
		// A bounded fold keeps only the sample times whose window ends within the signal.
		return signal -> m.monitor(signal).fold(domain::disjunction, interval);
	}

}

package eu.quanticol.moonlight;

import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor;
import eu.quanticol.moonlight.signal.Record;
import eu.quanticol.moonlight.signal.RecordHandler;
import eu.quanticol.moonlight.signal.Signal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A named monitor of a script, built for the given parameters. The domain is the one that the
 * builder captures; it fixes S.
 */
public class TemporalScriptComponent<S> {

	private final String name;
	private final RecordHandler signalRecordHandler;
	private final RecordHandler parameterRecordHandler;
	private final Function<Record, TemporalMonitor<Record, S>> builder;

	public TemporalScriptComponent(String name, RecordHandler signalRecordHandler, SignalDomain<S> domain,
			RecordHandler parameterRecordHandler, Function<Record, TemporalMonitor<Record, S>> builder) {
		this.name = name;
		this.signalRecordHandler = signalRecordHandler;
		this.parameterRecordHandler = parameterRecordHandler;
		this.builder = builder;
	}

	public String getName() {
		return name;
	}

	/**
	 * Monitors the trace whose row i holds the signal values at time[i], and returns the result at
	 * each sample time where it is defined.
	 */
	public Signal<S> monitorFromDoubles(double[] time, double[][] signal, double... parameters) {
		List<Record> records = new ArrayList<>();
		for (double[] row : signal) {
			records.add(signalRecordHandler.fromDoubles(row));
		}
		return builder.apply(parameterRecordHandler.fromDoubles(parameters)).monitor(new Signal<>(time, records));
	}

}

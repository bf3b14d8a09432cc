/*
 * Selects a monitor of the script by its name on the command line and reads a CSV trace. The first
 * line of the trace is skipped as a header, and each later line holds a time followed by the
 * signal values. It prints every defined result with its time.
 */
package moonlight;

import eu.quanticol.moonlight.TemporalScriptComponent;
import eu.quanticol.moonlight.signal.Signal;
import moonlight.script.Scriptmultiple_specQuant;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Does a host's part: selects a monitor of the script by name and monitors a CSV trace with it.
 */
public class Example {

	public static void main(String[] args) throws IOException {
		Scriptmultiple_specQuant script = new Scriptmultiple_specQuant();
		// Without both a monitor name and a trace path, it prints usage and the script's monitor
		// names and stops.
		if (args.length < 2) {
			System.out.println("usage: java moonlight.Example MONITOR TRACE.csv PARAMETER...");
			System.out.println("monitors: " + String.join(" ", script.getTemporalMonitors()));
			return;
		}
		TemporalScriptComponent<?> component = script.selectTemporalComponent(args[0]);
		List<String> lines = Files.readAllLines(Paths.get(args[1]));
		double[] times = new double[lines.size() - 1];
		double[][] rows = new double[times.length][];
		for (int i = 0; i < times.length; i++) {
			// Column 0 is the sample time and the rest form the signal row; any cell that is not a
			// number throws NumberFormatException.
			double[] row = Arrays.stream(lines.get(i + 1).split(",")).mapToDouble(Double::parseDouble).toArray();
			times[i] = row[0];
			rows[i] = Arrays.copyOfRange(row, 1, row.length);
		}
		// Every argument after the trace path is a monitor parameter, read in order.
		double[] parameters = Arrays.stream(args, 2, args.length).mapToDouble(Double::parseDouble).toArray();
		Signal<?> result = component.monitorFromDoubles(times, rows, parameters);
		System.out.println(component.getName());
		// The result can be shorter than the trace, because bounded operators drop times whose
		// window passes the last sample.
		for (int i = 0; i < result.getValues().size(); i++) {
			System.out.println(result.getTimes()[i] + " " + result.getValues().get(i));
		}
	}

}

/*
 * Runs named monitors of the script on one six-sample trace and compares the robustness values
 * they return.
 */
package moonlight.script;

import eu.quanticol.moonlight.TemporalScriptComponent;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class Scriptmultiple_specQuantTest {

	/**
	 * Samples are one time unit apart, so every window bound lands exactly on a sample time.
	 */
	private static final double[] TIMES = {0, 1, 2, 3, 4, 5};
	// v_speed, e_speed, gear
	private static final double[][] TRACE = {
			{10, 1000, 1}, {30, 2500, 2}, {50, 3200, 3}, {40, 2900, 3}, {20, 3100, 2}, {60, 2800, 4}
	};

	private static List<?> run(TemporalScriptComponent<?> component, double... parameters) {
		return component.monitorFromDoubles(TIMES, TRACE, parameters).getValues();
	}

	private static List<?> run(String name, double... parameters) {
		return run(new Scriptmultiple_specQuant().selectTemporalComponent(name), parameters);
	}

	@Test
	public void quantSpec1IsTheMinimumOfOmegaLessESpeedToTheEnd() {
		// With 3000, the value 3000 minus e_speed is 2000, 500, -200, 100, -100, 200, and each
		// expected value is the minimum from that sample to the end; for example, time 3 gives
		// min(100, -100, 200) = -100.
		assertEquals(List.of(-200.0, -200.0, -200.0, -100.0, -100.0, 200.0), run("QuantSpec1", 3000));
	}

	@Test
	public void quantSpec2AlsoBoundsVSpeed() {
		assertEquals(List.of(-200.0, -200.0, -200.0, -100.0, -100.0, -15.0), run("QuantSpec2", 3000, 45));
	}

	@Test
	public void quantSpec6NegatesABoundedGloballyDefinedUpToTheEnd() {
		// There are four values for six samples, because the bounded fold drops the last two
		// times, whose windows end past time 5.
		assertEquals(List.of(5.0, -15.0, -5.0, -5.0), run("QuantSpec6", 4000, 15, 2));
	}

	@Test
	public void quantSpec7TakesTheMaximumOverTheClosedWindow() {
		assertEquals(List.of(35.0, 35.0, 35.0, 45.0), run("QuantSpec7", 4000, 15, 2));
	}

	@Test
	public void unknownNamesAndTheDefaultAreQuantSpec1() {
		Scriptmultiple_specQuant script = new Scriptmultiple_specQuant();
		// A name that is not in the script falls back to QuantSpec1, and so does the default.
		assertEquals("QuantSpec1", script.selectTemporalComponent("QuantSpec9").getName());
		assertEquals("QuantSpec1", script.selectDefaultTemporalComponent().getName());
		assertEquals(run("QuantSpec1", 3000), run("QuantSpec9", 3000));
		assertEquals(run("QuantSpec1", 3000), run(script.selectDefaultTemporalComponent(), 3000));
	}

}

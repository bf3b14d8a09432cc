/*
 * Holds the names of a script's temporal monitors and a monitoring domain that a host may set.
 * Subclasses supply the lookup of a component by name and a default component.
 */
package eu.quanticol.moonlight;

import eu.quanticol.moonlight.formula.SignalDomain;

/**
 * A script of named temporal monitors, from which a host selects one by name.
 */
public abstract class MoonLightTemporalScript {

	private final String[] temporalMonitors;
	private SignalDomain<?> domain;

	protected MoonLightTemporalScript(String... temporalMonitors) {
		this.temporalMonitors = temporalMonitors;
	}

	public String[] getTemporalMonitors() {
		// Returns a copy, so callers cannot reorder or replace the stored names.
		return temporalMonitors.clone();
	}

	public SignalDomain<?> getMonitoringDomain() {
		// Null until setMonitoringDomain is called.
		return domain;
	}

	public void setMonitoringDomain(SignalDomain<?> domain) {
		this.domain = domain;
	}

	public abstract TemporalScriptComponent<?> selectTemporalComponent(String name);

	public abstract TemporalScriptComponent<?> selectDefaultTemporalComponent();

}

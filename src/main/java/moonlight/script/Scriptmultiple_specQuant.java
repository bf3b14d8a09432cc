/*
 * Defines four parameterised temporal monitors over a three-field signal record (two reals and an
 * integer) and exposes them by name to the script base class. Each named component bundles the
 * shared signal handler, the monitoring domain, a per-formula parameter handler and a factory that
 * turns a parameter record into a monitor. Parameter records are read by position. Each formula's
 * Record overload unpacks fields by index, in the order its parameter handler assigns them, then
 * delegates to the double overload that builds the monitor tree. The constructor installs a
 * DoubleDomain, which the selection methods cast and pass down each time a component is requested.
 */
package moonlight.script;

import eu.quanticol.moonlight.MoonLightTemporalScript;
import eu.quanticol.moonlight.TemporalScriptComponent;
import eu.quanticol.moonlight.formula.DoubleDomain;
import eu.quanticol.moonlight.formula.Interval;
import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor;
import eu.quanticol.moonlight.signal.DataHandler;
import eu.quanticol.moonlight.signal.Record;
import eu.quanticol.moonlight.signal.RecordHandler;

import java.util.HashMap;
import java.util.Map;

import static eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor.*;

public class Scriptmultiple_specQuant extends MoonLightTemporalScript{

	private DataHandler<Double> _output_handler_ = DataHandler.REAL;
	/**
	 * All four components share this handler, and the formulas read r.get(0) as v_speed and
	 * r.get(1) as e_speed. The gear field at index 2 is declared, but no formula reads it.
	 */
	private RecordHandler _signal_handler_ = generateSignalRecordHandler();
	
	private static RecordHandler generateSignalRecordHandler(){
		int i = 0;
		Map<String,Integer> index = new HashMap<>();
		// Post-increment gives each name the next position, so the insertion order here must match
		// the DataHandler array below: v_speed is 0 (REAL), e_speed is 1 (REAL) and gear is 2
		// (INTEGER).
		index.put("v_speed",i++);
		index.put("e_speed",i++);
		index.put("gear",i++);
		return new RecordHandler(index,new DataHandler[]{
				DataHandler.REAL,
				DataHandler.REAL,
				DataHandler.INTEGER
		});	}

	/**
	 * Index 0 is omega, the only field in QuantSpec1's parameter handler.
	 */
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec1(SignalDomain<S> domain, Record rec){
		return _FORMULA_QuantSpec1(domain,rec.get(0,Double.class));
	}

	/**
	 * Builds "e_speed stays below omega" over the whole trace, with no interval bound. The
	 * comparison goes through the domain, so the verdict is in the domain's value type.
	 */
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec1(SignalDomain<S> domain,double omega){
		return globallyMonitor(atomicMonitor(r -> domain.computeLessThan(r.get(1,Double.class),omega)),domain);}
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec2(SignalDomain<S> domain, Record rec){
		return _FORMULA_QuantSpec2(domain,rec.get(0,Double.class),rec.get(1,Double.class));
	}

	/**
	 * Both predicates are checked at each instant and joined by andMonitor before the unbounded
	 * globally. For example, omega=4500 and v=120 require e_speed<4500 and v_speed<120 throughout.
	 */
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec2(SignalDomain<S> domain,double omega,double v){
		return globallyMonitor(andMonitor(atomicMonitor(r -> domain.computeLessThan(r.get(1,Double.class),omega)),domain,atomicMonitor(r -> domain.computeLessThan(r.get(0,Double.class),v))),domain);}
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec6(SignalDomain<S> domain, Record rec){
		return _FORMULA_QuantSpec6(domain,rec.get(0,Double.class),rec.get(1,Double.class),rec.get(2,Double.class));
	}

	/**
	 * Negates the conjunction of "v_speed strictly above v throughout [0,T]" and "e_speed always
	 * below omega". The spec therefore holds wherever either conjunct fails.
	 */
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec6(SignalDomain<S> domain,double omega,double v,double T){
		return notMonitor(andMonitor(globallyMonitor(atomicMonitor(r -> domain.computeGreaterThan(r.get(0,Double.class),v)),domain,new Interval(0.0,T)),domain,globallyMonitor(atomicMonitor(r -> domain.computeLessThan(r.get(1,Double.class),omega)),domain)),domain);}
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec7(SignalDomain<S> domain, Record rec){
		return _FORMULA_QuantSpec7(domain,rec.get(0,Double.class),rec.get(1,Double.class),rec.get(2,Double.class));
	}

	/**
	 * v_speed must reach at least v somewhere in [0,T], a non-strict comparison unlike
	 * QuantSpec6's, while e_speed stays below omega over the whole trace.
	 */
	private <S>TemporalMonitor<Record,S> _FORMULA_QuantSpec7(SignalDomain<S> domain,double omega,double v,double T){
		return andMonitor(eventuallyMonitor(atomicMonitor(r -> domain.computeGreaterOrEqualThan(r.get(0,Double.class),v)),domain,new Interval(0.0,T)),domain,globallyMonitor(atomicMonitor(r -> domain.computeLessThan(r.get(1,Double.class),omega)),domain));}

	/**
	 * Parameter handlers are instance fields filled before the constructor body runs. Their name
	 * order fixes the indices the Record overloads read: omega 0, v 1, T 2.
	 */
	private RecordHandler QuantSpec1_parameters_handler_ = generateQuantSpec1ParametersRecordHandler();
		
	private static RecordHandler generateQuantSpec1ParametersRecordHandler(){
		int i = 0;
		Map<String,Integer> index = new HashMap<>();
		index.put("omega",i++);
		return new RecordHandler(index,new DataHandler[]{
				DataHandler.REAL
		});	}

	private RecordHandler QuantSpec2_parameters_handler_ = generateQuantSpec2ParametersRecordHandler();
		
	private static RecordHandler generateQuantSpec2ParametersRecordHandler(){
		int i = 0;
		Map<String,Integer> index = new HashMap<>();
		index.put("omega",i++);
		index.put("v",i++);
		return new RecordHandler(index,new DataHandler[]{
				DataHandler.REAL,
				DataHandler.REAL
		});	}

	private RecordHandler QuantSpec6_parameters_handler_ = generateQuantSpec6ParametersRecordHandler();
		
	private static RecordHandler generateQuantSpec6ParametersRecordHandler(){
		int i = 0;
		Map<String,Integer> index = new HashMap<>();
		index.put("omega",i++);
		index.put("v",i++);
		index.put("T",i++);
		return new RecordHandler(index,new DataHandler[]{
				DataHandler.REAL,
				DataHandler.REAL,
				DataHandler.REAL
		});	}

	private RecordHandler QuantSpec7_parameters_handler_ = generateQuantSpec7ParametersRecordHandler();
		
	private static RecordHandler generateQuantSpec7ParametersRecordHandler(){
		int i = 0;
		Map<String,Integer> index = new HashMap<>();
		index.put("omega",i++);
		index.put("v",i++);
		index.put("T",i++);
		return new RecordHandler(index,new DataHandler[]{
				DataHandler.REAL,
				DataHandler.REAL,
				DataHandler.REAL
		});	}


	/**
	 * The lambda captures domain and builds a fresh monitor from each parameter record p it
	 * receives.
	 */
	private <S>TemporalScriptComponent<?> getMONITOR_QuantSpec1(SignalDomain<S> domain) {
		return new TemporalScriptComponent<>("QuantSpec1",
			_signal_handler_,
			domain,
			QuantSpec1_parameters_handler_,
			p -> _FORMULA_QuantSpec1(domain, p)
		);
	}

	private <S>TemporalScriptComponent<?> getMONITOR_QuantSpec2(SignalDomain<S> domain) {
		return new TemporalScriptComponent<>("QuantSpec2",
			_signal_handler_,
			domain,
			QuantSpec2_parameters_handler_,
			p -> _FORMULA_QuantSpec2(domain, p)
		);
	}

	private <S>TemporalScriptComponent<?> getMONITOR_QuantSpec6(SignalDomain<S> domain) {
		return new TemporalScriptComponent<>("QuantSpec6",
			_signal_handler_,
			domain,
			QuantSpec6_parameters_handler_,
			p -> _FORMULA_QuantSpec6(domain, p)
		);
	}

	private <S>TemporalScriptComponent<?> getMONITOR_QuantSpec7(SignalDomain<S> domain) {
		return new TemporalScriptComponent<>("QuantSpec7",
			_signal_handler_,
			domain,
			QuantSpec7_parameters_handler_,
			p -> _FORMULA_QuantSpec7(domain, p)
		);
	}

	/**
	 * The base constructor gets the four component names. The selection methods read the
	 * monitoring domain at call time, so components built after a later domain change use the new
	 * domain.
	 */
	public Scriptmultiple_specQuant() {
		super("QuantSpec1","QuantSpec2","QuantSpec6","QuantSpec7");
		setMonitoringDomain(new DoubleDomain());
	}
	
	/**
	 * The literal-first equals means a null name matches nothing and reaches the fallback instead
	 * of throwing. Each call builds a new component.
	 */
	@SuppressWarnings("unchecked")
	public TemporalScriptComponent<?> selectTemporalComponent(String name) {
		if("QuantSpec1".equals(name)) {
			return getMONITOR_QuantSpec1((SignalDomain<Object>) getMonitoringDomain());
		}
		if("QuantSpec2".equals(name)) {
			return getMONITOR_QuantSpec2((SignalDomain<Object>) getMonitoringDomain());
		}
		if("QuantSpec6".equals(name)) {
			return getMONITOR_QuantSpec6((SignalDomain<Object>) getMonitoringDomain());
		}
		if("QuantSpec7".equals(name)) {
			return getMONITOR_QuantSpec7((SignalDomain<Object>) getMonitoringDomain());
		}
		// Unknown names fall back to the first formula
		return getMONITOR_QuantSpec1((SignalDomain<Object>) getMonitoringDomain());
	}
	
	/**
	 * Yields the same component as selectTemporalComponent("QuantSpec1").
	 */
	@SuppressWarnings("unchecked")
	public TemporalScriptComponent<?> selectDefaultTemporalComponent() {
		return getMONITOR_QuantSpec1((SignalDomain<Object>) getMonitoringDomain());
	}
	
}

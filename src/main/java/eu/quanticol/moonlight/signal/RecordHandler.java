package eu.quanticol.moonlight.signal;

import java.util.Map;

/**
 * Makes records whose value i is read by handlers[i]. The index names those positions; positions
 * come from the array's order alone.
 */
public class RecordHandler {

	private final DataHandler<?>[] handlers;

	public RecordHandler(Map<String, Integer> index, DataHandler<?>[] handlers) {
		this.handlers = handlers;
	}

	public Record fromDoubles(double... values) {
		Object[] data = new Object[handlers.length];
		for (int i = 0; i < data.length; i++) {
			data[i] = handlers[i].fromDouble(values[i]);
		}
		return new Record(data);
	}

}

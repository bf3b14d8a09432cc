package eu.quanticol.moonlight.signal;

/**
 * The values of one sample, by position.
 */
public class Record {

	private final Object[] values;

	Record(Object[] values) {
		this.values = values;
	}

	public <T> T get(int position, Class<T> type) {
		return type.cast(values[position]);
	}

}

package cds.jlow.client.descriptor;

import java.util.Hashtable;

/**
 * A data descriptor that keeps its value, its Attributs key and a table of attributes.
 */
public abstract class AbstractDataDescriptor implements IDataDescriptor {

	protected Object data;
	protected String idAtts;
	protected Hashtable<String, Object> attable;

	public Object getData() {
		return data;
	}

	public void setData(Object obj) {
		this.data = obj;
	}

	/**
	 * @return 'd': a value is associated. A node without value is written with the flag 'r'.
	 */
	public char getFlag() {
		return 'd';
	}

	public String getIDAtts() {
		return idAtts;
	}

	/**
	 * Each kind of data copies its own value.
	 */
	public abstract Object clone();

	public void setAttable(Hashtable<String, Object> attable) {
		this.attable = attable;
	}
}

package cds.jlow.client.descriptor;

import java.util.Hashtable;

/**
 * A port of a task; io ("i" or "o") is kept as attribute "IO".
 */
public class PortDescriptor implements IPortDescriptor {

	private String name;
	private String idAtts;
	private Hashtable<String, Object> attable = new Hashtable<>();

	/**
	 * @param name the name shown on the port's cell
	 * @param text a free text, not used by the editor
	 * @param idAtts the key of the port type's Attributs
	 * @param io "i" for an input, "o" for an output
	 */
	public PortDescriptor(String name, String text, String idAtts, String io) {
		this.name = name;
		this.idAtts = idAtts;
		attable.put("IO", io);
	}

	public String getIDAtts() {
		return idAtts;
	}

	public Object getAtt(String key) {
		return attable.get(key);
	}

	public void putAtt(String key, Object value) {
		attable.put(key, value);
	}

	/**
	 * A copy with its own attribute table.
	 */
	public Object clone() {
		PortDescriptor port = new PortDescriptor(name, "", idAtts, (String) getAtt("IO"));
		port.attable = new Hashtable<>(attable);
		return port;
	}

	public String toString() {
		return name;
	}
}

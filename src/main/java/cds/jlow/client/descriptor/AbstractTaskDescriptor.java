package cds.jlow.client.descriptor;

import java.util.Hashtable;
import java.util.List;

/**
 * A task descriptor that keeps its name, its Attributs key, its attributes and the keys of its
 * ports.
 */
public abstract class AbstractTaskDescriptor implements ITaskDescriptor {

	protected String name;
	protected String idAtts;
	protected Hashtable<String, Object> attable;
	protected List<String> inputPort;
	protected List<String> outputPort;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIDAtts() {
		return idAtts;
	}

	public void setIDAtts(String idAtts) {
		this.idAtts = idAtts;
	}

	public List<String> getInputPort() {
		return inputPort;
	}

	public List<String> getOutputPort() {
		return outputPort;
	}

	public void addInputPort(String key) {
		inputPort.add(key);
	}

	public void addOutputPort(String key) {
		outputPort.add(key);
	}

	public Object getAtt(String key) {
		return attable.get(key);
	}

	public void putAtt(String key, Object value) {
		attable.put(key, value);
	}

	/**
	 * A copy that shares the attributes and ports of this task.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	/**
	 * The name, shown on the task's cell.
	 */
	public String toString() {
		return name;
	}
}

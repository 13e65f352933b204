package cds.jlow.client.graph;

import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IDescriptor;

/**
 * The user object of a vertex: the id of its descriptor in the register, and the descriptor.
 */
public class UserObject {

	private String id;
	private IDescriptor descriptor;

	public UserObject(String id, IDescriptor descriptor) {
		this.id = id;
		this.descriptor = descriptor;
	}

	public String getId() {
		return id;
	}

	public IDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * The label of the vertex: the value of a data descriptor, the name of a task or port.
	 */
	public String toString() {
		if (descriptor instanceof IDataDescriptor) {
			Object data = ((IDataDescriptor) descriptor).getData();
			return data == null ? "" : data.toString();
		}
		return descriptor.toString();
	}
}

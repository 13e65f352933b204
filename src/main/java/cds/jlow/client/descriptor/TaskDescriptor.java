package cds.jlow.client.descriptor;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A task, with no ports until they are added.
 */
public class TaskDescriptor extends AbstractTaskDescriptor {

	public TaskDescriptor(String name, String idAtts) {
		this.name = name;
		this.idAtts = idAtts;
		this.attable = new Hashtable<>();
		this.inputPort = new ArrayList<>();
		this.outputPort = new ArrayList<>();
	}
}

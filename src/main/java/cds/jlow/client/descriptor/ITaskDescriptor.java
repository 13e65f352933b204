package cds.jlow.client.descriptor;

import java.util.List;

/**
 * A task: a name, the register keys of its input and output ports, and attributes.
 */
public interface ITaskDescriptor extends IDescriptor {

	public String getName();

	public List<String> getInputPort();

	public List<String> getOutputPort();

	public Object getAtt(String key);
}

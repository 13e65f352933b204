package cds.jlow.client.descriptor;

/**
 * A port of a task. Its attribute "IO" is "i" for an input and "o" for an output.
 */
public interface IPortDescriptor extends IDescriptor {

	public Object getAtt(String key);

	public void putAtt(String key, Object value);
}

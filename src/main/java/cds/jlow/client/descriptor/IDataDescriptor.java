package cds.jlow.client.descriptor;

/**
 * A descriptor that holds a value.
 */
public interface IDataDescriptor extends IDescriptor {

	public Object getData();

	public void setData(Object obj);

	/**
	 * @return the state of the data, written as the Flag of its node.
	 */
	public char getFlag();
}

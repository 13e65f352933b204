package cds.jlow.client.descriptor;

/**
 * What a cell of the graph stands for. Its look comes from the Attributs registered under
 * getIDAtts().
 */
public interface IDescriptor extends Cloneable {

	/**
	 * @return the key of this descriptor's Attributs in the register.
	 */
	public String getIDAtts();

	/**
	 * @return a copy of this descriptor, registered as a new instance.
	 */
	public Object clone();
}

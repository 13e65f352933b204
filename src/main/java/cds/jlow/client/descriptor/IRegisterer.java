package cds.jlow.client.descriptor;

import java.util.Enumeration;

/**
 * The register of Attributs and descriptors, each under its key. A descriptor put in by
 * putInstance is an instance of another one, its root.
 */
public interface IRegisterer {

	public void putAtt(String key, Attributs att);

	public Attributs getAtt(String key);

	public void putDescriptor(String key, IDescriptor desc);

	/**
	 * @return the descriptor registered under key, or null.
	 */
	public IDescriptor getDescriptor(String key);

	/**
	 * Registers a copy of the descriptor under key as id, with key as its root.
	 * 
	 * @return the copy, or null when nothing is registered under key.
	 */
	public IDescriptor putInstance(String id, String key);

	/**
	 * @return the key that the instance id was made from, or null.
	 */
	public Object getRoot(String id);

	/**
	 * @return the RegisteryNode of each descriptor, in the order they were put in.
	 */
	public Enumeration<RegisteryNode> descriptors();

	/**
	 * @return the key the descriptor is registered under, or null.
	 */
	public Object getDescriptorKey(IDescriptor desc);

	public boolean isTaskDescriptor(String key);

	public boolean isDataDescriptor(String key);
}

package cds.jlow.client.net.service;

/**
 * Loads the descriptors of a service into a register.
 */
public interface IListService {

	/**
	 * @return true if OK, false otherwise.
	 */
	public boolean load();
}

package cds.jlow.client.net.service;

/**
 * Sends a request to an execution service.
 */
public interface IExecuterService {

	/**
	 * @param msg the request, a graph as GXL
	 * @return true if it was sent, false otherwise.
	 */
	public boolean execute(String msg);
}

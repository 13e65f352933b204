package cds.jlow.client.util;

/**
 * Helpers shared by the editor.
 */
public class Utils {

	private static int lastId = 0;

	/**
	 * @return a number that no earlier call returned in this run.
	 */
	public static synchronized int getIdUnique() {
		return ++lastId;
	}
}

package cds.jlow.client.codec;

/**
 * A descriptor that writes its own value as GXL.
 */
public interface GXLSerializable {

	/**
	 * @param level the indentation of the value, in tabs
	 */
	public String toGXL(int level);
}

package cds.jlow.client.codec;

import java.awt.geom.Rectangle2D;

/**
 * Writes GXL attributes and values, each line indented by its level in tabs.
 */
public class GXLConverter {

	public static String encodeAttribute(String value, String name, int level) {
		return "\t".repeat(level) + "<attr name=\"" + name + "\">\n" + value
				+ "\t".repeat(level) + "</attr>\n";
	}

	public static String encodeString(String s, String name, int level) {
		return encodeAttribute(encodeValue(s, level + 1), name, level);
	}

	public static String encodeInteger(int i, String name, int level) {
		return encodeAttribute(encodeValue(i, level + 1), name, level);
	}

	/**
	 * Writes x, y, width and height as a tuple of floats.
	 */
	public static String encodeRectangle(Rectangle2D r, String name, int level) {
		return encodeAttribute("\t".repeat(level + 1) + "<tup><float>" + r.getX()
				+ "</float><float>" + r.getY() + "</float><float>" + r.getWidth()
				+ "</float><float>" + r.getHeight() + "</float></tup>\n", name, level);
	}

	public static String encodeValue(String s, int level) {
		return "\t".repeat(level) + "<string>" + s + "</string>\n";
	}

	public static String encodeValue(int i, int level) {
		return "\t".repeat(level) + "<int>" + i + "</int>\n";
	}
}

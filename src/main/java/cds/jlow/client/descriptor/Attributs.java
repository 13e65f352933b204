package cds.jlow.client.descriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Hashtable;

/**
 * The look shared by descriptors: a category name, a colour, a type letter and a size, and
 * further attributes such as "gradientPaint".
 */
public class Attributs {

	public static final Dimension DEFAULTPORTSIZE = new Dimension(110, 20);

	private String name;
	private Color bgColor;
	private char type;
	private Dimension size;
	private Hashtable<String, Object> atts = new Hashtable<>();

	public Attributs(String name, Color bgColor, char type, Dimension size) {
		this.name = name;
		this.bgColor = bgColor;
		this.type = type;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public Color getBGColor() {
		return bgColor;
	}

	public char getType() {
		return type;
	}

	public Dimension getSize() {
		return size;
	}

	public Object getAtt(String key) {
		return atts.get(key);
	}

	public void putAtt(String key, Object value) {
		atts.put(key, value);
	}
}

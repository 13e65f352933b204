package cds.jlow.client.codec;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * Reads an XML document into a kXML tree and finds its elements.
 */
public class KDom {

	public static Document parse(InputStream is, String enc) throws Exception {
		return parse(new InputStreamReader(is, enc));
	}

	public static Document parse(Reader reader) throws Exception {
		KXmlParser parser = new KXmlParser();
		parser.setInput(reader);
		Document doc = new Document();
		doc.parse(parser);
		return doc;
	}

	/**
	 * @return the first child element of node named name, or null.
	 */
	public static Element getElement(String ns, String name, Node node) {
		int i = node.indexOf(ns, name, 0);
		return i < 0 ? null : node.getElement(i);
	}

	/**
	 * @return the child elements of element.
	 */
	public static Element[] getElements(Element element) {
		return getElements(null, null, element);
	}

	/**
	 * @return the child elements of element named name; all of them when name is null.
	 */
	public static Element[] getElements(String ns, String name, Element element) {
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < element.getChildCount(); i++)
			if (element.getType(i) == Node.ELEMENT
					&& (name == null || name.equals(element.getElement(i).getName())))
				list.add(element.getElement(i));
		return list.toArray(new Element[0]);
	}
}

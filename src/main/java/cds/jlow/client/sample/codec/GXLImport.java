/*
 * Reads a GXL document and registers it as an ImportDescriptor that holds the whole parsed
 * document. It is stored under "import." plus the graph id. Each node whose io attribute is "i" or
 * "o" and whose first attr is a Label becomes a port instance, registered by node id and added to
 * the import's input or output list. Nothing is registered when the gxl or graph element is
 * missing or the graph has no id.
 */
package cds.jlow.client.sample.codec;

import cds.jlow.client.codec.KDom;
import cds.jlow.client.descriptor.IPortDescriptor;
import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.sample.descriptor.ImportDescriptor;

import java.io.InputStream;

import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

public class GXLImport extends KDom {

	public static void decode(InputStream is, IRegisterer register)
			throws Exception {
		// Defaults the encoding to UTF-8.
		decode(is, "UTF-8", register);
	}

	public static void decode(InputStream is, String enc, IRegisterer register)
			throws Exception {
		// Parse failures propagate to the caller as the declared exception.
		Document doc = KDom.parse(is, enc);

		Element root = KDom.getElement("", "gxl", doc);// gxl

		Element graph = null;
		if (root != null)
			graph = KDom.getElement("", "graph", root);

		String idgraph = null;
		if (graph != null)
			idgraph = decodeAttributeId(graph);

		if (idgraph != null) {// graph

			ImportDescriptor desc = new ImportDescriptor(idgraph, "org.Import",
					doc);
			// A graph id of g1 is registered as import.g1. The descriptor is stored before its
			// ports are added to it.
			register.putDescriptor("import." + idgraph, desc);
			decodeIO(graph, desc, register);
		}
	}

	public static String decodeAttributeId(Element e) {
		String str = null;
		if (e != null) {
			str = e.getAttributeValue("", "id");
		}
		return str;
	}

	public static String decodeAttributeName(Element e) {
		String str = null;
		if (e != null)
			str = e.getAttributeValue("", "name");
		return str;
	}

	public static String decodeAttributeIO(Element e) {
		String str = null;
		if (e != null)
			str = e.getAttributeValue("", "io");
		return str;
	}

	public static Object decodeValue(Element e) {
		// Returns the text of the element's single child only when that child is a string element;
		// otherwise it returns null.
		Object obj = null;
		Element children[] = KDom.getElements(e);
		if (children.length == 1) {
			Element child = children[0];
			if (child.getName().equals("string"))
				obj = child.getText(0);
		}
		return obj;
	}

	public static String decodeString(Element e) {
		return KDom.getElement("", "string", e).getText(0);
	}

	public static boolean isIO(Element node) {
		String str = decodeAttributeIO(node);
		// True only for exactly "i" or "o"; a missing or any other io value gives false.
		return str != null && (str.equals("i") || str.equals("o"));
	}

	public static void decodeIO(Element graph, ImportDescriptor desc,
			IRegisterer register) {
		// i
		Element[] nodes = KDom.getElements("", "node", graph);
		// Only the first attr child of each node is checked, and it must be named Label.
		// GXLExport.encodeVertex writes Label before its other fields.
		for (Element node : nodes) {
			if (node != null && isIO(node)
					&& decodeAttributeIO(node).equals("i")) {
				// recherche label
				String id = decodeAttributeId(node);
				String name = null;

				Element attr = KDom.getElement("", "attr", node);
				String value = null;
				if (attr != null) {
					name = decodeAttributeName(attr);
					if (name != null && name.equals("Label")) {
						value = decodeString(attr);
						if (value != null) {
							// get desc, set label
							IPortDescriptor pdesc = (IPortDescriptor) register
									.putInstance(id, value);
							pdesc.putAtt("idNode", id);
							desc.addInputPort(id);
						}
					}
				}
			} else if (node != null && isIO(node)
					&& decodeAttributeIO(node).equals("o")) {
				// o
				// recherche label
				String id = decodeAttributeId(node);
				String name = null;

				Element attr = KDom.getElement("", "attr", node);
				String value = null;
				if (attr != null)
					name = decodeAttributeName(attr);
				// This check sits outside the null test on attr, but name stays null when there is
				// no attr, so the outcome matches the input branch.
				if (name != null && name.equals("Label")) {
					value = decodeString(attr);
					if (value != null) {
						// get desc, set label
						IPortDescriptor pdesc = (IPortDescriptor) register
								.putInstance(id, value);
						pdesc.putAtt("idNode", id);
						desc.addOutputPort(id);
					}
				}
			}
		}
	}
}

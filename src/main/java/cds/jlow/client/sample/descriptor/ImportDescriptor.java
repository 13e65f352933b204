/*
 * Task descriptor that carries a parsed kXML document and, for serialization, writes out the
 * children of its gxl/graph element as XML text. Both constructors set the name, the attribute id,
 * an empty attribute table and empty port lists; only the three-argument form attaches a document.
 * toGXL finds gxl and then graph with the KDom helpers and serializes each child through one
 * KXmlSerializer into a StringWriter.
 */
package cds.jlow.client.sample.descriptor;

import cds.jlow.client.codec.GXLSerializable;
import cds.jlow.client.codec.KDom;
import cds.jlow.client.descriptor.AbstractTaskDescriptor;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Hashtable;

import org.kxml2.io.KXmlSerializer;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

/**
 * <b> This is an import descriptor that stands for a sub <code>IGraph</code>. </b>
 * 
 */

public class ImportDescriptor extends AbstractTaskDescriptor implements GXLSerializable
{

	/**
	 * This is the source document whose graph content toGXL re-emits; it is null when the
	 * descriptor is built with the two-argument constructor.
	 */
	private Document doc;
	
	
	public ImportDescriptor(String name, String idAtts, Document doc)
	{
		super();
		this.setName(name);
		this.setIDAtts(idAtts);
		this.attable = new Hashtable<>();
		this.inputPort = new ArrayList<>();
		this.outputPort = new ArrayList<>();
		this.doc = doc;
	}

	public ImportDescriptor(String name, String idAtts)
	{
		super();
		this.setName(name);
		this.setIDAtts(idAtts);
		this.attable = new Hashtable<>();
		this.inputPort = new ArrayList<>();
		this.outputPort = new ArrayList<>();
		this.doc = null;
	}

	public String toGXL(int first)
	{
		StringWriter out = new StringWriter();
		KXmlSerializer ser = new KXmlSerializer();

		ser.setOutput(out);

		Element domGXL = KDom.getElement("", "gxl", this.doc);
		Element domGraph = null;
		// When no gxl or graph element is found, domGraph stays null and the method returns an
		// empty string.
		if (domGXL != null)
		{
			domGraph = KDom.getElement("", "graph", domGXL);
		}

		// Loop through elements
		try
		{
			Element[] children = null;
			if (domGraph != null)
			{
				children = KDom.getElements(domGraph);
				for (int i = 0; i < children.length; i++)
				{
					// Each child of graph is written in turn and followed by a newline, so the
					// result holds the graph's contents without the enclosing gxl and graph tags.
					children[i].write(ser);
					ser.text("\n");
				}
				// The flush pushes buffered serializer output into the StringWriter before it is
				// read.
				ser.flush();
			}
		}
		catch (IOException e)
		{
			// On a write error the exception is printed and whatever text has already reached the
			// StringWriter is returned.
			System.err.println("ImportDescriptor:toGXL " + e);
			e.printStackTrace();
		}
		return out.toString();
	}

}

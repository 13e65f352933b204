/*
 * Turns a GraphJ into a GXL XML string. The two shorter encode overloads collect every descendant
 * of the model's roots and pass it to the three-argument encode. That method resets the inherited
 * static encodeHash, gives each vertex, group and edge a generated id, and then writes vertices,
 * top-level edges and groups, in that order. encodeVertex writes one node element with fields
 * taken from the cell's descriptor. encodeEdge and encodeGroup come from GXLEncoder.
 */
package cds.jlow.client.sample.codec;

import cds.jlow.client.codec.GXLConverter;
import cds.jlow.client.codec.GXLEncoder;
import cds.jlow.client.codec.GXLSerializable;
import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IDescriptor;
import cds.jlow.client.descriptor.IPortDescriptor;
import cds.jlow.client.descriptor.ITaskDescriptor;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.graph.UserObject;
import cds.jlow.client.util.Utils;

import java.util.Hashtable;
import java.util.Iterator;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;

/**
 * export to GXL format
 */
public class GXLExport extends GXLEncoder {
	/**
	 * Uses the graph's own name as the GXL graph id.
	 */
	public static String encode(GraphJ graph) {
		Object roots[] = DefaultGraphModel.getRoots(graph.getModel());

		// JGraph's getDescendants returns the roots together with all their nested children, so
		// ports and grouped cells also receive ids.
		Object cells[] = DefaultGraphModel.getDescendants(graph.getModel(),
				roots).toArray();
		return encode(graph, graph.getName(), cells);
	}

	/**
	 * Same as the one-argument form, but the caller chooses the graph id.
	 */
	public static String encode(GraphJ graph, String name) {
		Object roots[] = DefaultGraphModel.getRoots(graph.getModel());
		Object cells[] = DefaultGraphModel.getDescendants(graph.getModel(),
				roots).toArray();
		return encode(graph, name, cells);
	}

	public static String encode(GraphJ graph, String name, Object[] cells) {
		String ret = null;

		// A fresh map is created on every call. It maps each cell to its generated id, and the
		// loops below look ids up in it.
		encodeHash = new Hashtable();
		// create xml
		ret = "<?xml version=\"1.0\"?>\n";
		ret += "<!DOCTYPE gxl SYSTEM \"http://www.gupro.de/GXL/gxl-1.1.dtd\">\n";
		ret += "<gxl xmlns:xlink=\"http://www.w3.org/1999/xlink\">\n";
		// The ampersand is escaped first, so the ampersands that the later replacements introduce
		// are not escaped again. For example, a<b becomes a&lt;b. A null name throws a
		// NullPointerException here.
		ret += "<graph id=\"" + name.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;") + "\">\n";

		// Each id is a prefix plus Utils.getIdUnique(). If a cell passes more than one test, the
		// last matching put wins; a cell counted as both vertex and edge keeps its edge id.
		for (int i = 0; i < cells.length; i++) {
			if (GraphJ.isVertex(graph, cells[i])) {
				encodeHash.put(cells[i], "node" + Utils.getIdUnique());
			}
			if (GraphJ.isGroup(graph, cells[i])) {
				encodeHash.put(cells[i], "rel" + Utils.getIdUnique());
			}
			if (graph.getModel().isEdge(cells[i])) {
				encodeHash.put(cells[i], "edge" + Utils.getIdUnique());
			}
		}

		//
		// add the vertex in the tree
		//

		for (Iterator it = encodeHash.keySet().iterator(); it.hasNext();) {
			Object key = it.next();
			if (GraphJ.isVertex(graph, key)) {
				ret += encodeVertex(graph, (String) encodeHash.get(key), key);
			}
		}

		//
		// add the params
		//

		for (int i = 0; i < cells.length; i++) {
			Object cell = cells[i];
			if (graph.getModel().isEdge(cell)) {
				Object parent = graph.getModel().getParent(cell);
				// Only edges with no parent are written here; edges nested inside a group are not
				// written by this loop.
				if (parent == null) {
					ret += encodeEdge(graph, (String) encodeHash.get(cell), cell);
				}
			}
		}

		//
		// add the cluster
		//

		for (int i = 0; i < cells.length; i++) {
			Object cell = cells[i];
			if (GraphJ.isGroup(graph, cell)) {
				ret += encodeGroup(graph, (String) encodeHash.get(cell), cell);
			}
		}

		// Closes the graph and gxl elements opened in the header.
		ret += "\n</graph>\n</gxl>";
		return ret;
	}

	public static String encodeVertex(GraphJ graph, String id, Object cell) {
		String ret = null;
		// The value 2 is passed to GXLConverter as the nesting level of each field, and the Data
		// payload goes one level deeper.
		int level = 2;

		// get params
		UserObject userObject = (UserObject) ((DefaultGraphCell) cell).getUserObject();
		IDescriptor desc = userObject.getDescriptor();
		String label;
		// A data node is labelled with the register's root for its id, while task and port nodes
		// are labelled with the id itself.
		if (desc instanceof IDataDescriptor)
			label = graph.getRegister().getRoot(userObject.getId())
					.toString();
		else
			// task and port
			label = userObject.getId().toString();
		Object data = null;
		// Type starts as the registered attribute type and is overwritten with 'd' for data and
		// 'p' for ports, so only tasks keep the registered type.
		String type = String.valueOf(graph.getRegister().getAtt(desc.getIDAtts())
				.getType());
		// type de donnée pouvant etre utilisée pour ce type de port
		// en entree, en sortie, les deux, aucun (chemin intermediaire)
		String io = null;
		// etat de la donnée
		// r : pas de donnée associée (connecté directement sur la role)
		String flag = null;

		String idop = null;
		int nbi = -1;
		int nbo = -1;
		String service = null;

		if (desc instanceof IDataDescriptor) {
			data = ((IDataDescriptor) desc).getData();
			type = String.valueOf('d');
			// data associated
			if (data != null)
				flag = Character.toString(((IDataDescriptor) desc).getFlag());
			else
				// no data associated (only role)
				flag = Character.toString('r');
		} else if (desc instanceof IPortDescriptor) {
			type = String.valueOf('p');

			// if no edge is connected to the port
			if (((DefaultPort) graph.getPortForCell(cell)).getEdges().size() < 1)
				io = (String) ((IPortDescriptor) desc).getAtt("IO");
		} else if (desc instanceof ITaskDescriptor) {
			idop = ((ITaskDescriptor) desc).getName();
			// nbi and nbo stay -1 for anything but a task, so a task's counts are written even
			// when they are zero.
			nbi = ((ITaskDescriptor) desc).getInputPort().size();
			nbo = ((ITaskDescriptor) desc).getOutputPort().size();
			service = (String) ((ITaskDescriptor) desc).getAtt("service");
		}

		ret = "\n\t<node id=\"" + id + "\"";
		if (io != null)
			ret += " io=\"" + io + "\"";
		ret += ">\n";
		ret += GXLConverter.encodeString(label, "Label", level);
		ret += GXLConverter.encodeString(type, "Type", level);
		ret += GXLConverter.encodeRectangle(graph.getCellBounds(cell), "Bounds",
				level);
		if (idop != null)
			ret += GXLConverter.encodeString(idop, "IdOp", level);
		if (nbi != -1)
			// give sens if idop != null
			ret += GXLConverter.encodeInteger(nbi, "NbInput", level);
		if (nbo != -1)
			// give sens if idop != null
			ret += GXLConverter.encodeInteger(nbo, "NbOutput", level);
		if (service != null)
			ret += GXLConverter.encodeString(service, "Service", level);
		if (flag != null)
			// for data task
			ret += GXLConverter.encodeString(flag, "Flag", level);
		// The Data field appears only for a GXLSerializable descriptor with attached data. data
		// can be non-null only for data descriptors.
		if (desc != null && desc instanceof GXLSerializable && data != null)
			ret += GXLConverter.encodeAttribute(
					((GXLSerializable) desc).toGXL(level + 1), "Data", level);
		ret += "\t</node>";
		return ret;
	}

}

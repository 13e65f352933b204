package cds.jlow.client.codec;

import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.sample.codec.GXLExport;

/**
 * Writes a graph as GXL, the format that Save, Load and the execution server share.
 */
public class GXLOut {

	public static String encode(GraphJ graph) {
		return GXLExport.encode(graph);
	}
}

package cds.jlow.client.graph;

import cds.jlow.client.descriptor.IDescriptor;

/**
 * Compares the type letters of the descriptors' Attributs.
 */
public class CheckGraph implements ICheckGraph {

	private GraphJ graph;

	public CheckGraph(GraphJ graph) {
		this.graph = graph;
	}

	/**
	 * Holds when both types are the same letter, or one of them is 'n' (notype).
	 */
	public boolean checkType(IDescriptor source, IDescriptor target) {
		char s = graph.getRegister().getAtt(source.getIDAtts()).getType();
		char t = graph.getRegister().getAtt(target.getIDAtts()).getType();
		return s == t || s == 'n' || t == 'n';
	}
}

package cds.jlow.client.graph;

import cds.jlow.client.descriptor.IDescriptor;

/**
 * The rule that an edge from source to target keeps.
 */
public interface ICheckGraph {

	public boolean checkType(IDescriptor source, IDescriptor target);
}

/*
 * Keeps Attributs by key, and descriptors in an insertion-ordered map of RegisteryNode, each
 * pairing a descriptor with its root key. putDescriptor stores a descriptor with a null root;
 * putInstance clones the descriptor under key and stores the copy under a new id, with key as its
 * root.
 */
package cds.jlow.client.descriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The register, kept in memory.
 */
public class Registerer implements IRegisterer {

	private Map<String, Attributs> atts = new Hashtable<>();
	/** Keeps the order in which descriptors are put in. */
	private Map<String, RegisteryNode> nodes = new LinkedHashMap<>();

	public void putAtt(String key, Attributs att) {
		atts.put(key, att);
	}

	public Attributs getAtt(String key) {
		return atts.get(key);
	}

	public void putDescriptor(String key, IDescriptor desc) {
		nodes.put(key, new RegisteryNode(desc, null));
	}

	public IDescriptor getDescriptor(String key) {
		RegisteryNode node = nodes.get(key);
		return node == null ? null : node.getDescriptor();
	}

	/**
	 * Returns null and stores nothing when key has no descriptor; an existing entry under id is
	 * replaced.
	 */
	public IDescriptor putInstance(String id, String key) {
		IDescriptor desc = getDescriptor(key);
		if (desc == null)
			return null;
		IDescriptor copy = (IDescriptor) desc.clone();
		nodes.put(id, new RegisteryNode(copy, key));
		return copy;
	}

	public Object getRoot(String id) {
		RegisteryNode node = nodes.get(id);
		return node == null ? null : node.getRoot();
	}

	/**
	 * Copies the values, so later puts leave an enumeration already returned unchanged.
	 */
	public Enumeration<RegisteryNode> descriptors() {
		return Collections.enumeration(new ArrayList<>(nodes.values()));
	}

	/**
	 * Matches by identity, not equals, scanning in insertion order.
	 */
	public Object getDescriptorKey(IDescriptor desc) {
		for (Map.Entry<String, RegisteryNode> e : nodes.entrySet())
			if (e.getValue().getDescriptor() == desc)
				return e.getKey();
		return null;
	}

	/**
	 * instanceof is false for null, so an unknown key gives false.
	 */
	public boolean isTaskDescriptor(String key) {
		return getDescriptor(key) instanceof ITaskDescriptor;
	}

	public boolean isDataDescriptor(String key) {
		return getDescriptor(key) instanceof IDataDescriptor;
	}
}

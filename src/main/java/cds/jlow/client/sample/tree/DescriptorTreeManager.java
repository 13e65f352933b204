package cds.jlow.client.sample.tree;

import cds.jlow.client.descriptor.Attributs;
import cds.jlow.client.descriptor.IDescriptor;
import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.descriptor.RegisteryNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Gère l'arbre de descripteur 
 * 
 */
public class DescriptorTreeManager {
	
	/**
	 * Permet d'ajouter une category à l'arbre 
	 * 
	 * @param cat Category à ajouter
	 * @param tree L'arbre 
	 * @return le noeud ajouté
	 */
	public static Object addCategory(Object cat, DescriptorTree tree) {
		return tree.addCategory(cat);
	}
	
	/**
	 * Permet de charger un composant registre dans l'arbre
	 * 
	 * @param tree L'arbre à charger
	 * @param reg  Le registre
	 */
	public static void load(DescriptorTree tree, IRegisterer reg) {
		// Maps a category name to its node, so each name gets exactly one category node.
		Map m = new Hashtable();
		tree.removeAll();
		RegisteryNode rnode;
		IDescriptor desc;
		String skey;
		Attributs atts;
		String key;
		for(Enumeration e=reg.descriptors() ; e.hasMoreElements() ;) {
			rnode = (RegisteryNode)e.nextElement();
			desc=rnode.getDescriptor();
			skey = (String)reg.getDescriptorKey(desc);
			// Only descriptors with no registry root, and only task or data descriptors, are
			// listed.
			if (rnode.getRoot() == null)  {
				
				if (reg.isTaskDescriptor(skey) || reg.isDataDescriptor(skey)) {
					atts = reg.getAtt(desc.getIDAtts());
					if (atts == null) {
						// Only this descriptor is skipped; the load goes on with the next one.
						continue;
					}
					
					key = atts.getName();
					if (!m.containsKey(key))  {
						
						m.put(key, addCategory(key, tree));
					}
					
					tree.addDescriptor(skey,(DefaultMutableTreeNode)m.get(key));
				}
			}
		}
		m.clear();
	}
}

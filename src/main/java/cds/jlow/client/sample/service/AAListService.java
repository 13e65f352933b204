package cds.jlow.client.sample.service;

import cds.jlow.client.descriptor.Attributs;
import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.descriptor.PortDescriptor;
import cds.jlow.client.descriptor.TaskDescriptor;
import cds.jlow.client.net.service.IListService;
import cds.jlow.client.sample.descriptor.BooleanDescriptor;
import cds.jlow.client.sample.descriptor.IntegerDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;

/**
 *  Load the service descriptors.
 */
public class AAListService implements IListService {


	/**
	 *  The registerer of the descriptions.
	 */
	private IRegisterer register;


	/**
	 *  Constructor for the AAListService object
	 *
	 *@param  <tt>register</tt>  Register the description.
	 */
	public AAListService(IRegisterer register) {
		this.register = register;
	}


	/**
	 *  Load the service descriptor.
	 *
	 *@return    <tt>true</tt> if OK, <tt>false</tt> otherwise.
	 */
	public boolean load() {
		// the service name key
		String serv = "AA";
		/////////////////////////
		/////////// Tasks ///////
		/////////////////////////
		// the task name
		String s = "Tasks";
		// the key
		String skey = "org." + s;
		// skey is reused below, so "org.Tasks" is kept here for the task descriptors that name it.
		String tasksKey = skey;
		// the color
		Color c = new Color(141, 90, 99);
		// the attribut
		Attributs att = new Attributs(s, c, 't', new Dimension(80, 100));
		// the gradient
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c, 175, 175,
				new Color(255, 255, 255, 200), true));
		// Attribute keys here use "org."; task descriptors below use "com.<name>.0" and port types
		// use "java.". The gradient runs from the task colour to translucent white and repeats
		// every 175 pixels along the diagonal.
		register.putAtt(skey, att);
		/////////////////////////
		/////////// Check ///////
		/////////////////////////
		// the task name
		s = "Check";
		// the key
		skey = "org." + s;
		// the color
		c = new Color(118, 171, 162);
		// the attribut
		att = new Attributs(s, c, 't', new Dimension(80, 80));
		// the gradient
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c, 175, 175,
				new Color(255, 255, 255, 200), true));
		register.putAtt(skey, att);
		/////////////////////////
		/////////// Connector ///
		/////////////////////////
		// the task name
		s = "Connector";
		// the key
		skey = "org." + s;
		// the color
		c = new Color(118, 171, 162);
		// the attribut
		att = new Attributs(s, c, 'c', new Dimension(80, 80));
		// the gradient
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c, 175, 175,
				new Color(255, 255, 255, 150), true));
		register.putAtt(skey, att);
		/////////////////////////
		/////////// ExChoice ////
		/////////////////////////
		// the task name
		s = "ExChoice";
		// the key
		skey = "org." + s;
		// Kept for the EX-Choice descriptor, as tasksKey is for the plain tasks.
		String choiceKey = skey;
		// the color
		c = new Color(118, 171, 162);
		// the attribut
		att = new Attributs(s, c, 'x', new Dimension(80, 80));
		// the gradient
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c, 175, 175,
				new Color(255, 255, 255, 150), true));
		register.putAtt(skey, att);
		/////////////////////////
		/////////// SimpleMerge ///
		/////////////////////////
		// the task name
		s = "SimpleMerge";
		// the key
		skey = "org." + s;
		// Kept for the SP-Merge descriptor.
		String mergeKey = skey;
		// the color
		c = new Color(118, 171, 162);
		// the attribut
		att = new Attributs(s, c, 's', new Dimension(80, 80));
		// the gradient
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c, 175, 175,
				new Color(255, 255, 255, 150), true));
		register.putAtt(skey, att);
		/////////////////////////
		/////////// Import ///////
		/////////////////////////
		// the task name
		s = "Import";
		// the key
		skey = "org." + s;
		// the color
		c = new Color(160, 113, 255);
		// the attribut
		att = new Attributs(s, c, 't', new Dimension(100, 80));
		// the gradient
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c, 175, 175,
				new Color(255, 255, 255, 200), true));
		register.putAtt(skey, att);
		////////////////////////
		///// Port Integer /////
		////////////////////////
		// the port color
		c = new Color(92, 94, 149, 150);
		// the port key
		skey = "java.integer";
		// the port attribut
		att = new Attributs("Integer", c, 'i', Attributs.DEFAULTPORTSIZE);
		// "java.integer" is the pkey later given to integer ports; the port types differ only in
		// colour, label and letter.
		register.putAtt(skey, att);
		////////////////////////
		///// Port Boolean /////
		////////////////////////
		// the port color
		c = new Color(177, 207, 181, 150);
		// the port key
		skey = "java.boolean";
		// the port attribut
		att = new Attributs("Boolean", c, 'b', Attributs.DEFAULTPORTSIZE);
		register.putAtt(skey, att);
		////////////////////////
		///// Port Notype /////
		////////////////////////
		// the port color
		c = new Color(93, 180, 209, 100);
		// the port key
		skey = "java.notype";
		// the port attribut
		att = new Attributs("Notype", c, 'n', Attributs.DEFAULTPORTSIZE);
		register.putAtt(skey, att);

		// Record the tasks

		String n;
		String nomTache;
		TaskDescriptor t;
		String nomPortEntree;
		PortDescriptor pd;
		String nomPortSortie;
		String keyTache;
		String keypd;
		int in;
		int out;
		String pkey;

////////////////////////
//// Task add //////////
////////////////////////
		// the task name
		nomTache = "add";
		// For example "com.add.0"; the descriptor names the "org." attribute key that sets its
		// look.
		keyTache = "com." + nomTache + ".0";
		t = new TaskDescriptor(nomTache, tasksKey);
		// Only add and superior carry the "service" attribute with the "AA" name; the connector
		// tasks below do not.
		t.putAtt("service", serv);
		register.putDescriptor(keyTache, t);
		// Initialise counters port
		in = 0;
		// in and out restart at 0 for every task, so the index is a port's position within its own
		// task.
		out = 0;
		////////////////////////
		///// Input add ////////
		// the port name
		nomPortEntree = "firstNumber";
		// This yields "Input.0.firstNumber0": the trailing number is appended after the name as
		// text, not added to the index.
		keypd = "Input." + (in++) + "." + nomPortEntree + "0";
		pkey = "java.integer";
		// The third argument is one of the "java." port-type keys registered above; every input
		// port gets "i" and every output port "o".
		pd = new PortDescriptor(nomPortEntree, "", pkey, "i");
		register.putDescriptor(keypd, pd);
		t.addInputPort(keypd);
		// the port name
		nomPortEntree = "secondNumber";
		keypd = "Input." + (in++) + "." + nomPortEntree + "1";
		pkey = "java.integer";
		pd = new PortDescriptor(nomPortEntree, "", pkey, "i");
		register.putDescriptor(keypd, pd);
		t.addInputPort(keypd);
		//
		// the port name
		nomPortSortie = "result";
		keypd = "Output." + (out++) + "." + nomPortSortie + "2";
		pkey = "java.integer";
		pd = new PortDescriptor(nomPortSortie, "", pkey, "o");
		register.putDescriptor(keypd, pd);
		t.addOutputPort(keypd);
////////////////////////
//// Task superior /////
////////////////////////
		// the task name
		nomTache = "superior";
		keyTache = "com." + nomTache + ".0";
		t = new TaskDescriptor(nomTache, tasksKey);
		t.putAtt("service", serv);
		register.putDescriptor(keyTache, t);
		// Initialise counters port
		in = 0;
		out = 0;
		////////////////////////
		///// Input superior ///
		// the port name
		nomPortEntree = "compared";
		keypd = "Input." + (in++) + "." + nomPortEntree + "16";
		pkey = "java.integer";
		pd = new PortDescriptor(nomPortEntree, "", pkey, "i");
		register.putDescriptor(keypd, pd);
		t.addInputPort(keypd);
		// the port name
		nomPortEntree = "comparing";
		keypd = "Input." + (in++) + "." + nomPortEntree + "17";
		pkey = "java.integer";
		pd = new PortDescriptor(nomPortEntree, "", pkey, "i");
		register.putDescriptor(keypd, pd);
		t.addInputPort(keypd);
		//
		// the port name
		nomPortSortie = "result";
		// Indexes restart per task, so this is "Output.0.result18" beside add's
		// "Output.0.result2"; only the trailing number keeps the two keys apart.
		keypd = "Output." + (out++) + "." + nomPortSortie + "18";
		pkey = "java.boolean";
		pd = new PortDescriptor(nomPortSortie, "", pkey, "o");
		register.putDescriptor(keypd, pd);
		t.addOutputPort(keypd);

		
		
		
		
////////////////////////
//// Connectors Task
////////////////////////
////////////////////////
//// Task SP-Merge /////
////////////////////////
		// the task name
		nomTache = "SP-Merge";
		keyTache = "com." + nomTache + ".0";
		t = new TaskDescriptor(nomTache, mergeKey);
		// SP-Merge gets neither ports nor a service attribute.
		register.putDescriptor(keyTache, t);

		
		
		
////////////////////////
//// Connectors Task
//// EX-Choice
////////////////////////
		// the task name
		nomTache = "EX-Choice";
		keyTache = "com." + nomTache + ".0";
		t = new TaskDescriptor(nomTache, choiceKey);
		register.putDescriptor(keyTache, t);
		// Initialise counters port
		in = 0;
		out = 0;
		
		  ////////////////////////
		 ///// Input choice ////////
		////////////////////////
		// the port name
		nomPortEntree = "choice";
		keypd = "Input." + (in++) + "." + nomPortEntree + "27";
		pkey = "java.boolean";
		pd = new PortDescriptor(nomPortEntree, "", pkey, "i");
		register.putDescriptor(keypd, pd);
		t.addInputPort(keypd);

		  ////////////////////////
		 ///// true / false ////////
		////////////////////////
		// the port name
		nomPortSortie = "true";
		// The "true" and "false" outputs use the untyped "java.notype" port type, while the
		// "choice" input is boolean.
		keypd = "Output." + (out++) + "." + nomPortSortie + "28";
		pkey = "java.notype";
		pd = new PortDescriptor(nomPortSortie, "", pkey, "o");
		register.putDescriptor(keypd, pd);
		t.addOutputPort(keypd);
		// the port name
		nomPortSortie = "false";
		keypd = "Output." + (out++) + "." + nomPortSortie + "29";
		pkey = "java.notype";
		pd = new PortDescriptor(nomPortSortie, "", pkey, "o");
		register.putDescriptor(keypd, pd);
		t.addOutputPort(keypd);

		
		
		 ////////////////////////
		///// Port Java integer ///
		////////////////////////
		// the port name
		n = "Integer";
		// the color
		c = Color.BLACK;
		// c1 equals the "java.integer" port colour registered above.
		Color c1 = new Color(92, 94, 149, 150);
		// the key
		skey = "org." + n;
		// the attribut
		att = new Attributs(n, c1, 'i', new Dimension(50, 50));
		// Gradient from the data colour to black; black is also the empty and draw colour.
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c1, 175, 175, c,
				true));
		att.putAtt("emptyDataColor", c);
		att.putAtt("fillDataColor", c1);
		att.putAtt("drawcolor", c);
		register.putAtt(skey, att);
		// create the data descriptor
		String key = "com." + n;
		// The data descriptor holds the "org.Integer" attribute key and is registered under
		// "com.Integer".
		IntegerDescriptor idd = new IntegerDescriptor(skey);
		register.putDescriptor(key, idd);
		 ////////////////////////
		///// Port Java Boolean ///
		////////////////////////
		// the port name
		n = "Boolean";
		// the color
		c = Color.BLACK;
		// c1 equals the "java.boolean" port colour registered above.
		c1 = new Color(177, 207, 181, 150);
		// the key
		skey = "org." + n;
		// the attribut
		att = new Attributs(n, c1, 'b', new Dimension(50, 50));
		att.putAtt("gradientPaint", new GradientPaint(0, 0, c1, 175, 175, c,
				true));
		att.putAtt("emptyDataColor", c);
		att.putAtt("fillDataColor", c1);
		att.putAtt("drawcolor", c);
		register.putAtt(skey, att);
		// create the data descriptor
		key = "com." + n;
		BooleanDescriptor bdd = new BooleanDescriptor(skey);
		register.putDescriptor(key, bdd);
		return true;
	}

}

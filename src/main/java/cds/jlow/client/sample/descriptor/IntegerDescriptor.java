/*
 * Data descriptor holding an optional Integer that can be cloned, written as a GXL value and shown
 * in a view. setData stores only an Integer or null through the parent class, and clone copies the
 * value and the attribute table. toGXL emits nothing when the value is unset, and getView builds
 * an IntegerViewJ labelled with the current value as text.
 */
package cds.jlow.client.sample.descriptor;

import cds.jlow.client.codec.GXLConverter;
import cds.jlow.client.codec.GXLSerializable;
import cds.jlow.client.descriptor.AbstractDataDescriptor;
import cds.jlow.client.view.IViewJ;
import cds.jlow.client.view.IntegerViewJ;
import cds.jlow.client.view.Viewable;

import java.util.Hashtable;

public class IntegerDescriptor extends AbstractDataDescriptor implements GXLSerializable, Viewable
{

	/**
	 * Holds the view made by the most recent getView call; each call replaces it.
	 */
	protected IViewJ integerview;

	public IntegerDescriptor(String idAtts)
	{
		super();
		this.data = null;
		this.idAtts = idAtts;
		this.attable = new Hashtable<>();
	}

	/**
	 * Set the data of this descriptor.
	 * @param obj : an integer object.
	 */
	public void setData(Object obj)
	{
		// Other types are ignored and the current value stays; for example,
		// setData(Long.valueOf(5)) leaves data unchanged.
		if (obj instanceof Integer)
			super.setData(obj);
		if (obj == null)
			super.setData(null);
	}

	/**
	 * Cloning method of this descriptor.
	 */
	public Object clone()
	{
		IntegerDescriptor intDesc = new IntegerDescriptor(this.idAtts);
		intDesc.setData(this.data);
		// Copying into a new Hashtable lets the clone's attribute entries change independently of
		// this descriptor's.
		intDesc.setAttable(new Hashtable<>(this.attable));
		return intDesc;
	}

	/**
	 * Serialization method.
	 */
	public String toGXL(int first)
	{
		if (this.data != null)
		{
			Integer data = (Integer) this.data;
			// The value is encoded from the primitive int, for example 42, rather than from its
			// string form.
			return GXLConverter.encodeValue(data.intValue(), first);
		}
		return "";
	}

	public IViewJ getView()
	{
		String text = "";
		
		// An unset value gives empty text; otherwise, for example, 42 is shown as "42".
		if (this.data != null)
			text = this.data.toString();
		
		integerview = new IntegerViewJ("Integer : ", text);
		return integerview;
		
	}

}

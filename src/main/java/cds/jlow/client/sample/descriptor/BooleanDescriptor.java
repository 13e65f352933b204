/*
 * Data descriptor holding an optional Boolean value and an attribute table, which can be cloned
 * and written as a GXL value. setData keeps only a Boolean or null, clone copies the value and the
 * attribute table, and toGXL emits nothing when no value is set.
 */
package cds.jlow.client.sample.descriptor;

import cds.jlow.client.codec.GXLConverter;
import cds.jlow.client.codec.GXLSerializable;
import cds.jlow.client.descriptor.AbstractDataDescriptor;

import java.util.Hashtable;

public class BooleanDescriptor extends AbstractDataDescriptor implements GXLSerializable
{

	public BooleanDescriptor(String idAtts)
	{
		super();
		this.data = null;
		this.idAtts = idAtts;
		this.attable = new Hashtable<>();
	}

	/**
	 * Set the data of this descriptor.
	 * @param obj : a boolean object.
	 */
	public void setData(Object obj)
	{
		// Objects of any other type are ignored and the previous value stays; for example,
		// setData("true") does not change data.
		if (obj instanceof Boolean)
			this.data = obj;
		if (obj == null)
			this.data = null;

	}

	/**
	 * Cloning method of this descriptor.
	 */
	public Object clone()
	{

		BooleanDescriptor boolDesc = new BooleanDescriptor(this.idAtts);

		boolDesc.setData(this.data);
		// A new Hashtable is built so that adding or removing entries on the clone does not touch
		// this descriptor's table.
		boolDesc.setAttable(new Hashtable<>(this.attable));
		return boolDesc;
	}

	/**
	 * Serialization method.
	 */
	public String toGXL(int first)
	{
		if (this.data != null)
		{
			String gxldata = ((Boolean) this.data).toString();
			// The value goes to GXLConverter as the text "true" or "false", with first passed
			// through unchanged.
			return GXLConverter.encodeValue(gxldata, first);
		}
		// An unset value yields an empty string.
		return "";
	}

}

package cds.jlow.client.view;

/**
 * A view that edits the value of a descriptor.
 */
public interface IViewJ {

	/**
	 * @return the value entered.
	 */
	public Object getValue();
}

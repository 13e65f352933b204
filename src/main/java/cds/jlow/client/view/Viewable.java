package cds.jlow.client.view;

/**
 * A descriptor that has a view to edit it.
 */
public interface Viewable {

	public IViewJ getView();
}

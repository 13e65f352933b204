package cds.jlow.client.descriptor;

/**
 * A registered descriptor and the key of its root: null for a descriptor put in by key.
 */
public class RegisteryNode {

	private IDescriptor descriptor;
	private String root;

	public RegisteryNode(IDescriptor descriptor, String root) {
		this.descriptor = descriptor;
		this.root = root;
	}

	public IDescriptor getDescriptor() {
		return descriptor;
	}

	public String getRoot() {
		return root;
	}
}

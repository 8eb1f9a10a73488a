/*
 * A Resources subclass that only subclasses can construct, and it passes null to the super
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public class ResourcesStub extends Resources {
	protected ResourcesStub() {
		super(null);
	}
}

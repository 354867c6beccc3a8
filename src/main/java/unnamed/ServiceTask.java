/*
 * Describes one data request: type selects the ResponseBuilder case, params carries its String
 * arguments by key, and name is only logged. The one-argument constructor leaves params null.
 */
package unnamed;

import java.util.Map;

public class ServiceTask {

	private int type;
	private Map params;
	private String name;

	public ServiceTask(int type) {
		this.type = type;
	}

	public ServiceTask(int type, Map params) {
		this.type = type;
		this.params = params;
	}

	public int getType() {
		return this.type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParams(Map params) {
		this.params = params;
	}

	public Map getParams() {
		return this.params;
	}

	public String getName() {
		return this.name;
	}
}

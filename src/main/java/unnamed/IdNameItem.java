/*
 * Pairs an integer id with a name and a position; position can be set but has no getter here.
 */
package unnamed;

public class IdNameItem {
	private int id;
	private String name;
	private int position;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	
	
}

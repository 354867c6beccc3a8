/*
 * Holds a named location point whose name can be read back, while the coordinates have setters
 * only.
 */
package unnamed;

public class CurrentLocationPoint {
	/**
	 * Null until setName.
	 */
	private String name;
	/**
	 * Both coordinates default to 0.0 until set.
	 */
	private double latitude;
	private double longitude;
	public String getName() {
		return name;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
}

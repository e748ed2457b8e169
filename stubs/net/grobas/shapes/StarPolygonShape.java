// Stand-in for the star shape of the PolygonImageView library, which no registry here serves,
// written from this app's one caller: a star whose inner corners lie at radiusScale of the outer
// radius, with straight edges, or edges bowed towards the middle when concave.
package net.grobas.shapes;

public class StarPolygonShape {

	public final float radiusScale;
	public final boolean concave;

	public StarPolygonShape(float radiusScale, boolean concave) {
		this.radiusScale = radiusScale;
		this.concave = concave;
	}
}

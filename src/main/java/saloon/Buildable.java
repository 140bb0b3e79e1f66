/*
 * Base for anything placed on a grid cell: a collision flag, a cost, and its own drawing.
 */
package saloon;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public abstract class Buildable 
{
	boolean collision;
	int cost;
	

	public abstract void draw(PlayPanel panel, Graphics g, Graphics2D g2, AffineTransform trans, int x, int y, int vakgrootte);
}

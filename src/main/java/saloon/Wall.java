/*
 * Defines a buildable tile that blocks movement, costs kostprijs, and draws the wall image scaled
 * to one grid cell.
 */
package saloon;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Wall extends Buildable {
	
	static int kostprijs = 50; //kostprijs van wall
	
	public Wall() {
		collision=true;
		cost=kostprijs;
	}
	@Override
	public void draw(PlayPanel panel, Graphics g, Graphics2D g2, AffineTransform trans, int x, int y, int grootte) {
		g.drawImage(Images.wallimg, x, y, grootte, grootte, panel);
	}

}

package saloon;

public class Grid {
	Buildable[] gebouwd;
	int breedte;
	int lengte;
	int enemypos;
	int saloonpos;
	
	public Grid (int r_breedte, int r_lengte) {
		this.breedte = r_breedte;
		this.lengte = r_lengte;
		this.gebouwd = new Buildable[breedte * lengte];
		for (int i=0; i<gebouwd.length; i++) {
			gebouwd[i] = null;
		}
		// Cells are stored row by row. The enemy starts at the first cell of the middle row and
		// the saloon is the last cell of that row. Example: breedte 10, lengte 7 gives enemypos 30
		// and saloonpos 39.
		this.enemypos = lengte/2 * breedte;
		this.saloonpos = (lengte/2+1) * breedte -1;
	}
	
	// Lijst met booleans om het Path Algoritme te laten werken
	public boolean[]  toBoolean() {
		boolean[] Collision = new boolean[breedte * lengte];
		for (int i=0; i<gebouwd.length; i++) {
			if (gebouwd[i]==null) {
				// Empty cells are passable.
				Collision[i] = false;
			}
			else {
				Collision[i] = gebouwd[i].collision;
			}
		}
		return Collision;	
	}
	
	public boolean isEmpty() {
		for (Buildable building : gebouwd) {
			if (building != null) return false;
		}
		return true;
	}
	
	// Deze methode mag enkel gebruikt worden als er op de positie iets gebouwd is
	public boolean collision(int positie) {
		return gebouwd[positie].collision;
	}
	
}

package saloon;

import java.util.ArrayList;
import java.util.List;

/**
 * Search state for the enemy path. The grid is row-major, so index = row * breedte + column; with
 * breedte 10, index 23 is row 2, column 3.
 */
public class Position {

	/**
	 * Static, so every Position shares one grid; building a Position from a new Grid replaces it
	 * for all existing instances.
	 */
	static boolean[] collision;

	// positie van enemy
	int enemypos;

	// positie van saloon
	int saloonpos;

	// aantal vakjes breedte
	int breedte;

	// aantal vakjes lengte
	int lengte;

	// definieer richting van beweging
	Direction move;

	// Mezelf van het vorige punt
	Position previous;

	/**
	 * @param raster
	 *            Grid-object met raster gescand vanaf de PlayPanel
	 */
	public Position(Grid raster) {
		// bepaal de positie van de enemy op deze Position
		enemypos = raster.enemypos;
		// array voor de collision van het gehele veld
		collision = raster.toBoolean();
		// aantal vakken in breedte en lengte
		breedte = raster.breedte;
		lengte = raster.lengte;
		// positie van de saloon in de grid
		saloonpos = raster.saloonpos;

	}

	/**
	 * @param state
	 *            Positie-object van een vorige Position
	 * @param move
	 *            Richting van beweging
	 * @param previous
	 *            Stateobject van vorige positie
	 */

	public Position(Position state, Direction move, Position previous) {
		this(state);
		this.move = move;
		this.previous = previous;
	}

	/**
	 * @param positie
	 *            bepaalt of dit grid-vakje een collision heeft
	 * @return collision Booleaan collistion bij positie
	 */

	public boolean collision(int positie) {
		// No bounds check here; can_move only passes indices it has already kept inside the grid.
		return collision[positie];
	}

	/**
	 * @param dir
	 *            Direction om te bewegen
	 * @return false als collision bestaat bij target, of als de targetpos buiten
	 *         de grid is
	 */
	public boolean can_move(Direction dir) {
		// switch om te kijken welke richting je op wilt bewegen
		switch (dir) {
		// bewegen naar rechts

		case RIGHT:
			// kijkt of je buiten de rechter-collisions bent
			if (enemypos % breedte >= breedte - 1) {
				// Last column is breedte - 1; with breedte 10, index 19 gives 19 % 10 = 9, so it
				// cannot move right.
				return false;
			}
			// retourneert alle vrije collisions door ze te negeren
			else
				return !collision(enemypos + 1);
			// bewegen naar boven

		case UP:
			// kijkt of je buiten de bovenste collisions bent
			if (enemypos < breedte) {
				return false;
			}
			// retourneert alle vrije collisions door ze te negeren
			else
				return !collision(enemypos - breedte);
		// bewegen naar links
		case LEFT:
			// kijkt of je buiten de linker-collisions bent
			if (enemypos % breedte <= 0) {
				return false;
			}
			// retourneert alle vrije collisions door ze te negeren
			else
				return !collision(enemypos - 1);
		// bewegen naar beneden
		case DOWN:
			// kijkt of je buiten de onderste collisions bent
			if (enemypos >= breedte * (lengte - 1)) {
				// The last row starts at breedte * (lengte - 1); with breedte 10 and lengte 8,
				// indices 70..79 cannot move down.
				return false;
			}
			// retourneert alle vrije collisions door ze te negeren
			else
				return !collision(enemypos + breedte);
		// in het geval er geen richting is gegeven
		default:
			// Any other direction is always allowed, and move() leaves enemypos unchanged for it.
			return true;
		}
	};

	/**
	 *
	 * returnt de mogelijke bewegingen vanaf een state
	 *
	 */
	public List<Direction> moveset() {
		// maak een arraylist van de richtingen
		List<Direction> mogelijkheden = new ArrayList<>();
		// doorloop de richtingen om de geldigheid daarvan te kunnen bepalen
		for (int i = 0; i < Direction.arr.length; i++) {
			// voeg een richting toe als het kan
			if (can_move(Direction.arr[i])) {
				mogelijkheden.add(Direction.arr[i]);
			}
		}
		return mogelijkheden;
	}
	
	/**
	 * check of deze positie een oplossing is van saloonpos==enemypos
	 * @return boolean die bepaald of saloonpos en enemypos op id zijn
	 */

	public boolean solved() {
		// analyzeer de posities
		if (saloonpos == enemypos) {
			return true;
		} else
			return false;
	}
	
	/**
	 * mogelijkheid om daadwerkelijk een beweging uit te voeren
	 * @param dir wat voor richting er wordt bewogen
	 */

	public void move(Direction dir) {
		// switch voor "bewegingsalgoritme"
		switch (dir) {
		// bewegen naar rechts
		case RIGHT:
			enemypos++;
			break;
		// bewegen omhoog
		case UP:
			enemypos -= breedte;
			break;
		// bewegen naar links
		case LEFT:
			enemypos--;
			break;
		// bewegen naar beneden
		case DOWN:
			enemypos += breedte;
		}
	}
	
	
	/**
	 * @param other andere positie
	 * returnt true als de positie gelijk is
	 */

	
	public boolean equals(Position other) {
		// Compares enemypos only. This overloads rather than overrides Object.equals, so
		// List.contains and similar calls still use identity.
		if (enemypos == other.enemypos) {
			return true;
		} else
			return false;
	}
	
	/**
	 * @param copy copieert een gegeven Position
	 */

	public Position(Position copy) {
		enemypos = copy.enemypos;
		breedte = copy.breedte;
		lengte = copy.lengte;
		saloonpos = copy.saloonpos;
	}

	
	/**
	 * returnt een nieuwe instantie van zichzelf
	 * @return deepclone cloned object van zichzelf
	 */

	public Position copyme() {
		return new Position(this);
	}
	
	/**
	 * Lijst met buren van de Position
	 * @return lijst met states
	 */

	public List<Position> neighborset() {
		List<Position> list = new ArrayList<>();
		for (Direction dir : moveset()) {
			// The step is applied to a copy so this state stays unchanged. The wrapper records the
			// direction and this as previous, so a path can be walked back.
			Position neighbor = copyme();
			neighbor.move(dir);
			list.add(new Position(neighbor, dir, this));
		}
		return list;
	}

}

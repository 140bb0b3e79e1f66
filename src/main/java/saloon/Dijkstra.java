package saloon;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * Finds a shortest route for the enemy as a list of moves from the start to the saloon.
 */
public class Dijkstra {

	public Dijkstra() {
	}
	
	/**
	 * Every move costs the same, so a FIFO queue makes this a breadth-first search. The first
	 * solved position polled is therefore a shortest path. Returns null when the saloon is
	 * unreachable.
	 */
	public List<Direction> solve(Grid raster) {
		Queue<Position> openset = new ArrayDeque<Position>();
		Set<Integer> closedset = new HashSet<Integer>();
		
		Position startpos = new Position(raster);
		openset.add(startpos);
		
		while (!openset.isEmpty()) {
			// In de opensset zijn alle posities die bereikt kunnen worden
			Position current = openset.poll();
			// The same cell can be queued more than once before it is closed, so duplicates are
			// skipped here instead of on insert.
			if (closedset.contains(current.enemypos)) {
				continue;
			}
			if (current.solved()) {
				List<Direction> list = new ArrayList<Direction>();

				// Als we de saloon hebben bereikt
				// moeten we het pad maken en returnen
				while (current.move != null) {
					// Inserting at the front reverses the back-walk, so the list runs from start
					// to goal.
					list.add(0, current.move);
					current = current.previous;
				}
				return list;
			}
			// Anders moet de positie a: in de closedset komen zodat ze niet nog eens wordt bezocht
			// en b: moeten we alle neighbour posities toevoegen aan de openset
			closedset.add(current.enemypos);
			for (Position neighbour : current.neighborset()) {
				openset.add(neighbour);
			}
		}
		// als we de saloon niet bereiken is er geen oplossing
		return null;
	}
}

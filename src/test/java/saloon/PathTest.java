/*
 * Checks the Dijkstra solver on a 22 by 13 grid. An empty field gives 21 steps right, a wall with
 * one gap gives a route that Position can replay, and a full column of wall gives null. At the
 * corners, moveset only offers moves that stay on the field.
 */
package saloon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

// Dijkstra, Position en Grid: het pad van de spawn naar de saloon
class PathTest {

	Grid raster = new Grid(22, 13);

	@Test
	void emptyFieldGoesStraightRight() {
		assertEquals(Collections.nCopies(21, Direction.RIGHT), new Dijkstra().solve(raster));
	}

	@Test
	void pathGoesThroughTheGapInAWall() {
		for (int j = 1; j < 13; j++) raster.gebouwd[j * 22 + 10] = new Wall(); // enkel rij 0 is vrij
		List<Direction> pad = new Dijkstra().solve(raster);
		// The gap is in row 0, so the path goes 6 rows up, 21 columns across and 6 rows down.
		assertEquals(21 + 6 + 6, pad.size());
		Position positie = new Position(raster);
		for (Direction dir : pad) {
			assertTrue(positie.can_move(dir), "door een wall of buiten het veld");
			positie.move(dir);
		}
		// Replaying the path checks every move for legality, one step at a time.
		assertTrue(positie.solved());
	}

	@Test
	void noPathWhenTheSaloonIsCutOff() {
		for (int j = 0; j < 13; j++) raster.gebouwd[j * 22 + 10] = new Wall();
		assertNull(new Dijkstra().solve(raster));
	}

	@Test
	void noMovePastTheEdges() {
		raster.enemypos = 21; // rechtsboven
		// The moves must come back in this order.
		assertEquals(List.of(Direction.LEFT, Direction.DOWN), new Position(raster).moveset());
		raster.enemypos = 12 * 22; // linksonder
		assertEquals(List.of(Direction.RIGHT, Direction.UP), new Position(raster).moveset());
	}
}

/*
 * Checks that writeHighscore inserts a name:score entry into a descending ten-entry list, below
 * any equal score, and pushes the last entry out. A score that only ties the tenth leaves the list
 * unchanged.
 */
package saloon;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HighScoresTest {

	String[] lijst() {
		String[] highscores = new String[10];
		for (int i = 0; i < 10; i++) highscores[i] = "p" + i + ":" + (100 - 10 * i); // 100, 90, ... 10
		return highscores;
	}

	@Test
	void scoreTakesItsPlaceInTheTopTen() throws Exception {
		String[] highscores = lijst();
		HighScores.writeHighscore("beter", highscores, 55);
		assertEquals("p4:60", highscores[4]);
		assertEquals("beter:55", highscores[5]);
		assertEquals("p8:20", highscores[9]); // de laatste valt weg

		highscores = lijst();
		HighScores.writeHighscore("gelijk", highscores, 50);
		assertEquals("p5:50", highscores[5]);
		assertEquals("gelijk:50", highscores[6]);
		// The file that was written must read back as the same array.
		assertArrayEquals(highscores, HighScores.getHighscoreFile());

		highscores = lijst();
		HighScores.writeHighscore("laag", highscores, 10);
		assertArrayEquals(lijst(), highscores);
	}
}

/*
 * Drives the game through the paths a player uses: main, the applet, menu buttons, key presses and
 * menu items. It then checks money, health, wave count, paths and the highscore file. Private
 * fields are read and set by reflection through waarde and zet. Waves do not run on the Swing
 * timer: startWave presses S and stops spelTimer, then frames calls actionPerformed directly until
 * Start Wave is enabled again. Several tests read or write highscores.txt in the working
 * directory, so they share that file.
 */
package saloon;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

// Een test per job van ../shared/jobs.md, langs de weg die het spel zelf neemt
class JobsTest {

	// private velden van het spel lezen en zetten
	static Object waarde(Object o, String naam) throws Exception {
		// getDeclaredField only finds fields declared in the object's own runtime class, not
		// inherited ones.
		Field f = o.getClass().getDeclaredField(naam);
		// The fields are private; without this, get and set throw IllegalAccessException.
		f.setAccessible(true);
		return f.get(o);
	}

	static void zet(Object o, String naam, Object waarde) throws Exception {
		Field f = o.getClass().getDeclaredField(naam);
		f.setAccessible(true);
		// For an int field, a boxed Integer is unwrapped by Field.set.
		f.set(o, waarde);
	}

	static JButton knop(Component paneel, String tekst) {
		// Only the panel's direct children are searched, not nested containers.
		for (Component c : ((Container) paneel).getComponents()) {
			if (c instanceof JButton && ((JButton) c).getText().equals(tekst)) return (JButton) c;
		}
		throw new AssertionError("geen knop " + tekst);
	}

	static void toets(PlayPanel play, int code, int modifiers) {
		// Calls the listener directly, so focus and the event queue play no part; no key char is
		// supplied.
		play.keyPressed(new KeyEvent(play, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
	}

	static void geld(PlayPanel play, int keer) {
		// Each Ctrl+M adds 1000: fourteen presses take 1500 to 15500, and one press gives 2500.
		for (int i = 0; i < keer; i++) toets(play, KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK);
	}

	static PlayPanel nieuwSpel() {
		return new PlayPanel(new SaloonDefenders());
	}

	// start de wave met S; de test laat de frames daarna zelf lopen
	static Timer startWave(PlayPanel play) throws Exception {
		toets(play, KeyEvent.VK_S, 0);
		// Stopping the timer right after the wave starts keeps the Swing thread from running
		// frames alongside the test.
		Timer timer = (Timer) waarde(play, "spelTimer");
		timer.stop();
		return timer;
	}

	static void frames(PlayPanel play, Timer timer, int aantal) {
		ActionEvent frame = new ActionEvent(timer, ActionEvent.ACTION_PERFORMED, null);
		// Start Wave being enabled again marks the end of a wave and ends the loop early; with a
		// count of 1 at most one frame runs.
		for (int i = 0; i < aantal && !knop(play, "Start Wave").isEnabled(); i++) play.actionPerformed(frame);
	}

	// een hele wave, tot de knoppen terug staan
	static void speelWave(PlayPanel play) throws Exception {
		// 100000 frames is only an upper bound; the assert below fails if the wave is still
		// running.
		frames(play, startWave(play), 100000);
		assertTrue(knop(play, "Start Wave").isEnabled(), "wave niet gedaan");
	}

	@Test
	void startProgram() throws Exception {
		// Removing the file first lets main create it anew, which the test expects to hold ten
		// Player:0 lines.
		new File("highscores.txt").delete();
		SaloonDefenders.main(new String[0]);
		// The window is found by title among the visible frames; get throws if none is showing.
		Frame window = Arrays.stream(Frame.getFrames()).filter(f -> f.isVisible() && "Saloon Defenders".equals(f.getTitle())).findFirst().get();
		assertEquals(new Dimension(1300, 679), window.getSize());
		assertTrue(((JFrame) window).getContentPane().getComponent(0) instanceof MenuPanel);
		assertEquals(Collections.nCopies(10, "Player:0"), Files.readAllLines(Path.of("highscores.txt")));
		window.dispose();
	}

	@Test
	void startAsApplet() {
		SaloonDefendersApplet applet = new SaloonDefendersApplet();
		applet.init();
		// The applet's content pane is itself a SaloonDefenders, whose first child is the menu.
		assertTrue(((SaloonDefenders) applet.getContentPane()).getComponent(0) instanceof MenuPanel);
	}

	@Test
	void menu() {
		SaloonDefenders main = new SaloonDefenders();
		knop(main.getComponent(0), "Play").doClick();
		assertTrue(main.getComponent(0) instanceof PlayPanel);
		main.switchPanel();
		knop(main.getComponent(0), "High Scores").doClick();
		assertTrue(main.getComponent(0) instanceof HighScorePanel);
	}

	@Test
	void highScores() throws Exception {
		Files.write(Path.of("highscores.txt"), List.of("a:9", "b:8", "c:7", "d:6", "e:5", "f:4", "g:3", "h:2", "i:1", "j:0"));
		SaloonDefenders main = new SaloonDefenders();
		main.switchPanel(new HighScorePanel(main));
		String lijst = ((HighScorePanel) main.getComponent(0)).highscoreArea.getText();
		// Each entry is its rank, a dot, three spaces and name:score, and the text starts with a
		// newline.
		assertEquals("\n1.   a:9\n2.   b:8\n3.   c:7\n4.   d:6\n5.   e:5\n6.   f:4\n7.   g:3\n8.   h:2\n9.   i:1\n10.   j:0\n", lijst);
		knop(main.getComponent(0), "Back").doClick();
		assertTrue(main.getComponent(0) instanceof MenuPanel);
	}

	@Test
	void buildWall() throws Exception {
		PlayPanel play = nieuwSpel();
		// Cells are indexed as row * 22 + column, so this is row 6, column 5.
		play.pos = 6 * 22 + 5; // op het rechte pad naar de saloon
		play.wall.doClick();
		assertTrue(play.raster.gebouwd[play.pos] instanceof Wall);
		// Starting from 1500, the wall costs 50.
		assertEquals(1450, waarde(play, "money"));
		// The wall forces a detour, so the path is longer than the 21 steps of an empty field.
		assertEquals(23 + 3, play.enemypath.size()); // 2 stappen om de wall heen
	}

	@Test
	void buildTurret() throws Exception {
		PlayPanel play = nieuwSpel();
		geld(play, 14);
		JMenuItem[] items = { play.SaloonDefender, play.HeavyGunner, play.GreatDestroyer, play.BoomBox };
		for (int i = 0; i < items.length; i++) {
			play.pos = i;
			// A turret goes on a wall in the selected cell; placing the wall directly charges no
			// wall cost.
			play.raster.gebouwd[i] = new Wall();
			items[i].doClick();
			// The menu items are in the same order as TurretType.values().
			assertEquals(TurretType.name(TurretType.values()[i]), ((Turret) play.raster.gebouwd[i]).name);
		}
		// Turret prices in that order: 750, 1500, 5000 and 7500.
		assertEquals(15500 - 750 - 1500 - 5000 - 7500, waarde(play, "money"));
	}

	// turret op een wall in vak 0
	static Turret bouw(PlayPanel play, JMenuItem item) {
		play.pos = 0;
		play.raster.gebouwd[0] = new Wall();
		item.doClick();
		return (Turret) play.raster.gebouwd[0];
	}

	@Test
	void upgradeTurret() throws Exception {
		PlayPanel play = nieuwSpel();
		Turret turret = bouw(play, play.SaloonDefender);
		// updatePopUp fills the upgrade buttons from the turret's levels; 225 is 30% of the 750
		// price.
		play.updatePopUp(turret);
		assertEquals("Upgrade Range; cost: 225$", play.rangeupgrade.getText());
		play.rangeupgrade.doClick();
		assertEquals(1, turret.rangelvl);
		assertEquals(262, turret.range);
		assertEquals(1500 - 750 - 225, waarde(play, "money"));
	}

	@Test
	void sell() throws Exception {
		PlayPanel play = nieuwSpel();
		Turret turret = bouw(play, play.SaloonDefender);
		play.updatePopUp(turret);
		play.damageupgrade.doClick();
		play.sell(turret);
		// 750 plus 225 is 975 invested; 75% of that is 731.25, and 731 is paid back.
		assertEquals(1500 - 750 - 225 + 731, waarde(play, "money")); // 75 % van 975
	}

	@Test
	void playWave() throws Exception {
		PlayPanel play = nieuwSpel();
		geld(play, 4);
		// Row 5, column 10, directly above the path on row 6.
		play.pos = 5 * 22 + 10; // net boven het pad
		play.wall.doClick();
		// From 5500, the wall (50) and the GreatDestroyer (5000) leave 450.
		play.GreatDestroyer.doClick();
		speelWave(play);
		assertEquals(1, waarde(play, "wavecounter"));
		assertEquals(100, waarde(play, "saloonhealth"));
		// The wave gives six Normal kills at 20 each plus a 250 bonus; health stays 100, so the
		// turret killed all six.
		assertEquals(5500 - 50 - 5000 + 6 * 20 + 250, waarde(play, "money")); // 6 Normals + bonus
		assertFalse(knop(play, "Pause/Resume").isEnabled());
		assertFalse(knop(play, "Speedup").isEnabled());
	}

	@Test
	void pauseAndSpeed() throws Exception {
		PlayPanel play = nieuwSpel();
		toets(play, KeyEvent.VK_S, 0);
		Timer timer = (Timer) waarde(play, "spelTimer");
		// Space switches the timer delay between 33 and 11 ms, three times as fast.
		toets(play, KeyEvent.VK_SPACE, 0);
		assertEquals(11, timer.getDelay());
		toets(play, KeyEvent.VK_SPACE, 0);
		assertEquals(33, timer.getDelay());
		// The button and the P key both toggle the timer.
		knop(play, "Pause/Resume").doClick();
		assertFalse(timer.isRunning());
		toets(play, KeyEvent.VK_P, 0);
		assertTrue(timer.isRunning());
		// Stopped here so the timer does not keep firing after the test.
		timer.stop();
	}

	@Test
	void cheatKeys() throws Exception {
		PlayPanel play = nieuwSpel();
		zet(play, "saloonhealth", 40);
		// Ctrl+H sets saloon health back to 100 and Ctrl+W raises the wave counter to 1.
		toets(play, KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK);
		toets(play, KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK);
		toets(play, KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK);
		assertEquals(100, waarde(play, "saloonhealth"));
		assertEquals(1, waarde(play, "wavecounter"));
		assertEquals(2500, waarde(play, "money"));
	}

	@Test
	void gameOverHighScore() throws Exception {
		// Resets the file: afterwards it holds ten Player:0 lines, as the asserts below expect.
		HighScores.writeHighscore(null, new String[10], 0);
		HighScores.writeHighscore("Alex", HighScores.getHighscoreFile(), 3);
		List<String> lijst = Files.readAllLines(Path.of("highscores.txt"));
		assertEquals("Alex:3", lijst.get(0));
		assertEquals(Collections.nCopies(9, "Player:0"), lijst.subList(1, 10));

		// een naam met ':' mag de volgende scores niet tegenhouden
		HighScores.writeHighscore("a:b", HighScores.getHighscoreFile(), 2);
		HighScores.writeHighscore("Robin", HighScores.getHighscoreFile(), 1);
		// The colon in a name is written as is, and later scores must still get their place.
		assertEquals(List.of("Alex:3", "a:b:2", "Robin:1"), Files.readAllLines(Path.of("highscores.txt")).subList(0, 3));
	}

	@Test
	void backToMenu() {
		SaloonDefenders main = new SaloonDefenders();
		main.switchPanel(new PlayPanel(main));
		main.switchPanel();
		assertTrue(main.getComponent(0) instanceof MenuPanel);
		// The old PlayPanel must be gone, so the menu is the only child.
		assertEquals(1, main.getComponentCount());
	}

	@Test
	void sounds() {
		for (String sfx : List.of("PopUp", "bouw_wall", "bouw_turret", "upgrade_turret", "CashIn", "SDsound", "HGsound", "GDsound", "BBsound", "saloon_damage_1", "saloon_damage_2", "saloon_damage_3")) {
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			PrintStream stderr = System.err;
			// playSound prints any exception to System.err, so capturing stderr shows whether a
			// sound failed.
			System.setErr(new PrintStream(err));
			try {
				Sound.playSound("sfx/" + sfx + ".wav");
			} finally {
				// Restored in finally so a failed call never leaves stderr redirected for later
				// tests.
				System.setErr(stderr);
			}
			// zonder geluidskaart mag enkel de lijn ontbreken, nooit het bestand
			String uit = err.toString();
			// Only a missing or unavailable audio line is accepted; any other output, such as a
			// resource that cannot be loaded, fails with the captured text.
			assertTrue(uit.isEmpty() || uit.startsWith("java.lang.IllegalArgumentException: No line matching")
					|| uit.startsWith("javax.sound.sampled.LineUnavailableException"), sfx + ": " + uit);
		}
	}
}

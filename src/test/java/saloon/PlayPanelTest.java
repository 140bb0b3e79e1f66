/*
 * Covers PlayPanel rules beyond JobsTest: upgrade prices and their cap, wave makeup, saloon damage
 * and kill rewards. It reuses the JobsTest helpers through the static import and puts enemies
 * straight into the private spawn and enemy lists.
 */
package saloon;

import static org.junit.jupiter.api.Assertions.*;
import static saloon.JobsTest.*;

import java.util.List;

import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class PlayPanelTest {

	@Test
	void upgradeCostByLevelAndMaximumAtThree() throws Exception {
		PlayPanel play = nieuwSpel();
		geld(play, 3);
		Turret turret = bouw(play, play.HeavyGunner);
		// Each level costs 15% of the 1500 price more than the level before.
		for (int kost : new int[] { 450, 675, 900 }) { // 30, 45, 60 % van 1500
			play.updatePopUp(turret);
			assertEquals("Upgrade Damage; cost: " + kost + "$", play.damageupgrade.getText());
			play.damageupgrade.doClick();
		}
		// 450 + 675 + 900 = 2025 is spent on three levels.
		assertEquals(4500 - 1500 - 2025, waarde(play, "money"));
		play.updatePopUp(turret);
		assertEquals("Maximum Damage Reached", play.damageupgrade.getText());
		// A click past level 3 changes neither the level, the damage nor the money.
		play.damageupgrade.doClick();
		assertEquals(3, turret.damagelvl);
		// 7 base damage plus 15 gained over the three levels.
		assertEquals(7 + 15, turret.damage);
		assertEquals(4500 - 1500 - 2025, waarde(play, "money"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void wavemakerAtAnEarlyAndALateWave() throws Exception {
		PlayPanel play = nieuwSpel();
		List<Enemy> spawnlist = (List<Enemy>) waarde(play, "spawnlist");
		play.wavemaker(1);
		assertEquals(6, spawnlist.stream().filter(e -> e.name == "Normal").count());
		assertEquals(6, spawnlist.size());

		spawnlist.clear();
		play.wavemaker(12);
		// Wave 12 holds 17 Normal, Light or Heavy enemies, 4 Tanks and 2 Bosses.
		assertEquals(17, spawnlist.stream().filter(e -> List.of("Normal", "Light", "Heavy").contains(e.name)).count());
		assertEquals(4, spawnlist.stream().filter(e -> e.name == "Tank").count());
		assertEquals(2, spawnlist.stream().filter(e -> e.name == "Boss").count());
		assertEquals(23, spawnlist.size());
		// At 30 frames per second, a spawndelay of 20 frames is 1.5 enemies per second.
		assertEquals(20, waarde(play, "spawndelay")); // 1.5 enemies per seconde
	}

	@Test
	void enemiesAtTheSaloonCostItsHealthAndTheBonus() throws Exception {
		PlayPanel play = nieuwSpel();
		speelWave(play);
		// With no turrets all six Normals reach the saloon for 6 health each; money stays 1500, so
		// this wave pays no bonus.
		assertEquals(100 - 6 * 6, waarde(play, "saloonhealth"));
		assertEquals(1500, waarde(play, "money"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aKillAtTheEndOfThePathPaysAndSparesTheSaloon() throws Exception {
		PlayPanel play = nieuwSpel();
		play.pos = 5 * 22 + 21; // boven de saloon
		play.wall.doClick();
		play.SaloonDefender.doClick(); // 10 damage
		Timer timer = startWave(play);
		((List<Enemy>) waarde(play, "spawnlist")).clear();
		Enemy enemy = new Enemy(EnemyType.Normal);
		enemy.health = 10;
		// teller equal to the path length puts the enemy at its last step; xpos is moved 50 pixels
		// per step to match.
		enemy.teller = play.enemypath.size(); // staat aan het eind van zijn pad
		enemy.xpos = enemy.xpos_temp = enemy.xpos + enemy.teller * 50;
		((List<Enemy>) waarde(play, "enemylist")).add(enemy);
		frames(play, timer, 1);
		assertEquals(100, waarde(play, "saloonhealth"));
		// 1500 minus 50 for the wall and 750 for the turret, plus 20 for the kill; health stays
		// 100.
		assertEquals(1500 - 50 - 750 + 20, waarde(play, "money"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void twoKillsInOneFramePayTwoRewards() throws Exception {
		PlayPanel play = nieuwSpel();
		Timer timer = startWave(play);
		((List<Enemy>) waarde(play, "spawnlist")).clear();
		List<Enemy> enemylist = (List<Enemy>) waarde(play, "enemylist");
		Enemy eerste = new Enemy(EnemyType.Normal), tweede = new Enemy(EnemyType.Normal);
		eerste.health = 0;
		tweede.health = 0;
		enemylist.addAll(List.of(eerste, tweede, new Enemy(EnemyType.Tank)));
		frames(play, timer, 1);
		// Both dead Normals pay 20 each in the same frame; the next frame pays nothing more and
		// only the Tank is left.
		assertEquals(1540, waarde(play, "money"));
		frames(play, timer, 1);
		assertEquals(1540, waarde(play, "money"));
		assertEquals(1, enemylist.size());
	}
}

/*
 * Tests Turret range, targeting and cooldown, and Enemy speed. It uses Tanks placed by their
 * centre around a turret at 0,0. checkInRange adds or drops an enemy, and doDamage fires at the
 * enemies in range.
 */
package saloon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

// Turret en Enemy: bereik, doelwit, cooldown, snelheid
class TurretTest {

	// enemy met zijn midden op (x, y)
	Enemy enemy(int x, int y) {
		Enemy enemy = new Enemy(EnemyType.Tank);
		// enemymidden_correctie shifts xpos and ypos so the enemy's centre lands on x, y.
		enemy.xpos = x - Enemy.enemymidden_correctie;
		enemy.ypos = y - Enemy.enemymidden_correctie;
		return enemy;
	}

	@Test
	void rangeIsAHalfRangeRadius() {
		Turret turret = new Turret(TurretType.SaloonDefender); // range 250
		// At 125 pixels, half of the 250 range, the enemy is in range; one pixel further it is
		// out.
		Enemy enemy = enemy(125, 0);
		turret.checkInRange(enemy, 0, 0);
		assertEquals(List.of(enemy), turret.enemies_in_range);
		enemy.xpos++;
		turret.checkInRange(enemy, 0, 0);
		assertTrue(turret.enemies_in_range.isEmpty());
	}

	@Test
	void singleTargetHitsOneAndThePulseHitsAll() {
		for (TurretType type : List.of(TurretType.SaloonDefender, TurretType.BoomBox)) {
			Turret turret = new Turret(type);
			Enemy eerste = enemy(10, 0), tweede = enemy(20, 0);
			turret.checkInRange(eerste, 0, 0);
			turret.checkInRange(tweede, 0, 0);
			turret.doDamage();
			// A Tank starts with 150 health.
			assertEquals(150 - turret.damage, eerste.health);
			// A single-target turret hits only the first enemy in range; BoomBox hits both.
			assertEquals(turret.singletarget ? 150 : 150 - turret.damage, tweede.health);
		}
	}

	@Test
	void cooldownBetweenShotsAndDeadEnemiesDropped() {
		Turret turret = new Turret(TurretType.HeavyGunner); // 7 damage, firedelay 8
		Enemy eerste = enemy(10, 0), tweede = enemy(20, 0);
		turret.checkInRange(eerste, 0, 0);
		turret.checkInRange(tweede, 0, 0);
		// Ten calls: a shot on the first, 8 frames of cooldown, then a shot on the tenth, for 14
		// damage in total.
		for (int frame = 0; frame <= 9; frame++) turret.doDamage(); // schot, 8 frames wachten, schot
		assertEquals(150 - 14, eerste.health);

		eerste.health = 0;
		turret.doDamage();
		// On the next doDamage a dead enemy is dropped from enemies_in_range.
		assertEquals(List.of(tweede), turret.enemies_in_range);

		tweede.xpos = 1000;
		turret.checkInRange(tweede, 0, 0);
		turret.doDamage();
		assertEquals(0, turret.cooldown); // niemand in range: klaar om te schieten
	}

	@Test
	void enemySpeedInPixelsPerFrameAndNeverZero() {
		// Integer division: 5 * 50 / 30 is 8.33, stored as 8.
		assertEquals(8, new Enemy(EnemyType.Normal).speed); // 5 vakjes/s * 50 / 30 frames
		// Even with these small values the enemy must still move 1 pixel per frame.
		assertEquals(1, new Enemy("traag", 1, 0, 10, 10, 1).speed);
	}
}

package saloon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

public class Turret extends Buildable {

	int damage;					// aantal schade per schot
	/**
	 * Range acts as a diameter: checkInRange tests distance against range / 2, and drawRange draws
	 * a circle range pixels wide.
	 */
	int range;					// range-left-right
	int firedelay;				// vertraging tussen het schieten
	String name;				// Naam van de Turret
	int damagelvl;				// Upgradelevel voor damage
	int rangelvl;				// Upgradelevel voor range
	int fireratelvl = 0;		// Upgradelevel voor firerate

	/**
	 * Order matters: index 0 is the single target and the one the turret aims at.
	 */
	ArrayList<Enemy> enemies_in_range = new ArrayList<Enemy>();
							// ArrayList met pointers naar alle Enemy's in range van turret

	boolean singletarget; 	// Bool om onderscheid te maken tussen single target en AoE (bvb bomtoren)
	int cooldown = 0;		// variabele om de cooldown van de turret bij te houden
	double angle = 0;       // hoek waarin de Turret is gericht


	public Turret(String name, int cost, int damage, int range, int firedelay, boolean singletarget) {
		// Constructor voor turret-object met alle meegegeven waarden
		this.collision = true;
		this.name = name;
		this.cost = cost;
		this.damage = damage;
		this.range = range;
		this.firedelay = firedelay;
		this.singletarget = singletarget;
	}

	/**
	 * An unmatched type leaves damage, range and firedelay at 0.
	 */
	public Turret(TurretType turret) {
		// Constructor voor turret-object met alle waarden standaard gegeven aan turret type
		this.collision = true;
		this.name = TurretType.name(turret);
		this.cost = TurretType.cost(turret);

		// Bepaal de statistieken van de gegeven turret
		if (turret == TurretType.SaloonDefender) {
			damage = 10;
			range = 250;
			firedelay = 20;
			singletarget = true;
		} else if (turret == TurretType.HeavyGunner) {
			damage = 7;
			range = 200;
			firedelay = 8;
			singletarget = true;
		} else if (turret == TurretType.GreatDestroyer) {
			damage = 15;
			range = 300;
			firedelay = 30;
			singletarget = true;
		} else if (turret ==  TurretType.BoomBox) {
			damage = 5;
			range = 200;
			firedelay = 25;
			singletarget = false;
		}

	}

	public double CalculateAngle(int x1, int y1, int x2, int y2){
		// Radians of the vector from (x2,y2) to (x1,y1), i.e. from the enemy centre toward the
		// turret centre, in screen coordinates with y pointing down.
		return Math.atan2( y1 - y2, x1 - x2 );
	}

	/**
	 * With nothing in range the last angle is kept, so the turret holds its heading.
	 */
	public double TurretAngle(int x, int y, int grootte){
		if (!enemies_in_range.isEmpty()) {
			this.angle = CalculateAngle(x + (grootte/2), y + (grootte/2), enemies_in_range.get(0).xpos + Enemy.enemymidden_correctie, enemies_in_range.get(0).ypos + Enemy.enemymidden_correctie);
		}
		return angle;
	}

	@Override
	public void draw(PlayPanel panel, Graphics g, Graphics2D g2, AffineTransform trans, int x, int y, int grootte) {

		// stap 1, maak de het veld zwart (als collision)
		g.drawImage(Images.wallimg, x, y, grootte, grootte, panel); // turret background

		//es wort time voor magie... Genereer juiste hoek van turret adhv positie van de eerste enemy die er in range is
		double angle = TurretAngle(x, y, grootte);
		// Overwrites any earlier transform with a pure translation to the cell, then rotates about
		// the cell centre.
		trans.setTransform(1, 0, 0, 1, x, y);
		trans.rotate(angle, grootte / 2, grootte / 2);

		// TOREN TYPE "SAAAAAALLOOOOONNNN DDDDDDDEEEEEEEEEEFEEEEENNNNNDERRRRRSSSS"
		if (name == TurretType.name(TurretType.SaloonDefender)) {
			// Teken de juiste afbeelding op de juiste positie op de grid
			g2.drawImage(Images.SDimg, trans, panel);

		// TOREN TYPE "DAAAAAA HHHHHEEEEEEAAAAAAVVVEEEE GGGGGGUNNNNNNNEEEEEEERRRRR
		} else if (name == TurretType.name(TurretType.HeavyGunner)) {
			// Teken de juiste afbeelding op de juiste positie op de grid
			g2.drawImage(Images.HGimg, trans, panel);

		// TOREN TYPE "OOOOUUUUHHHH IT'S LE GREEEAAATTTTT DDDDEEEEESSSTROYER <333"
		} else if (name == TurretType.name(TurretType.GreatDestroyer)) {
			// Teken de juiste afbeelding op de juiste positie op de grid
			g2.drawImage(Images.GDimg, trans, panel);

		//TOREN TYPE "IT'S LETTING FUNNDOOORR THE BOOM BOOOMMMMM....end up in the boot in the end..."
		} else if (name == TurretType.name(TurretType.BoomBox)) {
			// Teken de juiste afbeelding op de juiste positie op de grid
			g.drawImage(Images.BBimg, x, y, grootte, grootte, panel);

		// ERROR
		} else {
			// Teken een groene blok op de plek van de turret zodat je een fout kan zien (denk aan BUG...)
			g.setColor(Color.GREEN);
			g.fillRect(x, y, grootte, grootte);
		}
		// Undoes the rotation so trans ends as a translation to (x, y).
		trans.rotate(-angle, grootte / 2, grootte / 2);
	}

	public void drawRange(Graphics2D g2, int x, int y, int grootte) {
		// Stel de dikte van de lijn in op 2
		g2.setStroke(new BasicStroke(2));

		// Stel de kleur van de lijn (rood, alpha:25%)
		g2.setColor(new Color(1f, 0f, 0f, .25f));

		// Tekent een cirkel met centrum op de turret
		g2.drawOval(x + grootte/2 - range/2, y + grootte/2 - range/2, range, range);

		// Reset de dikte van de lijn
		g2.setStroke(new BasicStroke(1));
	}

	public void drawFire(Graphics2D g2, int x, int y, int grootte) {
		int LaserX1 = x + grootte/2;
		int LaserY1 = y + grootte/2;

		int PulseMiddenX = LaserX1 - range/2;
		int PulseMiddenY = LaserY1 - range/2;

		g2.setStroke(new BasicStroke(2));
		g2.setColor(Color.RED);

		// Draws on the shot's call (cooldown just set to firedelay) or while ready at 0, depending
		// on whether doDamage ran first.
		if (!this.enemies_in_range.isEmpty() && (this.cooldown == this.firedelay || this.cooldown == 0)) {
			// Teken laser in geval dat het een singletarget toren is
			if (this.singletarget) {
				g2.drawLine(LaserX1, LaserY1, this.enemies_in_range.get(0).xpos + Enemy.enemymidden_correctie, this.enemies_in_range.get(0).ypos + Enemy.enemymidden_correctie);

			// Teken een "pulse" in geval dat het om een AoE turret gaat
			} else {
				g2.setColor(new Color(1f, 0f, 0f, .25f));
				g2.fillOval(PulseMiddenX, PulseMiddenY, this.range, this.range);
				g2.setColor(Color.RED);
			}

			// Bij wijze van extra: haal alle dode enemies uit enemies_in_range
			this.removeDead();
		}


		// Reset dikte van de lijn
		g2.setStroke(new BasicStroke(1));
	}

	public void playFireSound() {
		// Bepaal welke soort sound je wil laten horen
		if (this.name == TurretType.name(TurretType.SaloonDefender)) {
			Sound.playSound("sfx/SDsound.wav");
		} else if (this.name == TurretType.name(TurretType.HeavyGunner)) {
			Sound.playSound("sfx/HGsound.wav");
		} else if (this.name == TurretType.name(TurretType.GreatDestroyer)) {
			Sound.playSound("sfx/GDsound.wav");
		} else if (this.name == TurretType.name(TurretType.BoomBox)) {
			Sound.playSound("sfx/BBsound.wav");
		}
	}

	public void checkInRange(Enemy enemy, int x_turret, int y_turret) {
		// bereken de afstand tussen de enemy en de turret
		if (Math.sqrt( ( ((enemy.xpos + Enemy.enemymidden_correctie) - x_turret)*((enemy.xpos + Enemy.enemymidden_correctie) - x_turret)) + ( ((enemy.ypos + Enemy.enemymidden_correctie) - y_turret)*((enemy.ypos + Enemy.enemymidden_correctie) - y_turret))) <= this.range/2) {
			// Check voor duplicaten
			if (!this.enemies_in_range.contains(enemy)) {
				// voeg enemy toe aan enemies_in_range falt deze zich binnen range bevindt
				this.enemies_in_range.add(enemy);
			}

		} else {
			// Checkt of de enemy al in de lijst zit
			if (this.enemies_in_range.contains(enemy)) {
				// Als de enemy zich buiten range bevindt maar wss al wel in lijst, verwijder deze dan
				this.remove_enemy_in_range(this.enemies_in_range, enemy);
			}

		}
	}

	/**
	 * Fires at cooldown 0, sets cooldown to firedelay, then counts down once per call. A turret
	 * therefore fires every firedelay + 1 calls, and an empty range resets it so the next shot is
	 * immediate.
	 */
	public void doDamage() {
		// verwijder alle dode enemies
		this.removeDead();

		// Als er geen enemies in range zijn, reset cooldown
		if (this.enemies_in_range.isEmpty()) {
			this.cooldown = 0;

		// In geval dat er wel enemies in range zijn...
		} else {
			// In geval dat hij klaar is y schieten..
			if (this.cooldown == 0) {
				// In geval dat hij geen single target is...
				if (!this.singletarget) {
					// ..doe damage aan al de enemies_in_range
					for (Enemy enemy : this.enemies_in_range) {
						// Health may drop below 0; removeDead drops such enemies on the next call.
						enemy.health -= this.damage;
					}
				// In het andere geval
				} else {
					// ...doe damage aan de een enemies_in_range
					this.enemies_in_range.get(0).health -= this.damage;
				}

				// Stel de cooldown opnieuw in
				this.cooldown += this.firedelay;
				this.playFireSound();

			// Verminder je cooldown met 1 frame
			} else {
				this.cooldown--;
			}
		}
	}

	public void removeDead() {
		// Maak alvast een stabiel lijstje met dead enemies...
		ArrayList<Enemy> removelist = new ArrayList<Enemy>();
		for (Enemy enemy : this.enemies_in_range) {
			if (enemy.health <= 0) {
				removelist.add(enemy);
			}
		}

		// ...en verwijder ze uit de lijst
		for(Enemy enemy : removelist) {
			this.remove_enemy_in_range(this.enemies_in_range, enemy);
		}
	}

	public void remove_enemy_in_range(ArrayList<Enemy> array, Enemy enemy) {
		// verwijder enemy die aan de conditie voldoet
		for(int i = 0; i < array.size(); i++) {
			// Identity match, first occurrence only; checkInRange never adds duplicates.
			if (array.get(i) == enemy) {
				array.remove(i);
				break;
			}
		}
	}
	
}

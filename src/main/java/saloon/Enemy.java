package saloon;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.List;

public class Enemy {
	String name;
	int strength;
	int speed;
	int health;
	int reward;
	
	// startpositie: het spawnvak, verschoven zodat de enemy in het midden van het vak staat
	int xpos = (int) Math.round(PlayPanel.enemyspawnXpos * 50 + PlayPanel.v_grootte * linkerbovenhoek_enemyimg + 1);
	int ypos = (int) Math.round(PlayPanel.enemyspawnYpos * 50 + PlayPanel.v_grootte * linkerbovenhoek_enemyimg + 1);
	
	int teller = 0;
	/**
	 * Previous position; rotate compares the current position against it.
	 */
	int xpos_temp = xpos;
	int ypos_temp = ypos;
	int starthealth;
	
	
	static double enemybreedte_tov_vakgrootte = 0.75;
	
	// enemy zit juist in het midden van het witte vierkant
	// het witte vierkant moet 49*49 pixels hebben, de enemy correcties worden uitgedrukt in het verschil tussen 49 en de enemybreedte
	static double linkerbovenhoek_enemyimg = (1 - enemybreedte_tov_vakgrootte)/2;
	static double enemy_midden = enemybreedte_tov_vakgrootte / 2;
	
	/**
	 * Distance in pixels from the sprite's corner to its centre: 0.375 of a cell.
	 */
	static int enemymidden_correctie = (int) Math.round(PlayPanel.v_grootte * enemy_midden);
	
	
	
	// Deze methode wordt opgeroepen om de speed (opgegeven in vakjes / s)
	// in pixels per frame om te zetten

	public int Speed (int speed_vps) {
		// Integer division, so the result is rounded down. Example: 5 cells/s at framerate 30
		// gives 250 / 30 = 8 px per frame.
		int speed = (speed_vps * 50) / PlayPanel.framerate;
		// Slow speeds at high framerates round to 0; clamping to 1 keeps every enemy moving.
		if (speed ==0) {
			speed =1;
		}
		return speed;
	}
	
	public Enemy(String name,int strength, int speed, int health, int starthealth, int reward) {
		this.name = name;
		this.strength = strength;
		this.speed = Speed(speed);
		this.health = health;
		this.starthealth = health; 
		this.reward = reward;  
	}
	
	public Enemy(EnemyType enemy) {
		this.name = EnemyType.name(enemy);
		
		// Deze attributen kunnen geimporteerd worden uit een file
		if (enemy == EnemyType.Heavy) {
			this.strength = 10;
			this.speed = Speed(3);
			this.health = 100;
			this.reward = 50;
		}
		if (enemy == EnemyType.Normal) {
			this.strength = 6;
			this.speed = Speed(5);
			this.health = 25;
			this.reward = 20;
		}
		if (enemy == EnemyType.Light) {
			this.strength = 3;
			this.speed = Speed(7);
			this.health = 35;
			this.reward = 25;
		}
		if (enemy == EnemyType.Tank) {
			this.strength = 15;
			this.speed = Speed(4);
			this.health = 150;
			this.reward = 75;
		}
		if (enemy == EnemyType.Boss) {
			this.strength = 30;
			this.speed = Speed(2);
			this.health = 500;
			this.reward = 150;
		}
		// Set after the stats so drawHealth can scale the bar against full health.
		this.starthealth = health;
	}
	

	
	public void draw(PlayPanel panel, Graphics g, Graphics2D g2, List<Direction> enemypath, AffineTransform trans) {
		int angle = rotate(enemypath);

		// Reset the transform to a plain translation to the enemy's spot, then rotate around the
		// sprite centre.
		trans.setTransform(1,0,0,1,xpos,ypos);
		trans.rotate(Math.toRadians(angle),Images.enemy_grootte/2 , Images.enemy_grootte/2);
				
		if (name == EnemyType.name(EnemyType.Heavy)){
			g2.drawImage(Images.heavy_rightimg, trans , panel);
		}
		else if (name == EnemyType.name(EnemyType.Normal)) {
			g2.drawImage(Images.normal_rightimg,trans,panel);
		}
		else if (name == EnemyType.name(EnemyType.Tank)) {
			g2.drawImage(Images.tank_rightimg, trans,panel);
		}
		else if (name == EnemyType.name(EnemyType.Boss)) {
			g2.drawImage(Images.boss_rightimg, trans , panel);
		}
		else if (name ==EnemyType.name(EnemyType.Light)) {
			g2.drawImage(Images.light_rightimg,trans,panel);
		}
		else {
			g.setColor(Color.BLUE);
			g.fillOval(xpos, ypos, Images.enemy_grootte, Images.enemy_grootte);
		}
		// Undo the rotation so the shared transform is left as a plain translation for the next
		// caller.
		trans.rotate(Math.toRadians(-angle),Images.enemy_grootte/2 ,Images.enemy_grootte/2);
		
		drawHealth(g);
	}
	

	/**
	 * Returns 0 before the first step and once teller reaches the end of the path. Otherwise the
	 * angle follows the last move, with y pointing down: DOWN 90, LEFT 180, UP 270.
	 */
	private int rotate(List<Direction> enemypath) {
		int angle = 0;
		if (teller==0) {
			return 0;
		}
		// teller is de teller/counter die zorgt dat bij paint() elke zoveelste maal de methode Enemy.move() word opgeroepen... 
		// met deze teller worden alle enemy's synchroon doorlopen..
		else if(teller>= enemypath.size()) {
			return 0;
		}
		// Maw 0 en het laatste punt worden niet beschouwd..
		else if (enemypath.get(teller-1) == Direction.RIGHT) {
			if (xpos <= xpos_temp) {
				angle = 0;
			}
		}
		else if (enemypath.get(teller-1) == Direction.LEFT) {
			if (xpos >= xpos_temp) {
				angle = 180;
			}
		}
		else if (enemypath.get(teller-1) == Direction.DOWN) {
			if (ypos <= ypos_temp) {
				angle = 90;
			}
		}
		else if (enemypath.get(teller-1) == Direction.UP) {
			if (ypos >= ypos_temp) {
				angle = 270;
			}
		}
		return angle;
	}

	private void drawHealth(Graphics g) {
				
		int enemyHBX = xpos;
		int enemyHBY = ypos-10;
		
		// The bar shrinks with health. Example: 20 of 25 health gives 80% of the sprite width.
		int enemyHBLength = Images.enemy_grootte * health / starthealth;
		int enemyHBHeigth = 5;
		
		g.setColor(Color.BLACK);
		// The outline is one pixel wider than a full bar on every side, so the lost part stays
		// visible.
		g.drawRect(enemyHBX-1, enemyHBY-1, Images.enemy_grootte+1, enemyHBHeigth+1);
		
		g.setColor(Color.GREEN);
		
		// Colour thresholds: at or below 30% orange, at or below 15% red, otherwise green.
		if (health*100 / starthealth <= 30) {
			g.setColor(Color.ORANGE);
		}
		if (health*100 / starthealth <= 15) {
			g.setColor(Color.RED);
		}

		g.fillRect(enemyHBX, enemyHBY, enemyHBLength, enemyHBHeigth);
		g.setColor(Color.BLUE);

	}
}

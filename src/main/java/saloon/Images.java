/*
 * Loads every image the game draws once, in a static initializer, from class-path resources next
 * to this class, and exposes them as shared static fields. Tower sprites are scaled to one grid
 * cell of PlayPanel.v_grootte pixels, the boss and light sprites are scaled to enemy_grootte, and
 * the rest keep their file size. Toolbar icons are 25-pixel ImageIcon copies, made either from the
 * already loaded sprites or straight from their files. The first access to any field of this class
 * runs all of the loading.
 */
package saloon;

import java.awt.Image;

import javax.swing.ImageIcon;

public class Images {
	public static Image menu_back;
	public static Image logo;
	
	public static Image backgroundimg;
	public static Image highscore_backgroundimg;
	
	public static Image GDimg;
	public static Image HGimg;
	public static Image BBimg;
	public static Image SDimg;
	
	public static Image saloonimg;
	public static Image wallimg;
	
	public static Image heavy_rightimg;
	public static Image boss_rightimg;
	public static Image light_downimg;
	
	public static Image normal_rightimg;
	public static Image tank_rightimg;
	public static Image light_rightimg;
	
	public static ImageIcon GDicon;
	public static ImageIcon HGicon;
	public static ImageIcon BBicon;
	public static ImageIcon SDicon;
	
	public static ImageIcon sell_icon;
	public static ImageIcon cancel_icon;
	public static ImageIcon wall_icon;
	public static ImageIcon damage_icon;
	public static ImageIcon range_icon;
	public static ImageIcon firerate_icon;
	
	/**
	 * Static field initializers run in textual order before the static block below, so
	 * icon_grootte and enemy_grootte already hold their values when the images are scaled.
	 */
	static int icon_grootte = 25;
	/**
	 * Enemy side in pixels: the cell size times the 0.75 width ratio, rounded; for a 50-pixel cell
	 * this is 37.5, which rounds to 38.
	 */
	static int enemy_grootte = (int) Math.round(PlayPanel.v_grootte*Enemy.enemybreedte_tov_vakgrootte);
	
	static {
		menu_back = (new ImageIcon(Images.class.getResource("images/menu_background.jpg"))).getImage(); 
		logo = (new ImageIcon(Images.class.getResource("images/SaloonDefendersLogo.png"))).getImage();

		
		backgroundimg = (new ImageIcon(Images.class.getResource("images/main_background.jpg"))).getImage();
		
		// Each tower sprite is scaled to exactly one cell, v_grootte by v_grootte, whatever the
		// size of its file.
		GDimg = (new ImageIcon(Images.class.getResource("images/Turrets/GreatDestroyer.png"))).getImage().getScaledInstance(PlayPanel.v_grootte, PlayPanel.v_grootte, Image.SCALE_SMOOTH);
		HGimg = (new ImageIcon(Images.class.getResource("images/Turrets/HeavyGunner.png"))).getImage().getScaledInstance(PlayPanel.v_grootte, PlayPanel.v_grootte, Image.SCALE_SMOOTH);
		BBimg = (new ImageIcon(Images.class.getResource("images/Turrets/BoomBox.png"))).getImage().getScaledInstance(PlayPanel.v_grootte, PlayPanel.v_grootte, Image.SCALE_SMOOTH);
		SDimg = (new ImageIcon(Images.class.getResource("images/Turrets/SaloonDefender.png"))).getImage().getScaledInstance(PlayPanel.v_grootte, PlayPanel.v_grootte, Image.SCALE_SMOOTH);
		
		saloonimg = (new ImageIcon(Images.class.getResource("images/saloon.png"))).getImage();
		wallimg = (new ImageIcon(Images.class.getResource("images/wall.png"))).getImage();
		
		// Enemy rotates every sprite around enemy_grootte/2, so a sprite that is not rescaled
		// turns about its own center only if its file size equals enemy_grootte.
		heavy_rightimg = (new ImageIcon(Images.class.getResource("images/Enemies/heavy_right.gif"))).getImage();
		// Boss and light sprites are forced to enemy_grootte, so they match the rotation center
		// and the health bar width in Enemy.
		boss_rightimg = (new ImageIcon(Images.class.getResource("images/Enemies/boss_right.png"))).getImage().getScaledInstance(enemy_grootte, enemy_grootte, Image.SCALE_SMOOTH);
		
		normal_rightimg = (new ImageIcon(Images.class.getResource("images/Enemies/normal_right.gif"))).getImage();
		tank_rightimg = (new ImageIcon(Images.class.getResource("images/Enemies/tank_right.gif"))).getImage();
		light_rightimg = (new ImageIcon(Images.class.getResource("images/Enemies/light_right.png"))).getImage().getScaledInstance(enemy_grootte, enemy_grootte, Image.SCALE_SMOOTH);
		
		highscore_backgroundimg = (new ImageIcon(Images.class.getResource("images/highscores_background.jpg"))).getImage();
		
		// These icons are rescaled from the one-cell sprites rather than from the files, so GDimg
		// through SDimg must already be assigned above.
		GDicon = new ImageIcon((GDimg.getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH)));
		HGicon = new ImageIcon((HGimg.getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH)));
		BBicon = new ImageIcon((BBimg.getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH)));
		SDicon = new ImageIcon((SDimg.getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH)));
		
		// The wall icon likewise depends on wallimg being loaded first.
		wall_icon = new ImageIcon((wallimg.getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH)));
		
		// These icons have no full-size image field; each one is read from its file and shrunk to
		// icon size in one step.
		sell_icon = new ImageIcon(((new ImageIcon(Images.class.getResource("images/sell.png"))).getImage()).getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH));
		cancel_icon = new ImageIcon(((new ImageIcon(Images.class.getResource("images/cancel.png"))).getImage()).getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH));
		damage_icon = new ImageIcon(((new ImageIcon(Images.class.getResource("images/damage.png"))).getImage()).getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH));
		range_icon = new ImageIcon(((new ImageIcon(Images.class.getResource("images/range.png"))).getImage()).getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH));
		firerate_icon = new ImageIcon(((new ImageIcon(Images.class.getResource("images/firerate.png"))).getImage()).getScaledInstance(icon_grootte, icon_grootte, Image.SCALE_SMOOTH));
		
	}
	
}

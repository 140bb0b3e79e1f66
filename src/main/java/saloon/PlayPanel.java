/*
 * Runs a grid-based tower-defence game inside one Swing panel. The player clicks grid cells to
 * open popup menus, where they build or sell walls and turrets and buy turret upgrades; a button
 * starts each wave. A Swing Timer then drives spawning, turret fire and enemy movement once per
 * tick. actionPerformed is the single dispatcher for menu items (matched by their text), buttons
 * and timer ticks. Building or selling a wall recomputes the shared enemypath with Dijkstra over
 * raster, and checkposition walks each enemy along that path. The occupied flag blocks clicks
 * while a path is recomputed or a wave runs.
 */
package saloon;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

/**
 * The panel is its own listener for the timer, the buttons, the popup items, the mouse and the
 * keyboard, so every game event passes through the methods below.
 */
public class PlayPanel extends JPanel implements ActionListener, MouseListener, KeyListener {
	
	//Timer
	private final int speedupfactor = 3;
	/**
	 * At 30 frames per second the timer delay is 1000/30 = 33 ms after integer division.
	 */
	static final int framerate = 30; //deze waarde wordt niet gehardcoded in aantal milliseconden gebruikt.
	//In plaats hiervan: delay wordt altijd omgerekend in milliseconden aan de hand van bovenstaande framerate constante.
	private Timer spelTimer = new Timer(1000/framerate, this);
	
	/**
	 * Converts enemies per second into ticks between spawns, e.g. spawnrate(0.5) = round(30 / 0.5)
	 * = 60 ticks, about two seconds at normal speed.
	 */
	private int spawnrate(double x) { return (int)Math.round(framerate/x); }
	private int spawndelay = spawnrate(0.5);
	/**
	 * Counts down one per tick until the next enemy leaves spawnlist; it is reset to spawndelay at
	 * every wave start and after every spawn.
	 */
	private int spawntimer;
	
	//Enemy obv ArrayLists
	private ArrayList<Enemy> enemylist = new ArrayList<Enemy>();
	/**
	 * spawnlist queues the enemies still to enter for the current wave; enemylist holds those on
	 * the field. A wave ends only when both are empty.
	 */
	private ArrayList<Enemy> spawnlist = new ArrayList<Enemy>();
	
	//Knoppen
	private JButton menuKnop;
	private JButton startKnop;
	private JButton pauseKnop;
	private JButton speedKnop;
	
	//Variabelen nodig om terug naar Menu te gaan
	private SaloonDefenders mainVenster;
	
	//Variabelen nodig voor alle (pop-up) informatie
	private JPopupMenu popup_empty;
	/**
	 * One popup per cell state: popup_empty for a free cell, popup_wall for a wall, popup_turret
	 * for a turret.
	 */
	private JPopupMenu popup_wall;
	private JPopupMenu popup_turret;
	private JLabel moneyveld;
	private JLabel waveveld;
	private JLabel saloonhealthveld;
	/**
	 * Cells are 50 px, so objects are drawn 49 px wide at an offset of +1, leaving the grid line
	 * visible.
	 */
	static final int v_grootte = 49; //deze waarde wordt steeds omgerekend
	/**
	 * 22 columns by 13 rows of 50 px make the 1100 x 650 playing field that paintComponent grids.
	 */
	static final int r_breedte = 22;
	static final int r_lengte = 13;
	
	//Money gerelateerde variabelen
	private int money = 1500;
	
	private int wavecounter = 0;
	private int saloonhealth = 100;
	/**
	 * Snapshot taken when a wave starts; if the saloon still has this health when the wave ends,
	 * bonusreward is paid.
	 */
	private int init_health = saloonhealth; //hp van saloon bij aanvang enemy wave
	private int bonusreward = 250; //bonus die wordt gegeven als de saloon helemaal niet geraakt wordt
	
	//Pop-up informatie, buildable objects
	JMenuItem wall;
	JMenuItem GreatDestroyer;
	JMenuItem HeavyGunner;
	JMenuItem BoomBox;
	JMenuItem SaloonDefender;
	
	//Pop-up informatie, upgrades
	JMenuItem damageupgrade;
	JMenuItem rangeupgrade;
	JMenuItem firerateupgrade;
	JMenuItem sell_wall;
	JMenuItem sell_turret;
	
	/**
	 * Upgrade levels run from 0 to 3; upgradeTurret refuses any upgrade at level 3.
	 */
	final int maxlvl = 3;
	int damagelvl;
	int rangelvl;
	int fireratelvl;
	
	//Upgrade kosten (= prijs die bij de upgradeknop staat met bijstaande tekst)
	int damageupgradecost;
	int rangeupgradecost;
	int firerateupgradecost;
	
	/**
	 * Built when the costs are still 0; updatePopUp replaces all three strings and the item texts
	 * together, so the command of a clicked item stays the same String object as its field.
	 */
	String UDstring = "Upgrade Range; cost: " + damageupgradecost + "$";
	String URstring = "Upgrade Range; cost: " + rangeupgradecost + "$";
	String UFstring = "Upgrade Range; cost: " + firerateupgradecost + "$";
	
	//Verkoopprijs alle objecten
	double sellpercentage = 0.75;
	
	/**
	 * raster.gebouwd is a flat array of cells indexed as row * r_breedte + column; null means an
	 * empty cell.
	 */
	Grid raster;
	
	/**
	 * Scratch pixel coordinates reused by the drawing loops and the firing loop; they carry no
	 * state between uses.
	 */
	private int x_bouw = -1;
	private int y_bouw = -1;
	
	//Strings die tekst en prijs bevatten. Later te gebruiken eens ze de assiciated Action moeten krijgen;
	//Buildable objects
	String Wstring = "Build Wall; cost: " + Wall.kostprijs + "$";		
	/**
	 * actionPerformed identifies the clicked build item by comparing its action command, which
	 * defaults to the item text, with these fields by reference.
	 */
	String SDstring = "Build " + TurretType.name(TurretType.SaloonDefender) + "; cost: " + TurretType.cost(TurretType.SaloonDefender) + "$";		
	String HGstring = "Build " + TurretType.name(TurretType.HeavyGunner) + "; cost: " + TurretType.cost(TurretType.HeavyGunner) + "$";
	String GDstring = "Build " + TurretType.name(TurretType.GreatDestroyer) + "; cost: " + TurretType.cost(TurretType.GreatDestroyer)  + "$";
	String BBstring = "Build " + TurretType.name(TurretType.BoomBox) + "; cost: " + TurretType.cost(TurretType.BoomBox) + "$";
	
	//Constanten voor bijhorende knoppen/velden rechts
	static int buttonlength = 150;
	static int buttonheigth = 50;
	static int x_buttonmarge = 20;
	static int y_buttonmarge = x_buttonmarge;
	
	/**
	 * The menu button sits at x = 1121, just right of the 1100-px field, and y = 650 - 50 - 20 =
	 * 580. The other buttons stack above it in 65-px steps.
	 */
	int menuKnopX = 1100 + PlayPanel.x_buttonmarge + 1;
	int menuKnopY = 650 - PlayPanel.buttonheigth - y_buttonmarge;
	
	//Constanten voor saloon en bijhorende healthbar (deze zijn variabel om eventuele nieuwe looks van saloon Images te faciliteren)
	//Op rechterkant
	static int saloonhealthbarmarge = x_buttonmarge;
	static int saloonhealthbarlength = buttonlength;
	
	/**
	 * The saloon image is drawn 170 x 170 px.
	 */
	static int saloonheight = buttonlength + x_buttonmarge;
	static int saloonwidth = buttonlength + x_buttonmarge;
	
	/**
	 * Flat index of the last clicked cell. Every build, sell and upgrade action acts on this cell;
	 * it stays -1 until the first click.
	 */
	int pos = -1;
	/**
	 * True while a wave runs or a path is being recomputed; mouseClicked ignores clicks while it
	 * is set.
	 */
	boolean occupied = false;
	
	/**
	 * Steps an enemy takes from the spawn cell to past the saloon. It stays null until a wall is
	 * built or sold, or a wave starts on an empty grid.
	 */
	List<Direction> enemypath;
	
	boolean paused = false;
	boolean speeded = false;
	boolean speedpressed = false;
	
	//Coordinaten in rasterruimte
	static int saloonXpos = 21;
	static int saloonYpos = 6;
	
	static int enemyspawnXpos = -1;
	static int enemyspawnYpos = 6;
	
	/**
	 * Uses absolute layout. Buttons are made unfocusable so key presses keep reaching the panel's
	 * KeyListener.
	 */
	public PlayPanel(SaloonDefenders mainVenster) {
		
		this.mainVenster = mainVenster;
		
		this.setLayout(null);
		
		//Setup le velden langs rechterzijde
		
		startKnop = new JButton("Start Wave");
		// The start button lands at y = 580 - 65*3 = 385, pause at 450 and speed at 515.
		startKnop.setBounds(menuKnopX, menuKnopY - ((buttonheigth + 15) * 3), buttonlength, buttonheigth);
		startKnop.setFocusable(false);
		startKnop.setBackground(Color.LIGHT_GRAY);
		startKnop.addActionListener(this);
		
		pauseKnop = new JButton("Pause/Resume");
		pauseKnop.setBounds(menuKnopX, menuKnopY - ((buttonheigth + 15) * 2), buttonlength, buttonheigth);
		pauseKnop.setFocusable(false);
		pauseKnop.setBackground(Color.LIGHT_GRAY);
		pauseKnop.addActionListener(this);
		
		speedKnop = new JButton("Speedup");
		speedKnop.setBounds(menuKnopX, menuKnopY - (buttonheigth + 15), buttonlength, buttonheigth);
		speedKnop.setFocusable(false);
		speedKnop.setBackground(Color.LIGHT_GRAY);
		speedKnop.addActionListener(this);
		
		menuKnop = new JButton("Back To Menu");
		menuKnop.setBounds(menuKnopX, menuKnopY, buttonlength, buttonheigth);
		menuKnop.setFocusable(false);
		menuKnop.setBackground(Color.LIGHT_GRAY);
		menuKnop.addActionListener(this);
		
		moneyveld = new JLabel("Money: " + money + "$");
		moneyveld.setFont(new Font("Dialog", Font.BOLD, 16));
		moneyveld.setBounds(menuKnopX, 0, buttonlength, buttonheigth);
		moneyveld.setForeground(Color.DARK_GRAY);
		
		waveveld = new JLabel("Wave: " + wavecounter);
		waveveld.setFont(new Font("Dialog", Font.BOLD, 16));
		waveveld.setBounds(menuKnopX, buttonheigth, buttonlength, buttonheigth);
		waveveld.setForeground(Color.DARK_GRAY);
		
		saloonhealthveld = new JLabel("Saloon: " + saloonhealth + "%");
		saloonhealthveld.setFont(new Font("Dialog", Font.BOLD, 12));
		// Places the health label above the bar: x = 1121, y = 7*50 - 170 - 50 - 5 = 125, and
		// width 170 - 40 = 130.
		saloonhealthveld.setBounds((1100 + saloonhealthbarmarge + 1), ((saloonYpos + 1) * 50) - saloonheight - buttonheigth - 5, (saloonwidth - (2*saloonhealthbarmarge)), buttonheigth);
		saloonhealthveld.setForeground(Color.DARK_GRAY);
		
		this.add(startKnop);
		this.add(pauseKnop);
		this.add(speedKnop);
		this.add(menuKnop);
		this.add(moneyveld);
		this.add(waveveld);
		this.add(saloonhealthveld);
		
		// The panel must be focusable to receive the S, P and Space shortcuts and the Ctrl cheats.
		this.setFocusable(true);
		this.addKeyListener(this);
		this.addMouseListener(this);
		
		// Pause and speed stay disabled until a wave starts.
		pauseKnop.setEnabled(false);
		speedKnop.setEnabled(false);
		
		raster = new Grid(r_breedte, r_lengte);	
		
		//Pop-up informatie, buildable objects
		popup_empty = new JPopupMenu();
		popup_wall = new JPopupMenu();
		popup_turret = new JPopupMenu();
		
		String pulseString = "This turret sends out a pulse that damages every enemy in range";
		String nonpulseString = "This turret targets one enemy at a time";
		
		wall = new JMenuItem(Wstring);
		wall.setIcon(Images.wall_icon);
		wall.addActionListener(this);
		SaloonDefender = new JMenuItem(SDstring);
		SaloonDefender.setToolTipText(nonpulseString);
		SaloonDefender.setIcon(Images.SDicon);
		SaloonDefender.addActionListener(this);
		HeavyGunner = new JMenuItem(HGstring);
		HeavyGunner.setToolTipText(nonpulseString);
		HeavyGunner.setIcon(Images.HGicon);
		HeavyGunner.addActionListener(this);
		GreatDestroyer = new JMenuItem(GDstring);
		GreatDestroyer.setToolTipText(nonpulseString);
		GreatDestroyer.setIcon(Images.GDicon);
		GreatDestroyer.addActionListener(this);
		BoomBox = new JMenuItem(BBstring);
		BoomBox.setToolTipText(pulseString);
		BoomBox.setIcon(Images.BBicon);
		BoomBox.addActionListener(this);
		
		damageupgrade = new JMenuItem(UDstring);
		damageupgrade.setToolTipText("Current level: " + damagelvl + " (max " + maxlvl + ")");
		damageupgrade.setIcon(Images.damage_icon);
		damageupgrade.addActionListener(this);
		
		rangeupgrade = new JMenuItem(URstring);
		rangeupgrade.setToolTipText("Current amount of range upgrades: " + rangelvl  + " (max " + maxlvl + ")");
		rangeupgrade.setIcon(Images.range_icon);
		rangeupgrade.addActionListener(this);
		
		firerateupgrade = new JMenuItem(UFstring);
		firerateupgrade.setToolTipText("Current level: " + fireratelvl  + " (max " + maxlvl + ")");
		firerateupgrade.setIcon(Images.firerate_icon);
		firerateupgrade.addActionListener(this);
		
		sell_wall = new JMenuItem("Sell Object");
		sell_wall.setToolTipText("Sell wall at " + (sellpercentage*100) + "% of its total cost" );
		sell_wall.setIcon(Images.sell_icon);
		sell_wall.addActionListener(this);
		
		sell_turret = new JMenuItem("Sell Object");
		sell_turret.setToolTipText("Sell turret at " + (sellpercentage*100) + "% of its total cost");
		sell_turret.setIcon(Images.sell_icon);
		sell_turret.addActionListener(this);
		
		// The cancel items have no listener; choosing one simply closes its popup.
		JMenuItem cancel1 = new JMenuItem("Cancel");
		cancel1.setIcon(Images.cancel_icon);
		JMenuItem cancel2 = new JMenuItem("Cancel");
		cancel2.setIcon(Images.cancel_icon);
		JMenuItem cancel3 = new JMenuItem("Cancel");
		cancel3.setIcon(Images.cancel_icon);
		
		//Popup menu adden
		popup_empty.add(wall);
		popup_empty.add(cancel1);
		
		popup_wall.add(SaloonDefender);
		popup_wall.add(HeavyGunner);
		popup_wall.add(GreatDestroyer);
		popup_wall.add(BoomBox);
		popup_wall.add(sell_wall);
		popup_wall.add(cancel2);
		
		popup_turret.add(damageupgrade);
		popup_turret.add(rangeupgrade);
		popup_turret.add(firerateupgrade);
		popup_turret.add(sell_turret);
		popup_turret.add(cancel3);
		
	}

	/**
	 * Draws in layers, each over the last: background and tint, shaded area outside the field,
	 * grid, saloon and health bar, buildables, turret ranges and fire, then enemies.
	 */
	public void paintComponent(Graphics g) {
        super.paintComponent(g);          // Call JPanel's paintComponent method to paint the background
        Graphics2D g2 = (Graphics2D) g;
        AffineTransform trans = new AffineTransform();
        
        //Voor saloon te plaatsen op juiste positie en juiste grootte (dus niet de standaardgrootte gebruiken)
		int saloonX = (saloonXpos + 1) * 50 + 1;
        int saloonY = ((saloonYpos + 1) * 50) - saloonheight;
        // saloonY + margeY = 300, the top of row 6. The shaded rectangles leave the band from y
        // 300 to 350 open, forming a corridor from the field into the saloon.
        int margeY = 120;
        int margeX = x_buttonmarge;
        
        //Achtergrond (background.png)
        g.drawImage(Images.backgroundimg, 0, 0, this.getWidth(), this.getHeight(), this);
        //Sleur kleur over achtergrond in "geel" om achtergrond warmer te doen lijken
        g.setColor(new Color(1.0f, 1.0f, 0.3984375f, 0.5f));
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        //Behandeling verwijderd terrein van speelveld (buiten speelveld)
        g.setColor(new Color(0.4f, 0.2f, 0.0f, 0.5f));
        g.fillRect(saloonX, 0, this.getWidth() - saloonwidth, saloonY + margeY);
        g.fillRect(saloonX, saloonY + saloonheight + 1, this.getWidth() - saloonwidth, this.getHeight() - (saloonY + saloonheight));
        g.fillRect(this.getWidth() - margeX, saloonY + margeY, margeX, saloonheight - margeY + 1);
        //Spawnlocatie enemies
        g.setColor(new Color(1.0f, 0.0f, 0.0f, 0.5f));
        // A 5-px red strip on the left edge of row 6 (from y = 301) marks where enemies enter.
        g.fillRect(0, (enemyspawnYpos * 50 + 1), 5, v_grootte);
        
        //Grid weergeven
        g2.setColor(new Color(0.0f, 0.0f, 0.0f, 0.25f));
        // Grid lines fall on every multiple of 50 px, including both outer edges.
        for (int i = 0; i <= r_breedte; i++) g2.drawLine(i * 50, 0, i * 50, 650);
        for (int i = 0; i <= r_lengte; i++) g2.drawLine(0, i * 50, 1100, i * 50);
        
        //Saloon specifieke grid achtergrond van buitenkant speelveld + geheel saloonblok
        g2.setColor(new Color(0.0f, 0.0f, 0.0f, 0.75f));

        //Note: probleem dat saloon.png lijn trekt naar speelveld. We pakken dus voor en na een string een tandje lager (-1)
        g2.drawLine(saloonX - 1, 0, saloonX - 1, saloonY + margeY);
        g2.drawLine(saloonX - 1, saloonY + saloonheight, saloonX - 1, this.getHeight());
        g2.drawLine(saloonX, saloonY + margeY, this.getWidth() - margeX - 1, saloonY + margeY);
        g2.drawLine(saloonX, saloonY + saloonheight, this.getWidth() - margeX - 1, saloonY + saloonheight);
        g2.drawLine(this.getWidth() - margeX - 1, saloonY + margeY + 1, this.getWidth() - margeX - 1, saloonY + saloonheight);
        
    	//Saloon: tekenactie doen we hier. Voor achtergrond zie bovenaan paintComponent
    	g.drawImage(Images.saloonimg, saloonX, saloonY, saloonwidth, saloonheight, this);
    	
        //Healthbar bij saloon weergeven
    	int healthBarKaderHeigth = 20;
    	int healthBarKaderLength = saloonhealthbarlength;
    	int healthBarKaderX = 1100 + saloonhealthbarmarge + 1;
    	int healthBarKaderY = saloonY - healthBarKaderHeigth;
    	
    	// The fill is 149 * health / 100 px, e.g. 149 at full health and 74 at 50, so it fits
    	// inside the 150-px frame when started 1 px in.
    	int heathBarVullingLength = (((healthBarKaderLength - 1) * saloonhealth)/100);
    	
    	//Tekenen omkadering
    	g.setColor(Color.BLACK);
    	g.drawRect(healthBarKaderX, healthBarKaderY, healthBarKaderLength, healthBarKaderHeigth);
    	
    	//Tekenen vulling
    	g.setColor(Color.GREEN);
    	// The later check overrides the earlier one: 30 or less is orange, 10 or less is red.
    	if (saloonhealth <= 30) g.setColor(Color.ORANGE);
    	if (saloonhealth <= 10) g.setColor(Color.RED);
    	
    	//Zorg voor dat vulling stopt bij kader:
    	g.fillRect((healthBarKaderX + 1), (healthBarKaderY + 1), heathBarVullingLength, healthBarKaderHeigth - 1);
    	
        //Objecten weergeven
        for (int i = 0; i < raster.gebouwd.length; i++) {
        	// Converts the flat index to the cell's top-left pixel, e.g. i = 45 gives column 1,
        	// row 2, which is (51, 101).
        	x_bouw = (i % r_breedte)*50 + 1;
        	y_bouw = (i / r_breedte)*50 + 1;	//Note: afronding
    		
        	if (raster.gebouwd[i] != null) {	//betekent: bouwobject dus wall of turret
        		raster.gebouwd[i].draw(this, g, g2, trans, x_bouw, y_bouw, v_grootte);
        	}
        }
        
        //Range tekenen (boven de rest van de turrets geplaatst)
        for (int i = 0; i < raster.gebouwd.length; i++) {
        	x_bouw = (i % r_breedte)*50 + 1;
        	y_bouw = (i / r_breedte)*50 + 1;	//Note: afronding
    		
        	if (raster.gebouwd[i] instanceof Turret) {
        		((Turret) raster.gebouwd[i]).drawRange(g2, x_bouw, y_bouw, v_grootte);
        		((Turret) raster.gebouwd[i]).drawFire(g2, x_bouw, y_bouw, v_grootte);
        	}
        }
                
        
        
        //Enemies weergeven
        for (Enemy enemy : enemylist) {
        	enemy.draw(this, g, g2, enemypath, trans);
        }
    }
	
	/**
	 * Builds the wave's spawn queue. Random enemies are drawn from types 0 to maxrand-1, with one
	 * more type unlocked every waveinterval waves, never counting the last specialekes types.
	 * There are round(log10(4*wave)*10) of them: 6 at wave 1, 16 at wave 10. Each of the last two
	 * types is then added in growing amounts once the wave reaches (index)*3.
	 */
	public void wavemaker(int wave) {
		int waveinterval = 3; //waarden kunnen veranderd worden om de hoeveelheid enemies van een bepaald soort te veranderen.
		//Let op dat strenge waarden de laatste enemy (bosss) kunnen onmogelijk maken. Standaardwaarde = 3. 2 = mogelijk overkill. 4 = saaier.
		int specialekes = 2; //Bepaalt hoeveel van de laatste enemies uniek zijn.
		int maxrand = 1; //Maximum waarde voor random enemy generator: als het op 1 staat dan wordt enkel de eerste enemy geselecteerd!
		for (int i = 2; i <= EnemyType.arr.length - specialekes; i++) {
			// With N types, type index i-1 becomes eligible at wave (i-1)*3, up to type N-3.
			if (wave >= (i-1) * waveinterval) maxrand = i;
		}
		for (int i = 0; i < Math.round(Math.log10(wave * 4) * 10); i++) { //Willekeurige enemies binnen een bepaalde range
			Random rand = new Random();
			int index = rand.nextInt(maxrand); //Niet de laatste enemy(s) toelaten
			spawnlist.add(new Enemy(EnemyType.arr[index]));
		}
		//Oplopend aantal van sterkere enemies
		for (int i = specialekes-1; i >= 0; i--) {
			// Integer divisions: for the second-to-last type (i = 1) at wave 10 the extra term is
			// 1*10/10 = 1, and wave/(N-1) is truncated.
			int amount = Math.round(wave / (EnemyType.arr.length - i) + (i * wave/10)); //Speciale enemies langzaam toevoegen, extra stijging met (i * wave/10).
			if (wave >= (EnemyType.arr.length - i -1) * waveinterval) {
				for (int j = 0; j < amount; j++) spawnlist.add(new Enemy(EnemyType.arr[EnemyType.arr.length - 1 - i]));
			}
		}
		//Spawnrate laten stijgen
		if (wave >= 4) spawndelay = spawnrate(1.0);
		if (wave >= 9) spawndelay = spawnrate(1.5);
		if (wave >= 15) spawndelay = spawnrate(2.0);
		// Mixes the special enemies in among the random ones, since they were appended last.
		Collections.shuffle(spawnlist);
	}
	
	/**
	 * Both money methods update the label, so every balance change goes through them except the
	 * direct subtraction in checkposition.
	 */
	public void addMoney(int amount) {
		money += amount;
		moneyveld.setText("Money: " + money + "$");
	}
	
	public void substractMoney(int amount) {
		money -= amount;
		moneyveld.setText("Money: " + money + "$");
	}
	
	/**
	 * Spending down to exactly 0 is allowed: with 100 money, a cost of 100 passes and a cost of
	 * 101 shows the dialog and returns false.
	 */
	public boolean pay(int amount) {
		if (money - amount < 0) {
			JOptionPane.showMessageDialog(this, "You don't have enough money to buy this item", "Attention", JOptionPane.INFORMATION_MESSAGE);
		return false;
		}
		substractMoney(amount);
		return true;
	}
	
	/**
	 * Refunds 75% of the buildable's cost, which for turrets includes upgrade money added by
	 * upgradeTurret, e.g. 200 becomes 150.
	 */
	public void sell(Buildable gebouw) {
		addMoney((int)Math.round(gebouw.cost * sellpercentage));
		Sound.playSound("sfx/CashIn.wav");
	}
	
	/**
	 * Maps the turret's name to its build cost, then scales it by 0.30 + 0.15*level, e.g. base 400
	 * at level 1 gives 180. A name matching no type gives 0.
	 */
	public int calc_upgradeCost(int level, String name) {		//Formula: lvl0 = 0.3*cost, lvl1 = 0.45*cost, lvl2 = 0.6*cost
		int cost;
		if (name == TurretType.name(TurretType.SaloonDefender)) {
			cost = TurretType.cost(TurretType.SaloonDefender); }
		else if (name == TurretType.name(TurretType.HeavyGunner)) {
			cost = TurretType.cost(TurretType.HeavyGunner); }
		else if (name == TurretType.name(TurretType.GreatDestroyer)) {
			cost = TurretType.cost(TurretType.GreatDestroyer); }
		else if (name == TurretType.name(TurretType.BoomBox)) {
			cost = TurretType.cost(TurretType.BoomBox); }
		else {
			cost = 0;
		}
		return (int) Math.round((0.30 + 0.15 * level) * cost);
	}
	
	/**
	 * Returns the turret's current level for the chosen upgrade kind; the TurretUpgradeType values
	 * used by this panel are all handled.
	 */
	public int pick_level(Turret turret, TurretUpgradeType type) {
		switch(type) {
		case damage:
			return turret.damagelvl;
		case range:
			return turret.rangelvl;
		case firerate:
			return turret.fireratelvl;
		default:
			return 0;
	    }
	}
	
	public int upgradeCost(Turret turret, TurretUpgradeType type) {
		return calc_upgradeCost(pick_level(turret, type), turret.name);
	}

	/**
	 * Equality is enough because upgradeTurret never raises a level past maxlvl.
	 */
	public boolean maxLevelReached(int level) {
		if (level == maxlvl) return true;
		return false;
	}
	
	/**
	 * Only reachable from popup_wall, so the turret replaces a wall; the cell was already blocked
	 * and the path is not recomputed.
	 */
	public void bouwTurret(TurretType tt) {
		if (pay(TurretType.cost(tt))) {
			raster.gebouwd[pos] = new Turret(tt);
			Sound.playSound("sfx/bouw_turret.wav");
		}
	}
	
	/**
	 * Prices and labels come from the clicked turret's own levels; the three cost fields set here
	 * are what upgradeTurret later charges.
	 */
	public void updatePopUp(Turret turret) {
			
        damageupgradecost = upgradeCost(turret, TurretUpgradeType.damage);
		damageupgrade.setToolTipText("Current amount of damage upgrades: " + turret.damagelvl + " (max " + maxlvl + ")");
		UDstring = "Upgrade Damage; cost: " + damageupgradecost + "$";
		damageupgrade.setText(UDstring);
		
		rangeupgradecost = upgradeCost(turret, TurretUpgradeType.range);
		rangeupgrade.setToolTipText("Current amount of range upgrades: " + turret.rangelvl  + " (max " + maxlvl + ")");
		URstring = "Upgrade Range; cost: " + rangeupgradecost + "$";
		rangeupgrade.setText(URstring);
        
		firerateupgradecost = upgradeCost(turret, TurretUpgradeType.firerate);
		firerateupgrade.setToolTipText("Current amount of firerate upgrades: " + turret.fireratelvl  + " (max " + maxlvl + ")");
		UFstring = "Upgrade Firerate; cost: " + firerateupgradecost + "$";
		firerateupgrade.setText(UFstring);

		// At max level the item text and the field are set to the same new String, so clicking the
		// item still reaches upgradeTurret, which returns at once.
		if (maxLevelReached(turret.damagelvl)) { 
			UDstring = "Maximum Damage Reached";
			damageupgrade.setText(UDstring);
		}
		if (maxLevelReached(turret.rangelvl)) { 
			URstring = "Maximum Range Reached";
			rangeupgrade.setText(URstring);
		}
		if (maxLevelReached(turret.fireratelvl)) { 
			UFstring = "Maximum Firerate Reached";
			firerateupgrade.setText(UFstring);
		}
	}
	
	/**
	 * Each upgrade adds its price to turret.cost, so a later sale refunds part of it too.
	 */
	public void upgradeTurret(Turret turret, TurretUpgradeType type) {
		if (maxLevelReached(pick_level(turret, type))) return;
		if (type == TurretUpgradeType.damage) {
			if (pay(damageupgradecost)) {
				turret.damagelvl++;
				turret.cost += damageupgradecost;
				turret.damage += 5; //let op statische nummer, beter aanpassen met functie degelijk kostprijs is tot de diepste laag
				Sound.playSound("sfx/upgrade_turret.wav");
			}
		}
		else if (type == TurretUpgradeType.range) {
			if (pay(rangeupgradecost)) {
				turret.rangelvl++;
				turret.cost += rangeupgradecost;
				// Truncating growth of 5%: a range of 100 becomes 105, then 110, then 115.
				turret.range = (int)(turret.range*1.05);
				Sound.playSound("sfx/upgrade_turret.wav");
			}
		}
		else if (type == TurretUpgradeType.firerate) {
			if (pay(firerateupgradecost)) {
				turret.fireratelvl++;
				turret.cost += firerateupgradecost;
				// Fire delay drops by 2 ticks and never below 1, e.g. 3 becomes 1, and 2 becomes 0
				// and is then clamped to 1.
				turret.firedelay -= 2;
				if (turret.firedelay <= 0) turret.firedelay = 1;
				Sound.playSound("sfx/upgrade_turret.wav");
			}
		}
	}
	
	/**
	 * The leading step moves enemies from spawn column -1 into column 0. The two trailing steps
	 * carry them past the end of the solved path, after which checkposition counts a saloon hit.
	 * Call it exactly once on each freshly built path, since every call adds three more steps.
	 */
	public void complete_enemypath() {
		enemypath.add(0, Direction.RIGHT); //stap vanaf de spawnlocatie
		enemypath.add(Direction.RIGHT);
		enemypath.add(Direction.RIGHT); //enemy verdwijnt vanaf respawn en saloon wordt gehit.
	}
	
	/**
	 * Handles build items first, then upgrades, selling, the buttons and finally timer ticks, and
	 * repaints after every event.
	 */
	public void actionPerformed(ActionEvent ae) {
		
		// The wall is placed before solving, so Dijkstra sees it. If no path remains, the wall is
		// removed, its full price refunded and the old layout solved again.
		if (ae.getActionCommand() == Wstring) {
			if (pay(Wall.kostprijs)) {
				raster.gebouwd[pos] = new Wall();
				//dijkstra!!
				occupied = true;
				Dijkstra dijkstra = new Dijkstra();
				enemypath = dijkstra.solve(raster);
				if(enemypath == null) {
					addMoney(raster.gebouwd[pos].cost);	//geen pad meer naar saloon -> wall terug weghalen
					raster.gebouwd[pos] = null;
					JOptionPane.showMessageDialog(this, "Enemies must be able to reach the saloon!", "Attention", JOptionPane.INFORMATION_MESSAGE);
					enemypath = dijkstra.solve(raster);
				}
				complete_enemypath();
				occupied = false;
				// After an undo the cell is null, so the build sound plays only when the wall
				// stayed.
				if (raster.gebouwd[pos] instanceof Wall) Sound.playSound("sfx/bouw_wall.wav");
				}	
			}
		if (ae.getActionCommand() == SDstring){
			bouwTurret(TurretType.SaloonDefender);
		}
		if (ae.getActionCommand() == HGstring){
			bouwTurret(TurretType.HeavyGunner);
			}
		if (ae.getActionCommand() == GDstring){
			bouwTurret(TurretType.GreatDestroyer);
			}
		
		if (ae.getActionCommand() == BBstring){
			bouwTurret(TurretType.BoomBox);
			}
		
		if (ae.getActionCommand() == UDstring) {
			if (raster.gebouwd[pos] instanceof Turret) upgradeTurret(((Turret) raster.gebouwd[pos]), TurretUpgradeType.damage);
		}
		
		if (ae.getActionCommand() == URstring) {
			if (raster.gebouwd[pos] instanceof Turret) upgradeTurret(((Turret) raster.gebouwd[pos]), TurretUpgradeType.range);
		}
		
		if (ae.getActionCommand() == UFstring) {
			if (raster.gebouwd[pos] instanceof Turret) upgradeTurret(((Turret) raster.gebouwd[pos]), TurretUpgradeType.firerate);
		}
		
		// Both sell items share this text, so one branch serves walls and turrets. Removing a wall
		// cannot cut off the saloon, so the new path is simply solved. A sold turret is replaced
		// by a free wall, which keeps the cell blocked and the path unchanged.
		if (ae.getActionCommand() == "Sell Object") {
			
			//are you sure you want to sell this item?
			int reply = JOptionPane.showConfirmDialog(this, "Are you sure you want to sell this item?", "Attention", JOptionPane.YES_NO_OPTION);
			if (reply == JOptionPane.YES_OPTION) {
				this.sell(raster.gebouwd[pos]);
				if (raster.gebouwd[pos] instanceof Wall) {
					raster.gebouwd[pos] = null;
					
					occupied = true;
					Dijkstra dijkstra = new Dijkstra();
					enemypath = dijkstra.solve(raster);
					complete_enemypath();
					occupied = false;
				}
				else if (raster.gebouwd[pos] instanceof Turret) raster.gebouwd[pos] = new Wall(); //Dit is feature! Gratis wall om pad juist te voorzien.
			}
		}
		
		// Pauses through the button before the dialog so the timer stops while it is open, and
		// resumes only if the game was running before.
		if (ae.getSource() == menuKnop) {
			boolean was_paused = paused;
			if (!paused) pauseKnop.doClick();
			//Are you sure you want to exit to the main menu?
			int reply = JOptionPane.showConfirmDialog(this, "Exit to main menu? Your progress won't be saved!", "Attention", JOptionPane.YES_NO_OPTION);
			if (reply == JOptionPane.YES_OPTION)
			{
				mainVenster.switchPanel();
				spelTimer.stop();
				occupied = false;
			}
			else if (!was_paused) pauseKnop.doClick();
		}
	
		// occupied stays true for the whole wave, so nothing can be built until the wave ends.
		if (ae.getSource() == startKnop) {
			occupied = true;
			spawntimer = spawndelay;
			wavecounter++;
			waveveld.setText("Wave: " + wavecounter);
			
			startKnop.setEnabled(false);
			pauseKnop.setEnabled(true);
			speedKnop.setEnabled(true);
			
			//Kijken of er al wel een enemypad exsiteert!
			if (raster.isEmpty()) {
				enemypath = new ArrayList<Direction>();
				for (int i = 0; i < saloonXpos; i++) enemypath.add(Direction.RIGHT);
				complete_enemypath();
			}
			
			wavemaker(wavecounter);
			// Taken after wavemaker and before the timer starts, so the bonus check at wave end
			// compares against health at wave start.
			init_health = saloonhealth;
			spelTimer.start();
		}
		
		// Speed is disabled while paused, so the delay cannot be toggled with the timer stopped.
		if (ae.getSource() == pauseKnop) {
			if (!paused) {
				spelTimer.stop();
				paused = true;
				speedKnop.setEnabled(false);
			}
			else {
				spelTimer.start();
				paused = false;
				speedKnop.setEnabled(true);
			}
		}
		
		if (ae.getSource() == speedKnop) {
			if (!speeded) {
				// 33 ms / 3 = 11 ms, and 11 * 3 = 33 restores it exactly. The wave-end branch also
				// undoes speedup, so the next wave starts at normal speed.
				spelTimer.setDelay(spelTimer.getDelay()/speedupfactor);
				speeded = true;
			}
			else {
				spelTimer.setDelay(spelTimer.getDelay()*speedupfactor);
				speeded = false;
			}
		}
		
		// One game tick: spawn, check for wave end, fire turrets, move enemies, drop dead ones and
		// check for game over.
		if (ae.getSource() == spelTimer) {	

			if (!spawnlist.isEmpty()) {
				// At wave start spawntimer equals spawndelay, so the first enemy appears after
				// spawndelay + 1 ticks, and each later one after another spawndelay + 1.
				if (spawntimer == 0) {
					enemylist.add(spawnlist.get(0));
					spawnlist.remove(0);
					spawntimer += spawndelay;
				}
				else spawntimer -= 1;
			}
			// The wave is over only when none are queued and none remain on the field. It returns
			// early, so there is no firing, movement or game-over check on this tick.
			if (enemylist.isEmpty() && spawnlist.isEmpty()) {
				spelTimer.stop();
				if (speeded) {
					speeded = false;
					spelTimer.setDelay(spelTimer.getDelay()*speedupfactor);
				}
				startKnop.setEnabled(true);
				pauseKnop.setEnabled(false);
				speedKnop.setEnabled(false);
				if (init_health == saloonhealth) addMoney(bonusreward);
				occupied = false;
				return;
			}

			//Turrets laten schieten op enemies binnen range
	        for (int i = 0; i < raster.gebouwd.length; i++) {
	        	// +1+24 is the cell centre, e.g. column 0 gives x = 25, which turrets use for
	        	// range checks.
	        	x_bouw = (i % r_breedte)*50 + 1 + 24; //bepaal middelpunt van gezochte turret(assisted firing)
	        	y_bouw = (i / r_breedte)*50 + 1 + 24;	//Note: afronding
	    		
	        	if (raster.gebouwd[i] instanceof Turret) {
	        		// Each turret first sees every enemy, then deals its damage once for the tick.
	        		for (Enemy enemy : enemylist) ((Turret) raster.gebouwd[i]).checkInRange(enemy, x_bouw, y_bouw);
	        		((Turret) raster.gebouwd[i]).doDamage();
	        	}
	
	        }
	        
	        //Enemies verplaatsen:
			for (Enemy enemy : enemylist) {
				// checkposition may set health to 0 on a saloon hit after subtracting the reward,
				// so the addition below cancels that out. Enemies killed by turrets skip
				// checkposition's step and are simply paid here.
				checkposition(enemy); //xpos en ypos hieraan gebonden
				if (enemy.health <= 0) { //moet buiten de if statement waarin die nagekeken wordt!
					addMoney(enemy.reward);
				}

				//Een if-else reeks: enemy beweegt eerst naar beneden/boven, dan rechts/links
				if (enemy.xpos == enemy.xpos_temp) {
					if (enemy.ypos < enemy.ypos_temp) {
						enemy.ypos += enemy.speed;
						if (enemy.ypos > enemy.ypos_temp) enemy.ypos = enemy.ypos_temp;
					}
					else {
						enemy.ypos -= enemy.speed;
						if (enemy.ypos < enemy.ypos_temp) enemy.ypos = enemy.ypos_temp;
					}
				}
				else if (enemy.ypos == enemy.ypos_temp) {
					if (enemy.xpos < enemy.xpos_temp) {
						enemy.xpos += enemy.speed;
						if (enemy.xpos > enemy.xpos_temp) enemy.xpos = enemy.xpos_temp;
					}
					else {
						enemy.xpos -= enemy.speed;
						if (enemy.xpos < enemy.xpos_temp) enemy.xpos = enemy.xpos_temp;
					}
				}
		}
			
		// Dead enemies are removed only after the for-each loop, because removing inside it would
		// break the iteration over enemylist.
		enemylist.removeIf(enemy -> enemy.health <= 0);
			
		// The current wave was not survived, so the score is wavecounter - 1.
		if (saloonhealth <= 0) { //gameover:
			saloonhealth = 0;
			saloonhealthveld.setText("Saloon: " + 0 + "%");
			spelTimer.stop();
			int score = wavecounter-1;
			//print hoeveel waves overleefd + punten toewijzen + highscore systeem toevoegen
			if (wavecounter-1 == 0) JOptionPane.showMessageDialog(this, "The saloon was destroyed, you didn't survive a single wave.", "Game Over", JOptionPane.INFORMATION_MESSAGE);
			else if (wavecounter-1 == 1) JOptionPane.showMessageDialog(this, "The saloon was destroyed, you only survived " + score + " wave...", "Game Over", JOptionPane.INFORMATION_MESSAGE);
			else JOptionPane.showMessageDialog(this, "The saloon was destroyed, you survived " + score + " waves!", "Game Over", JOptionPane.INFORMATION_MESSAGE);
			
			// Names are limited to 8 characters. Cancelling the dialog gives null and skips the
			// highscore update; an empty name is stored as "Player".
			int char_limiet = 8;
			String playername = JOptionPane.showInputDialog("Please enter your name:");
			
			if (playername != null) {
				while (playername.length() > char_limiet) {
					JOptionPane.showMessageDialog(this, "Your name can be maximum" + char_limiet + "charcaters long.", "Attention", JOptionPane.INFORMATION_MESSAGE);
					playername = JOptionPane.showInputDialog("Please enter your name:");
					if (playername == null) break;
				}
			}

			//highscores updaten.
			if (playername != null) {
				if (playername.length() == 0) playername = "Player"; //ervoor zorgen dat als playername leeg is dat het op een andere string wijst.
				try {
					String[] highscores = HighScores.getHighscoreFile();
					HighScores.writeHighscore(playername, highscores, score);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			occupied = false;
			// Returns to the menu after the dialogs; the timer was already stopped above.
			mainVenster.switchPanel();
			}
		}
	
		// Repaints after every event, so each timer tick redraws the whole field.
		repaint();
	}
	
	//For adding 3 saloon hit sounds
	public void playSaloonDamage() {
		Random rand = new Random();
		int index = rand.nextInt(3);
		Sound.playSound("sfx/saloon_damage_" + (index + 1) + ".wav");
	}
		
	/**
	 * Acts only when a living enemy has reached its target cell. It then either counts a saloon
	 * hit once teller is past the end of the path, or moves the target 50 px (one cell) in the
	 * next path direction. teller advances in both cases; a hit sets health to 0, so it is never
	 * counted twice.
	 */
	public void checkposition(Enemy enemy) {
		
		if (enemy.health > 0 && (enemy.xpos == enemy.xpos_temp && enemy.ypos == enemy.ypos_temp)) { //Heeft enemy zijn gewenste positie bereikt?
			if (enemy.teller >= enemypath.size()) { //Saloon bereikt:
				enemy.health = 0;
				money -= enemy.reward;
				saloonhealth -= enemy.strength;
				saloonhealthveld.setText("Saloon: " + saloonhealth + "%");
				playSaloonDamage();
			}
			else {
			if (enemypath.get(enemy.teller) == Direction.RIGHT) enemy.xpos_temp += 50;
			else if (enemypath.get(enemy.teller) == Direction.LEFT) enemy.xpos_temp -= 50;
			else if (enemypath.get(enemy.teller) == Direction.DOWN) enemy.ypos_temp += 50;
			else if (enemypath.get(enemy.teller) == Direction.UP) enemy.ypos_temp -= 50;
			}
			
			enemy.teller++;
		}
	}

	//ABSTRACTE METHODEN VOOR KEYLISTENER + MOUSELISTENER:
		
	@Override
	public void keyPressed(KeyEvent evt) {
		// Keys work by clicking the buttons, so disabled buttons also ignore their shortcut.
		if(evt.getKeyCode() == KeyEvent.VK_S) startKnop.doClick();
		else if(evt.getKeyCode() == KeyEvent.VK_P) pauseKnop.doClick();
		else if(evt.getKeyCode() == KeyEvent.VK_SPACE) speedKnop.doClick();
		
		//Cheat code: Ctrl + H voor heal (saloon)
		else if(evt.getKeyCode() == KeyEvent.VK_H && ((evt.getModifiers() & KeyEvent.CTRL_MASK) != 0)) {
			saloonhealth = 100;
			saloonhealthveld.setText("Saloon: " + saloonhealth + "%");
		}
		//Cheat code: Ctrl + W voor wave
		else if(evt.getKeyCode() == KeyEvent.VK_W && ((evt.getModifiers() & KeyEvent.CTRL_MASK) != 0)) {
			wavecounter++;
			waveveld.setText("Wave: " + wavecounter);
		}
		//Cheat code: Ctrl + M voor geld
		else if(evt.getKeyCode() == KeyEvent.VK_M && ((evt.getModifiers() & KeyEvent.CTRL_MASK) != 0)) {
			addMoney(1000);
		}
	}

	/**
	 * Clicks are ignored during waves and path recomputation. The saloon cell (x 1050 to 1100, y
	 * 300 to 350) and the entry cell at column 0, row 6 can never be built on. Clicks right of the
	 * field match no cell and do nothing.
	 */
	public void mouseClicked(MouseEvent e) {
		if (occupied) return; //als enemy aan het bewegen is, kan men geen objecten kopen of verkopen.
		int x = e.getX();
		int y = e.getY();
		if ((x >= (saloonXpos * 50) && x < ((saloonXpos + 1) * 50) && y >= (saloonYpos * 50) && y < ((saloonYpos + 1) * 50)) ||
				(x >= ((enemyspawnXpos + 1) * 50) && x < ((enemyspawnXpos + 2) * 50) && y >= (enemyspawnYpos * 50) && y < ((enemyspawnYpos + 1) * 50))) {
			JOptionPane.showMessageDialog(this, "Enemies must be able to reach the saloon!", "Attention", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		for (int i = 0; i < r_breedte; i++) {
			for (int j = 0; j < r_lengte; j++) {
				if (x >= (i * 50) && x < ((i + 1) * 50) && y >= (j * 50) && y < ((j + 1) * 50)) {
					// Records the cell for the later menu action, e.g. a click at (175, 120) gives
					// column 3, row 2, so pos = 2*22 + 3 = 47.
					pos = (j * r_breedte) + i;
					Sound.playSound("sfx/PopUp.wav");
					// break leaves only the row loop, but no other column can match the same
					// click.
					if (raster.gebouwd[j * r_breedte + i] == null) {
						popup_empty.show(this, x, y);
						break;
						}
					//Buildable of turrets drukken je naar de bijhorende popup menu's, dus kan dit voor 1 vakje gaan!
					else if (raster.gebouwd[j * r_breedte + i] instanceof Wall) {
						popup_wall.show(this, x, y); 
						break;
						}
					else if (raster.gebouwd[j * r_breedte + i] instanceof Turret){
						updatePopUp((Turret)(raster.gebouwd[j * r_breedte + i]) );
						popup_turret.show(this, x, y);
						break;
					}
				}

			}
		}
	}

	@Override
	public void keyReleased(KeyEvent arg0) {}
	@Override
	public void keyTyped(KeyEvent arg0) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}

}

package saloon;

import javax.swing.JApplet;

/**
 * Applet entry point. It sets up the same main panel but skips window sizing and the highscore
 * file step.
 */
public class SaloonDefendersApplet extends JApplet {

	// maakt nieuwe versie van SaloonDefenders en voegt als contentpane toe
	@Override
	public void init() {
		SaloonDefenders hoofdpaneel = new SaloonDefenders();
		setContentPane(hoofdpaneel);
	}

}

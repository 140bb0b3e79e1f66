import javax.swing.JFrame;

import saloon.SaloonDefendersApplet;

// Doet het werk van een applet host: init(), in een venster tonen, start()
// Na de build: java -cp target/classes examples/AppletHost.java
public class AppletHost {

	public static void main(String[] args) {
		SaloonDefendersApplet applet = new SaloonDefendersApplet();
		applet.init();

		JFrame window = new JFrame("Saloon Defenders");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setSize(1300, 679);
		window.add(applet);
		window.setVisible(true);

		applet.start();
	}
}

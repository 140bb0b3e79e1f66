package saloon;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

//HOOFDPROGRAMMA;  Bevat de MAIN, maakt voor en lluit de panelen en vensters

public class SaloonDefenders extends JPanel {

    static final int SCHERM_BREEDTE = 1300;                             // Breedte venster
    static final int SCHERM_HOOGTE = 679;                              // Hoogte venster

    private JPanel activePanel;                                                // het momenteel geactiveerde paneel

    // MAIN
    public static void main(String[] args) {

        // Maak venster
        final JFrame window = new JFrame("Saloon Defenders");
        // Closing the window ends the whole JVM.
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setSize(SCHERM_BREEDTE, SCHERM_HOOGTE);
        window.setResizable(false);

        //  venster in middden oproepen
        Dimension frameSize = window.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window: (screen - frame) / 2 per axis; a 1920-wide screen gives 960 - 650 =
        // 310.
        window.setLocation(screenSize.width / 2 - frameSize.width / 2, screenSize.height / 2 - frameSize.height / 2);

        // Neem paneel als contentpane
        SaloonDefenders hoofdpaneel = new SaloonDefenders();
        window.setContentPane(hoofdpaneel);

        // Maak venster zichtbaar
        window.setVisible(true);

        // create file in dir if it is not there
        try {
            // Any exception from reading lands here, not only a missing file. A write follows with
            // ten null entries, a null name and score 0.
            HighScores.getHighscoreFile();
        } catch (Exception e) {
            String[] highscores = new String[10];
            String playername = null;
            HighScores.writeHighscore(playername, highscores, 0);
        }


    }

    // CONSTRUCTOR
    public SaloonDefenders() {

        // vertikale layout
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // voeg start-paneel (MenuPanel) toe
        activePanel = new MenuPanel(this);
        add(activePanel);

        // activeer layout
        validate();
    }

    // functie om geactiveerde paneel te veranderen
    // veranderd  activePanel naar gegeven panel toActivate
    public void switchPanel(JPanel toActivate) {

        // verwijder huidige paneel
        remove(activePanel);

        // update activePanel met nieuwe paneel
        activePanel = toActivate;

        // voeg nieuwe paneel aan huidige venster
        add(activePanel);

        // vraag de juiste focus (interactie met toetsenbord op paneel)
        activePanel.requestFocusInWindow();

        // update venster met nieuwe inhoud
        validate();
        // remove/add alone does not redo layout or redraw, so validate and repaint are both
        // needed.
        repaint();
    }

    // Standaard: verander paneel naar het menu
    public void switchPanel() {
        // Builds a fresh MenuPanel on each call, so earlier menu state is not kept.
        switchPanel(new MenuPanel(this));
    }
}

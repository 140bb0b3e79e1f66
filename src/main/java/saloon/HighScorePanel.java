/*
 * Builds the high-score screen from three parts: a title label, a read-only text area listing the
 * lines read from highscores.txt, numbered from 1, and a Back button. All of them sit at absolute
 * pixel positions over a background image. The file is read once, in the constructor, so the list
 * shows the file as it was when the panel was created. The panel keeps the main window so the
 * button can hand control back through switchPanel().
 */
package saloon;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class HighScorePanel extends JPanel implements ActionListener{
	private JButton backKnop;
	private SaloonDefenders mainVenster;
	
	String[] highscores;
	JLabel titelLabel;
	JTextArea highscoreArea;
	
	String font= "Dialog";
	int fontsize = 16;
	
	int titellengte = 15;
	int titelbreedte =109;
	int marge = 2;
	
	int kaderY = 225;
	int kaderbreedte = 200;
	int kaderlengte = 300;
	String kadertitel = "HIGHSCORES";
	
	int verschuiving = 250;
	
	public HighScorePanel(SaloonDefenders mainVenster) {
		this.mainVenster = mainVenster;
		
		// Null layout means every child needs its own setBounds, or it stays zero-sized and is not
		// shown.
		this.setLayout(null);
		
		backKnop = new JButton("Back");
		backKnop.setBounds((SaloonDefenders.SCHERM_BREEDTE-PlayPanel.buttonlength)/2, 579, PlayPanel.buttonlength, PlayPanel.buttonheigth);
		backKnop.setBackground(Color.LIGHT_GRAY);
		backKnop.addActionListener(this);
		
		// If the file cannot be read, the exception is only printed and highscores stays null, so
		// the loop below adds nothing and the area shows a single newline.
		try {
			highscores = HighScores.getHighscoreFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Leest de highscores uit en schrijft ze naar een string dat in het Textgedeelte van het paneel kan worden aangegeven
		String highscoretext = "\n";
		for (int i = 0; highscores != null && i<highscores.length;i++) {
			highscoretext = highscoretext + (i+1) + ".   " +highscores[i] + "\n";
		}
		titelLabel = new JLabel(kadertitel);
		// The title sits just above the frame: its y is the frame top minus its height and the
		// margin, 225 - 15 - 2 = 208, and both are shifted 250 px left of center.
		titelLabel.setBounds((SaloonDefenders.SCHERM_BREEDTE-titelbreedte)/2 - verschuiving, kaderY-titellengte-marge, titelbreedte, titellengte);
		titelLabel.setFont(new Font(font,Font.BOLD,fontsize));
		
		highscoreArea = new JTextArea(highscoretext);
		highscoreArea.setBounds((SaloonDefenders.SCHERM_BREEDTE-kaderbreedte)/2 - verschuiving,kaderY,kaderbreedte,kaderlengte);
		highscoreArea.setFont(new Font(font,Font.BOLD,fontsize));
		highscoreArea.setEditable(false);
		highscoreArea.setOpaque(false);
		
		this.add(titelLabel);
		this.add(highscoreArea);
		this.add(backKnop);	
	}
	
	@Override
    public void paintComponent(Graphics g) {
		super.paintComponent(g);
        g.drawImage(Images.highscore_backgroundimg, 0, 0, this.getWidth(), this.getHeight(), this);
	}
	

	
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == backKnop){
			mainVenster.switchPanel();
		}
	}
}

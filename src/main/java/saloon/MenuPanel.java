/*
 * Shows the start menu: three stacked buttons centered on the screen, a credits text in the
 * lower-left corner, and the background with the logo centered near the top. Each button press
 * goes through actionPerformed. It either gives the main window a freshly built play or high-score
 * panel, or ends the process. A new panel is built on every press, so the high-score list is read
 * from disk again each time it is opened.
 */
package saloon;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MenuPanel extends JPanel implements ActionListener{
	private JButton playKnop, highScoreKnop, quitKnop;
	
	private SaloonDefenders mainVenster;
	
	private JTextArea credits;
	
	private int knopBreedte= 125;
	private int knopHoogte = 35;
	
	private int tssRuimte = 40;
	
	/**
	 * knopX and knopY center a 125 by 35 button on the screen; that spot holds the middle button.
	 */
	private int knopX = (SaloonDefenders.SCHERM_BREEDTE - knopBreedte)/2;
	private int knopY = (SaloonDefenders.SCHERM_HOOGTE-knopHoogte)/2;
	
	private int creditsHoogte = 60;
	private int creditsBreedte = 200;
	private int marge = 10;
	/**
	 * The bottom edge of the credits sits marge pixels above the bottom of the screen.
	 */
	private int creditsY = SaloonDefenders.SCHERM_HOOGTE-creditsHoogte-marge;
	
	
	public MenuPanel(SaloonDefenders mainVenster) {
		this.mainVenster = mainVenster;
		
		// With no layout manager, the bounds set on each component are the only placement.
		this.setLayout(null);
		
		playKnop = new JButton("Play");
		// Play sits tssRuimte (40 px) above the middle button and Quit 40 px below it, so with 35
		// px buttons there is a 5 px gap between them.
		playKnop.setBounds(knopX, knopY-tssRuimte*1, knopBreedte, knopHoogte);
		playKnop.setBackground(Color.LIGHT_GRAY);
		playKnop.addActionListener(this);
		
		highScoreKnop = new JButton("High Scores");
		highScoreKnop.setBounds(knopX, knopY, knopBreedte, knopHoogte);
		highScoreKnop.setBackground(Color.LIGHT_GRAY);
		highScoreKnop.addActionListener(this);
		
		quitKnop = new JButton("Quit");
		quitKnop.setBounds(knopX, knopY+tssRuimte*1, knopBreedte, knopHoogte);
		quitKnop.setBackground(Color.LIGHT_GRAY);
		quitKnop.addActionListener(this);
		
		credits = new JTextArea("Alex Smit\nRobin Vos");
		credits.setBounds(marge, creditsY, creditsBreedte, creditsHoogte);
		credits.setFont(new Font("Dialog",Font.BOLD,14));
		credits.setForeground(new Color(0.1546875F, 0.20453125F, 0.33796874F));
		credits.setEditable(false);
		credits.setOpaque(false);

		
		this.add(playKnop);
		this.add(highScoreKnop);
		this.add(quitKnop);
		this.add(credits);
	}
	
	@Override
    public void paintComponent(Graphics g) {
		super.paintComponent(g);
        g.drawImage(Images.menu_back, 0, 0, this.getWidth(), this.getHeight(), this);
        
        // The logo is drawn at its own size and centered horizontally from its width, 70 px below
        // the top.
        g.drawImage(Images.logo, (this.getWidth()-Images.logo.getWidth(this))/2, 70,Images.logo.getWidth(this), Images.logo.getHeight(this), this);
    }
	
	public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == playKnop) {
            // Both screens receive the main window so that their own buttons can switch back.
            mainVenster.switchPanel(new PlayPanel(mainVenster));
        } else if (ae.getSource() == highScoreKnop) {
        	 mainVenster.switchPanel(new HighScorePanel(mainVenster));
        } else if (ae.getSource() == quitKnop) {
            // System.exit stops the whole JVM at once, without going back through the main window.
            System.exit(0);
        }
    }
}

package saloon;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class HighScores {
	public HighScores() {
	}
	
	// Zonder spelernaam wordt de highscorelijst geinitialiseerd met "Player:0"
	// Anders wordt de positie berekend die de actuele score moet krijgen; valt die buiten de beste 10, dan verandert de lijst niet
	// Daarna wordt de lijst naar highscores.txt geschreven
	
	public static void writeHighscore(String playername, String[] highscores, int score) {
		if (playername == null) {
			for (int i=0; i<highscores.length;i++) {
				highscores[i] = "Player:0";
			}
		}
		else {

			insert(highscores,findpos(highscores,score),playername,score);
		}
		// maakt een nieuw txtfile met de naam highscores aan
		File highscorefile = new File("highscores.txt");
		if (!highscorefile.exists()) {
			try {
				highscorefile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		//schrijven naar texfile
		try {
			FileWriter writer = new FileWriter(highscorefile);
			BufferedWriter buffwriter = new BufferedWriter(writer);
			for (int i = 0; i<highscores.length; i++) {
				buffwriter.write(highscores[i]);
				buffwriter.newLine();				
			}
			buffwriter.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	// Deze methode leest de line per line in de textfile "highscores" van de directory en zet deze om in een lijst van strings
	public static String[] getHighscoreFile() throws Exception {
		String[] highscores = new String[10];
		// Throws if the file does not exist; callers must handle that.
		Scanner scanner = new Scanner((new File("highscores.txt")));
		ArrayList<String> lines = new ArrayList<String>();
		
		while (scanner.hasNextLine()) {
			lines.add(scanner.nextLine());
		}
		scanner.close();
		
		// omzetten van arraylist naar array
		return lines.toArray(highscores);
	}
	
	// Deze methode zal moeten nagaan, indien highscores bestaan, waar een bepaalde score thuishoort
	public static int findpos(String[] highscores, int score) {
		// de positie is de positie in de lijst van 10 dat de nieuwe speler moet krijgen
		// als de pos value uiteindelijk 10 is, dan dient hij de lijst niet te veranderen aangezien zijn behaalde punten te laag zijn
		int pos = 0;
		for (int i=0;i<highscores.length;i++) {
			// Counts entries whose score, read after the last ':', is at least the new score. Ties
			// therefore rank below the existing entry. Example: 100, 80, 50 with score 80 gives
			// pos 2.
			if (score <= Integer.parseInt(highscores[i].substring(highscores[i].lastIndexOf(":") + 1))) {
				pos++;
			}
		}
		return pos;
	}
	
	// Deze methode schuift alle elements vanaf de gewenste positie een plaats op
	// en zet de nieuwe score op die positie; de laatste score valt weg
	public static void insert(String[] highscores, int pos, String playername, int score) {
		if (pos >= highscores.length) {
			return;
		}
		// The new entry replaces the last slot, then is swapped upward to pos, pushing every entry
		// below it down one place. The old last entry is lost.
		highscores[(highscores.length)-1] = playername + ":" + score;
		for (int i = highscores.length-1;i>pos;i--) {
			String temp = highscores[i-1];
			highscores[i-1] = highscores[i];
			highscores[i] = temp;
		}
		
	}

}

package saloon;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

// Speelt de geluiden (sfx/...) af zonder de spelTimer op te houden
public class Sound {

	// path is relatief tegenover package saloon, bvb "sfx/PopUp.wav"
	public static void playSound(String path) {
		try (AudioInputStream audio = AudioSystem.getAudioInputStream(Sound.class.getResource(path))) {
			Clip clip = AudioSystem.getClip();
			// lijn vrijgeven eens het geluid gespeeld is
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP) clip.close();
			});
			clip.open(audio);
			clip.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

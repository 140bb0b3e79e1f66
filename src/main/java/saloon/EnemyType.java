/*
 * Enemy kinds; name() gives the display string that Enemy matches against to pick its stats and
 * sprite.
 */
package saloon;

public enum EnemyType {
	Normal,
	Light,
	Heavy,
	Tank,
	Boss;

	public static final EnemyType[] arr = values();
	
	static String name(EnemyType enemy) {
		switch(enemy) {
		case Normal: return "Normal";
		case Light: return "Light";
		case Heavy: return "Heavy";
		case Tank: return "Tank";
		case Boss: return"Boss";
		default: return "NAMELESS ENEMY";
		}
	}
}

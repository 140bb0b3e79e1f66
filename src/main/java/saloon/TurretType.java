/*
 * Lists the four turret kinds that can be built, and maps each one to a purchase cost and a
 * display name through two static switches.
 */
package saloon;

public enum TurretType {
		SaloonDefender,
		HeavyGunner,
		GreatDestroyer,
		BoomBox;

	   static int cost(TurretType turret) {
			switch (turret){
			case SaloonDefender:
				return 750;
			case HeavyGunner:
				return 1500;
			case GreatDestroyer:
				return 5000;
			case BoomBox:
				return 7500;
			default:
				return 0;
			}
		}

	   /**
	    * Turret tells kinds apart by comparing its stored name to these returned literals with ==.
	    */
	   static String name(TurretType turret) {
		   switch (turret){
		   case SaloonDefender:
			   return "Saloon Defender";
		   case HeavyGunner:
			   return "Heavy Gunner";
		   case GreatDestroyer:
			   return "Le Great Destroyer";
		   case BoomBox:
			   return "The Boom Box";
		   default:
			   return "NAMELESS TURRET";
		   }
	   }
	
}

package saloon;

//ENUM met turret upgrade types

public enum TurretUpgradeType {
	/**
	 * Constant names are lowercase, so valueOf and switch labels must use this spelling.
	 */
	damage, range, firerate;
}

/*
 * Path step directions; arr caches values() once instead of cloning per call.
 */
package saloon;

public enum Direction {
		RIGHT,
		UP,
		LEFT,
		DOWN;
	
	public static final Direction[] arr = values();

}

/*
	A cave's position on the map.
*/
public class Coordinate {
	int x;
	int y;
}

import java.util.List;

/*
	A cave of the map: its number (0-based), its coordinates
	and the caves it connects to.
*/
public class Cave {
	int caveNumber;
	Coordinate coordinates;
	List<Cave> connections;
}

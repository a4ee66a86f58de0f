import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Main {

	/*
		Function used for calculating distances, to be used
		for the Astar’s heuristic function.
	*/
	public static float calculateDistance(Cave c1, Cave c2) {
		// Euclidean distance, e.g. (0,0) to (3,4) gives 5.
		return (float) Math.sqrt ((Math.pow((c2.coordinates.x - c1.coordinates.x), 2)) + (Math.pow((c2.coordinates.y - c1.coordinates.y), 2))) ;
	}
	
	
	/*
		Method that contains logic to output path solution 
	*/
	public static void printCaveRouteSolution(String solution, String inputFileName) throws IOException{
		FileWriter fileWriter = new FileWriter(inputFileName + ".csn");
		PrintWriter printWriter = new PrintWriter(fileWriter);
		printWriter.print(solution);
		printWriter.close();
	}
	
	
	public static void main(String[] args) throws IOException {

		String filename = null;
		String inputString = null;

		if(args.length == 0) {
			System.out.println("No file has been passed");
			System.exit(0);
		}
		else {
			inputString = args[0];
			// The argument is given without the extension; ".cav" is added here and ".csn" on
			// output.
			filename = inputString + ".cav";
			
			File file = new File(filename);
			if(!file.exists()) {
				System.out.println("The file does not exist");
				System.exit(0);
			}
		}
	

		/*
			Reading the cav file passed in as parameter
		*/
		List<Cave> caves = new ArrayList<Cave>();
		int numberOfCaves = 0;
		String line;
		boolean headerRead = false;
		boolean coordinatesRead = false;
		int caveIndex = 0;		// to track which cave we are referring to
		int connectionRow = 0;		// to track which row we are on, when storing connections 
		int i;
		
		File file = new File(filename);
		
		FileReader fileReader = new FileReader(file);	
		BufferedReader bufferedReader = new BufferedReader(fileReader);			
		
		while((line = bufferedReader.readLine()) != null){		
			String[] fileContent = line.split(",");		// content separated by ','

			for(i = 0; i < fileContent.length; i++){
				// reading the first line (number of caves)
				if(!headerRead){
					headerRead = true;
					// Only the first value is the cave count; any further values on this line are
					// read as coordinates.
					numberOfCaves = Integer.parseInt(fileContent[i]);
				}
				// caves' coordinates are being read
				else if(headerRead && !coordinatesRead){
					Cave cave = new Cave();									
					cave.caveNumber = caveIndex;								// assigning cave number
					cave.coordinates = new Coordinate();					
					cave.coordinates.x = Integer.parseInt(fileContent[i]);		// reading x coordinate
					// The x and y of a cave must sit on the same line, or fileContent[i + 1] is
					// out of bounds.
					cave.coordinates.y = Integer.parseInt(fileContent[i + 1]);	// reading y coordinate
					cave.connections = new ArrayList<Cave>();
					caves.add(cave);										// add cave to list of caves
					caveIndex++;				
					// Skip the y value just consumed.
					i++;
					// if we have reached the end of caves, set the caveIndex to 0 again, set coordinatesRead to be 'true'
					if(caveIndex == numberOfCaves) {
						// caveIndex now counts matrix blocks, starting again at cave 0.
						caveIndex = 0;
						coordinatesRead = true;
					}
				}
				// caves' connections are being read
				else if(headerRead && coordinatesRead){				
					// if the value is 1, then there is a connection
					if(Integer.parseInt(fileContent[i]) == 1){						
						// Each block of numberOfCaves values is read as one column: value k of
						// block j adds an edge from cave k to cave j, in that direction only.
						caves.get(connectionRow).connections.add(caves.get(caveIndex));	// setting connection between cave1 and cave2
					}

					connectionRow++;			
					// we have got to the end of a full row (a cave's connections)
					if(connectionRow == numberOfCaves) {
						caveIndex++;
						connectionRow = 0;
					}
				}
			}						
		}

		fileReader.close();
		bufferedReader.close();			



		/*
			pre-processing the list of caves in order to store f and g scores
		*/
		List<Cave> openList = new ArrayList<>();
		List<Cave> closedList = new ArrayList<>();
		HashMap<Cave, Cave> parentHashMap = new HashMap<>();
		// Needs at least one cave; the start is cave 0 and the goal is cave numberOfCaves - 1.
		Cave currentCave = caves.get(0);	
		// set start cave's parent to be null
		parentHashMap.put(currentCave, null);	
		HashMap<Cave, Float> fScores = new HashMap<>();
		HashMap<Cave, Float> gScores = new HashMap<>();
		StringBuilder solution = new StringBuilder();
		
		// g-score for start cave is 0, then calculate the f-score
		openList.add(currentCave);
		fScores.put(currentCave, calculateDistance(currentCave, caves.get(numberOfCaves - 1)));
		gScores.put(currentCave, (float) 0);
		

		/*
			Use Astar Algorithm to travel through the graph starting from cave0 and reaching cave (N-1)
		*/
		while(openList.isEmpty() == false) {
			currentCave = null;			

			// the current cave can be considered to be the one with smallest f-score
			for(Cave cave: openList) {
				if(currentCave == null) {
					currentCave = cave;
				}
				// checking cave with the lowest f-score
				if(fScores.get(cave) < fScores.get(currentCave)) {
					currentCave = cave;
				}
			}
			
			// we have reached cave (N-1)
			if(currentCave.caveNumber == (numberOfCaves-1)) {
				// solution path is built backwards from (N-1) through each parent to the start cave
				do {
					// For example, the route 0, 3, 5 is written as "1 4 6 ".
					solution.insert(0, (currentCave.caveNumber + 1) + " ");			// since caves start from 0, hence solution is +1
					// Stops at the start cave, whose parent was stored as null.
					currentCave = parentHashMap.get(currentCave);
				} while(currentCave != null);
				
				// write the solution to a file and exit the program
				printCaveRouteSolution(solution.toString(), inputString);
				return;
			}

			// remove the current cave from open list and add it to closed list
			openList.remove(currentCave);
			closedList.add(currentCave);
			for(Cave neighbour: currentCave.connections) {
				if(closedList.contains(neighbour)) {
					continue;
				}
				else {
					float altScore = gScores.get(currentCave) + calculateDistance(currentCave, neighbour);
					
					if(!openList.contains(neighbour)){
						openList.add(neighbour);
					}
					else if(altScore >= gScores.get(neighbour)) {
						continue;
					}

					// store the cave's g&f-scores in the hashmaps
					parentHashMap.put(neighbour, currentCave);
					gScores.put(neighbour, altScore);
					// f = g + straight-line distance to the goal cave.
					fScores.put(neighbour, gScores.get(neighbour) + calculateDistance(neighbour, caves.get(numberOfCaves-1)));
				}
			}

		}
		
		// "0" is written when the open list runs out without reaching the goal.
		printCaveRouteSolution(Integer.toString(0), inputString);
	}

}

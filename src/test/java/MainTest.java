import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {

	@TempDir
	Path folder;

	/*
		Writes NAME.cav, runs Main on NAME and returns what it wrote to NAME.csn
	*/
	String solve(String name, String cav) throws Exception {
		Files.writeString(folder.resolve(name + ".cav"), cav);
		Main.main(new String[] { folder.resolve(name).toString() });
		return Files.readString(folder.resolve(name + ".csn"));
	}

	/*
		Runs Main in a child JVM, in the temporary folder, and returns what it prints
	*/
	String run(String... args) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		List<String> command = new ArrayList<>(List.of(java, "-cp", System.getProperty("java.class.path"), "Main"));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		process.waitFor();
		return output.trim();
	}

	@Test
	void shortestRouteFollowsOneWayConnections() throws Exception {
		// 1-2-5 has fewer hops but is longer than 1-3-4-5; the connection from 5 to 3
		// would give the shorter 1-3-5 only if it were read from 3 to 5.
		String cav = "5\n0,0\n5,8\n3,0\n6,3\n10,0\n"
			+ "0,0,0,0,0\n1,0,0,0,0\n1,0,0,0,1\n0,0,1,0,0\n0,1,0,1,0\n";
		assertEquals("1 3 4 5 ", solve("route", cav));
	}

	@Test
	void unreachableLastCaveGivesZero() throws Exception {
		// the only connection goes from cave 2 to cave 1
		assertEquals("0", solve("none", "2\n0,0\n1,1\n0,1\n0,0\n"));
	}

	@Test
	void missingArgumentOrFileIsReported() throws Exception {
		assertEquals("No file has been passed", run());
		assertEquals("The file does not exist", run("absent"));
	}
}

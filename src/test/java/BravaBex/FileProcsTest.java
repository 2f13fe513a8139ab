/*
 * Checks FileProcs reading and writing of record data files in a temporary folder: each test
 * writes or builds a file, hands it to the Dialogs extension as the chosen file, runs FileProcs,
 * and compares DataRecs values and record control indexes.
 */
package BravaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

class FileProcsTest {

	@RegisterExtension
	Dialogs dialogs = new Dialogs();

	@TempDir
	Path dir;

	/** Reads the file into the records as File > Open does. */
	void read(File f, DataRecs recs) {
		dialogs.answer(f);
		FileProcs fp = new FileProcs(0);
		// Code 0 is the read mode used here; the write test builds its FileProcs with 1.
		assertEquals(0, fp.getFileCode());
		fp.readFile();
		// recs is checked only after this, so the values read reach the records through
		// setDataRecs.
		fp.setDataRecs(recs);
	}

	@Test
	void shortLineKeepsLaterValuesAndUnknownNameIsSkipped() throws Exception {
		File f = dir.resolve("in.dat").toFile();
		// The lowercase 'rec6' is matched as REC6, the 9 after it is not checked, and 'NOPE' names
		// no record.
		Files.writeString(f.toPath(), "'rec6',2,9\n'NOPE',5,5\n'REC14',1\n'REC50',1,2,3\n");
		DataRecs recs = new DataRecs();
		recs.setVarVal(14, 1, "4");
		recs.setVarVal(1, 10, "1");
		read(f, recs);
		assertEquals("2", recs.getVarVal(6, 0));
		assertEquals("1", recs.getVarVal(14, 0));
		assertEquals("4", recs.getVarVal(14, 1));
		assertEquals("3", recs.getVarVal(50, 2));
		// Variable 3 of REC50 is not in the line, so it keeps the "0" a new DataRecs holds.
		assertEquals("0", recs.getVarVal(50, 3));
		// with heat generation on, the coolant code 2 read into record 6 switches on record 8
		assertEquals(1, recs.getRecControlIndex(8));
	}

	@Test
	void lastLineWithoutNewlineIsRead() throws Exception {
		File f = dir.resolve("end.dat").toFile();
		Files.writeString(f.toPath(), "'REC14',1,2");
		DataRecs recs = new DataRecs();
		read(f, recs);
		assertEquals("2", recs.getVarVal(14, 1));
	}

	@Test
	void writtenFileReadsBackToTheSameValues() throws Exception {
		DataRecs recs = new DataRecs();
		recs.setVarVal(1, 10, "1");
		recs.setVarVal(6, 0, "2");
		recs.setVarVal(13, 15, "-7");
		recs.setControlRecs();
		File f = dir.resolve("out.dat").toFile();
		dialogs.answer(f);
		FileProcs out = new FileProcs(1);
		out.setText(recs);
		out.writeFile();
		DataRecs back = new DataRecs();
		read(f, back);
		for (int i = 0; i < recs.getMaxRecs(); i++) {
			for (int j = 0; j < recs.getNumVars(i); j++) {
				assertEquals(recs.getVarVal(i, j), back.getVarVal(i, j), "REC" + i + " " + j);
			}
			assertEquals(recs.getRecControlIndex(i), back.getRecControlIndex(i));
		}
		// readAllLines drops line ends, so one is added back; REC6 is written with only its one
		// value.
		assertEquals("'REC6',2\n", Files.readAllLines(f.toPath()).get(2) + "\n");
	}
}

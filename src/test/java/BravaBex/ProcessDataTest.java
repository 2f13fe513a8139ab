/*
 * Drives the ProcessData window the way a user would: start launches main, menu items and buttons
 * are clicked through Dialogs, text is typed into value fields, and results are read back from
 * private fields by name (rName, vValue, REC, iSave), from the messages Dialogs collects, and from
 * written files. Each dialog the program is expected to raise gets its answer set before the click
 * that raises it, so the order of answer and click matters.
 */
package BravaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

class ProcessDataTest {

	@RegisterExtension
	Dialogs dialogs = new Dialogs();

	@TempDir
	Path dir;

	ProcessData start() {
		// main shows a message at launch (the first one checked in the start test), so its answer
		// is set first.
		dialogs.answer(0);
		ProcessData.main(new String[0]);
		return Dialogs.frame(ProcessData.class);
	}

	/** An input file whose record 1 switches on record 4 (kDCR 1), with record 12 left short. */
	File inputFile() throws IOException {
		File f = dir.resolve("input.dat").toFile();
		Files.writeString(f.toPath(), "'REC1',0,1,0,0,0,0,0,0,0,0,0\n'REC12',1,1\n");
		return f;
	}

	/** Starts ProcessData and opens the file through File > Open. */
	ProcessData open(File f) throws Exception {
		ProcessData pd = start();
		dialogs.answer(f);
		dialogs.click(pd, "Open");
		return pd;
	}

	static String rec(ProcessData pd) throws Exception {
		return Dialogs.textOf(Dialogs.<JLabel>field(pd, "rName"));
	}

	static JTextField value(ProcessData pd, int j) throws Exception {
		return Dialogs.<JTextField[]>field(pd, "vValue")[j];
	}

	/** Types the text into variable j on screen and presses Enter. */
	void enter(ProcessData pd, int j, String text) throws Exception {
		JTextField f = value(pd, j);
		// setText and postActionEvent run on the event thread; postActionEvent fires the field's
		// action listeners as Enter would.
		dialogs.onEdt(() -> {
			f.setText(text);
			f.postActionEvent();
		});
	}

	@Test
	void startShowsRecordOneWithVariablesAndUnits() throws Exception {
		ProcessData pd = start();
		assertTrue(dialogs.messages.get(0).contains("Advanced Dynamics Of Rolling Elements"));
		assertEquals("REC1", rec(pd));
		assertEquals("Integer", Dialogs.textOf(Dialogs.<JLabel>field(pd, "dType")));
		assertEquals("simulation control", Dialogs.textOf(Dialogs.<JLabel>field(pd, "rDes")));
		JLabel[] names = Dialogs.field(pd, "vName");
		JLabel[] units = Dialogs.field(pd, "vUnits");
		assertEquals("mode", names[0].getText());
		assertEquals("kTherm", names[10].getText());
		// REC1 has 11 variables, so label 10 shows and label 11 is hidden.
		assertTrue(names[10].isVisible() && !names[11].isVisible());
		assertEquals(" ", units[0].getText());
		assertEquals("0", value(pd, 0).getText());
		// Cyan marks an untouched value; a stored entry turns yellow and a refused one red.
		assertEquals(Color.cyan, value(pd, 0).getBackground());
	}

	@Test
	void openShowsFileValuesAndTheRecordsTheySwitchOn() throws Exception {
		ProcessData pd = open(inputFile());
		assertEquals("REC1", rec(pd));
		assertEquals("1", value(pd, 1).getText());
		assertTrue(Dialogs.find(pd, JMenuItem.class, "Save").isEnabled());
		dialogs.click(pd, "Next Rec >>");
		// Next skips records not in use: from REC1 it reaches REC3, then REC4, which the file
		// switched on.
		assertEquals("REC3", rec(pd));
		dialogs.click(pd, "Next Rec >>");
		assertEquals("REC4", rec(pd));
	}

	@Test
	void enterStoresValidIntegerAndRefusesOthers() throws Exception {
		ProcessData pd = start();
		enter(pd, 1, "1");
		assertEquals(Color.yellow, value(pd, 1).getBackground());
		assertEquals("1", Dialogs.<DataRecs>field(pd, "REC").getVarVal(1, 1));
		// The refused entry raises an error message, so its answer is set before typing.
		dialogs.answer(0);
		enter(pd, 1, "12a");
		assertEquals(Color.red, value(pd, 1).getBackground());
		assertEquals("Invalid characters in data field", dialogs.last());
		assertEquals("1", Dialogs.<DataRecs>field(pd, "REC").getVarVal(1, 1));
		// an emptied or blanked field holds no number
		for (String blank : new String[] { "", "  " }) {
			// The field is set back to 1 first so each blank is refused starting from a stored
			// value.
			enter(pd, 1, "1");
			dialogs.answer(0);
			enter(pd, 1, blank);
			assertEquals(Color.red, value(pd, 1).getBackground());
			assertEquals("1", Dialogs.<DataRecs>field(pd, "REC").getVarVal(1, 1));
		}
	}

	@Test
	void integerCheckTakesSignsAndRefusesPointsAndLetters() throws Exception {
		ProcessData pd = start();
		DataRecs recs = Dialogs.field(pd, "REC");
		for (String ok : new String[] { "+7", "-3" }) {
			enter(pd, 2, ok);
			// A leading sign is kept in the stored text exactly as typed.
			assertEquals(ok, recs.getVarVal(1, 2));
		}
		for (String bad : new String[] { ".5", "1x" }) {
			dialogs.answer(0);
			enter(pd, 2, bad);
			assertEquals("Invalid characters in data field", dialogs.last());
			// After each refusal the last good value, -3, stays stored.
			assertEquals("-3", recs.getVarVal(1, 2));
		}
	}

	@Test
	void nextAndBackStopAtTheLastAndFirstRecord() throws Exception {
		ProcessData pd = start();
		dialogs.answer(0);
		dialogs.click(pd, "<< Go Back");
		assertTrue(dialogs.last().startsWith("You are already on first record"));
		// Eighteen clicks from REC1 reach REC190, the last record of the default set.
		for (int i = 0; i < 18; i++) {
			dialogs.click(pd, "Next Rec >>");
		}
		assertEquals("REC190", rec(pd));
		dialogs.answer(0);
		dialogs.click(pd, "Next Rec >>");
		assertTrue(dialogs.last().startsWith("You are already on last record!"));
		dialogs.click(pd, "<< Go Back");
		// Back from REC190 lands on REC167, since records not in use are stepped over.
		assertEquals("REC167", rec(pd));
	}

	@Test
	void saveWritesBackToTheOpenedFile() throws Exception {
		File f = inputFile();
		ProcessData pd = open(f);
		// The text is set without Enter; the saved line still has 1 at variable 4, so Save takes
		// the values on screen.
		value(pd, 4).setText("1");
		dialogs.click(pd, "Save");
		String written = Files.readString(f.toPath());
		assertTrue(written.startsWith("'REC1',0,1,0,0,1,0,0,0,0,0,0\n"), written);
		// REC5 is written as its name alone.
		assertTrue(written.contains("'REC5'\n"));
	}

	@Test
	void saveAsWritesTheChosenFileOrWarnsOnCancel() throws Exception {
		ProcessData pd = start();
		File f = dir.resolve("new.dat").toFile();
		dialogs.answer(f);
		dialogs.click(pd, "Save As ..");
		assertTrue(Files.readString(f.toPath()).startsWith("'REC1',0,0,0"));
		assertTrue(Dialogs.find(pd, JMenuItem.class, "Save").isEnabled());
		// CANCEL answers the file chooser and 0 answers the warning that follows.
		dialogs.answer(Dialogs.CANCEL, 0);
		dialogs.click(pd, "Save As ..");
		assertEquals("All unsaved data will be destroyed!", dialogs.last());
		// iSave reads 1 after the cancel, the same value New leaves.
		assertEquals(1, Dialogs.<Integer>field(pd, "iSave"));
	}

	@Test
	void saveAndExitWritesThenEnds() throws Exception {
		ProcessData pd = start();
		File f = dir.resolve("exit.dat").toFile();
		dialogs.answer(f);
		dialogs.click(pd, "Save & Exit");
		assertTrue(Files.readString(f.toPath()).contains("'REC190'\n"));
		// The exit code Dialogs records is 0 once the file is written.
		assertEquals(0, dialogs.exitStatus);
	}

	@Test
	void quitEndsOnOkAndStaysOnCancel() throws Exception {
		ProcessData pd = start();
		// Answer 1 keeps the program running, so no exit status is recorded; answer 0 ends it with
		// 0.
		dialogs.answer(1);
		dialogs.click(pd, "Quit");
		assertNull(dialogs.exitStatus);
		dialogs.answer(0);
		dialogs.click(pd, "Quit");
		assertEquals(0, dialogs.exitStatus);
	}

	@Test
	void newStartsTheDefaultDataSetAfterTheWarning() throws Exception {
		ProcessData pd = open(inputFile());
		// Answer 1 to the warning leaves the opened values on screen.
		dialogs.answer(1);
		dialogs.click(pd, "New");
		assertEquals("1", value(pd, 1).getText());
		dialogs.answer(0);
		dialogs.click(pd, "New");
		assertEquals("All unsaved data will be destroyed!", dialogs.last());
		assertEquals("REC1", rec(pd));
		assertEquals("0", value(pd, 1).getText());
		assertFalse(Dialogs.find(pd, JMenuItem.class, "Save").isEnabled());
		assertEquals(1, Dialogs.<Integer>field(pd, "iSave"));
	}

	@Test
	void helpItemsShowTheirText() throws Exception {
		ProcessData pd = start();
		String[][] items = { { "About AdrInput", "AdrInput is an input facility" },
				{ "Add or edit data", "To add or edit data" }, { "Variable description", "Move mouse over variable name" },
				{ "Coordinates", " All coordinate frames" }, { "Units", " ADORE processes both" } };
		for (String[] item : items) {
			dialogs.click(pd, item[0]);
			assertTrue(dialogs.last().startsWith(item[1]), item[0]);
		}
	}

	@Test
	void correctedUnitsCodeClearsTheError() throws Exception {
		ProcessData pd = start();
		// Four clicks from REC1 reach REC12 in the default set.
		for (int i = 0; i < 4; i++) {
			dialogs.click(pd, "Next Rec >>");
		}
		assertEquals("REC12", rec(pd));
		// kUnit 3 typed into variable 0 without Enter is refused when leaving, and the record
		// stays on screen.
		value(pd, 0).setText("3");
		dialogs.answer(0);
		dialogs.click(pd, "Next Rec >>");
		assertTrue(dialogs.last().startsWith("kUnit = 3"));
		assertEquals("REC12", rec(pd));
		int shown = dialogs.messages.size();
		value(pd, 0).setText("2");
		dialogs.click(pd, "Next Rec >>");
		assertEquals("REC13", rec(pd));
		File f = dir.resolve("units.dat").toFile();
		dialogs.answer(f);
		dialogs.click(pd, "Save As ..");
		// Between setting 2 and the save exactly one message is added, so the corrected code
		// raises no units error again.
		assertEquals(shown + 1, dialogs.messages.size());
		// After kUnit the default REC12 values follow as 1,0,1.
		assertTrue(Files.readString(f.toPath()).contains("'REC12',2,1,0,1,"));
	}
}

/*
 * Tests the Agore window and the AgoreData reader against animation data files generated in a
 * temporary folder. aniFile writes each file in fixed-width columns (header, eleven integers,
 * units, geometry, then one block of values per step), and base, or a lambda built on it, supplies
 * the values of each step. Window tests go through start or open, answer prompts in advance
 * through the dialogs extension, then click menus and buttons and check what drawn paints, the
 * step field or the timer. Data tests build AgoreData directly with chosen view sizes, so pixel
 * results can be worked out from the file's numbers.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

import BravaBex.AgoreData;
import BravaBex.AgoreViews;
import BravaBex.AxisLabels;
import BravaBex.Dialogs;
import BravaBex.RecordingGraphics;

class AgoreTest {

	@RegisterExtension
	Dialogs dialogs = new Dialogs();

	@TempDir
	Path dir;

	/** A solution value of an animation file at step k and index m of the step's values. */
	interface Sol {
		double at(int k, int m);
	}

	/**
	 * The usual solution values: element e sits on the pitch radius at angle 2 pi e / nRe, turned
	 * a little each step; every other value grows slowly with the step.
	 */
	static double base(int nRe, int k, int m) {
		// Each element owns a block of 33 values, so e is the element and o the offset in its
		// block; for nRe 8 the values from 264 on have e of at least nRe and take the last branch.
		int e = m / 33, o = m % 33;
		if (e < nRe && o == 1) {
			return 1.3;
		}
		if (e < nRe && o == 2) {
			// For nRe 8, element 2 at step 10 sits at pi/2 + 0.1 radians.
			return 2 * Math.PI * e / nRe + 0.01 * k;
		}
		// For example m 100 at step 5 gives 0.001*2 + 0.0005 = 0.0025.
		return 0.001 * (m % 7) + 0.0001 * k;
	}

	/**
	 * Writes an animation data file: the header with both ids, the eleven integers, the units, 29
	 * geometry values (outer race 2.0/1.6, inner race 1.0/0.6, cage 1.45/1.15, element radius
	 * 0.25 on pitch radius 1.3), then nSteps steps whose bearing rotation runs from 0 to endRot.
	 */
	File aniFile(String name, int kBrg, int nRe, int flanges, int nSteps, double endRot, Sol sol) throws IOException {
		// For 8 elements this is 33*8 + 28 = 292 values per step.
		int nSol = 33 * nRe + 28;
		double[] geo = { 1.45, 1.15, 0, 0, 0.4, 0.01, 0.01, 0.25, 2.6, 2.0, 1.6, 1.0, 0.6, 0.02, 0, 0, 0, 0, 0.25, 0, 0,
				0, 0, 0, 0, 0.1, 0.1, 0.1, 0.1 };
		// The program id is padded to 31 columns and the run id to 38, which puts the marker AGR
		// at column 69.
		StringBuilder b = new StringBuilder(String.format("%-31s%-38sAGR%n  ", "   ADORE 9.00", "run 7"));
		// The ninth to tenth entries give the value counts of the geometry block (29) and of each
		// step, so the reader knows how many numbers follow.
		for (int v : new int[] { kBrg, nRe, 1, 1, 0, flanges, flanges, flanges, flanges, geo.length, nSol }) {
			b.append(String.format("%6d", v));
		}
		b.append("\n  ");
		for (String u : new String[] { "in", "lbf", "in/s", "in/s2", "hp", "lbf-in", "in3/s", "F" }) {
			b.append(String.format("%-12s", u));
		}
		b.append('\n');
		values(b, geo.length, m -> geo[m]);
		for (int k = 0; k < nSteps; k++) {
			// k changes on every pass and so cannot be captured by the lambda; this copy is
			// effectively final.
			int step = k;
			// The rotation runs linearly, so 60 steps over 3.0 put step 59 at 3.0 and step 30 at
			// about 1.525.
			b.append(String.format("  %16d%16.4f%16.4f%n", k, endRot * k / (nSteps - 1), 0.0));
			values(b, nSol, m -> sol.at(step, m));
		}
		File f = dir.resolve(name).toFile();
		Files.writeString(f.toPath(), b);
		return f;
	}

	static void values(StringBuilder b, int n, java.util.function.IntToDoubleFunction v) {
		for (int m = 0; m < n; m++) {
			// Twelve values of width 11 go on a line, each line starting with two spaces; 29
			// values give lines of 12, 12 and 5.
			b.append(m % 12 == 0 ? "  " : "").append(String.format("%11.4f", v.applyAsDouble(m)));
			if (m % 12 == 11 || m == n - 1) {
				b.append('\n');
			}
		}
	}

	/** A ball bearing of 8 elements, 60 steps over 3 revolutions. */
	File ballFile() throws IOException {
		return aniFile("ball.dat", 1, 8, 0, 60, 3.0, (k, m) -> base(8, k, m));
	}

	/** A roller bearing of 10 elements with flanges on both races, 40 steps over 3 revolutions. */
	File rollerFile() throws IOException {
		return aniFile("roller.dat", 2, 10, 1, 40, 3.0, (k, m) -> base(10, k, m));
	}

	Agore start(String... args) {
		// The 0 answers the message shown at start, which is the first entry of dialogs.messages.
		dialogs.answer(0);
		// The argument is frames per second: 4 gives a timer delay of 250 ms, and 100 gives 10 ms
		// for quick playback.
		Agore.main(args);
		return Dialogs.frame(Agore.class);
	}

	/** Starts Agore and opens the file through File > Open, answering steps to the prompt. */
	Agore open(File f, String steps) throws Exception {
		Agore a = start("100");
		drawn(a);
		// The answers are, in order, the maximum steps prompt, the file chooser and the message
		// confirming the open.
		dialogs.answer(steps, f, 0);
		dialogs.click(a, "Open");
		return a;
	}

	/** What the view draws now. */
	static RecordingGraphics drawn(Agore a) throws Exception {
		AgoreViews agv = Dialogs.find(a, AgoreViews.class, null);
		RecordingGraphics g = new RecordingGraphics(a.getWidth(), a.getHeight());
		// Painting runs on the event thread and this waits for it, so the recorded texts are
		// complete when the method returns.
		SwingUtilities.invokeAndWait(() -> agv.paint(g));
		return g;
	}

	static int step(Agore a) throws Exception {
		return Dialogs.<Integer>field(a, "stepNumber");
	}

	/** Waits until playback has stopped. */
	static void played(Agore a) throws Exception {
		Timer t = Dialogs.field(a, "timer");
		// This polls for at most 500 times 10 ms, about five seconds, before failing.
		for (int i = 0; i < 500 && t.isRunning(); i++) {
			Thread.sleep(10);
		}
		assertFalse(t.isRunning());
	}

	/** Reads a file as Agore does, answering the steps prompt, with views of these sizes. */
	AgoreData data(File f, String steps, int width, int timeBar, int axis) {
		dialogs.answer(steps, f, 0);
		// The constructor asks for the steps and the file itself, which is why the answers are
		// queued before it runs.
		return new AgoreData(width, timeBar, axis);
	}

	@Test
	void startShowsNoDataMessageAndTimesFrames() throws Exception {
		Agore a = start("4");
		assertTrue(dialogs.messages.get(0).contains("Animated Grapics Of Rolling Elements"));
		assertTrue(drawn(a).shows("NO DATA SET IS OPEN - STEP NUMBER = 0"));
		// 1000 ms divided by 4 frames per second.
		assertEquals(250, Dialogs.<Timer>field(a, "timer").getDelay());
	}

	@Test
	void fpsOfZeroOrNotANumberGives100ms() throws Exception {
		for (String fps : new String[] { "0", "x" }) {
			Agore a = start(fps);
			assertEquals(100, Dialogs.<Timer>field(a, "timer").getDelay());
			a.dispose();
		}
	}

	@Test
	void openShowsBearingViewAtStepZero() throws Exception {
		Agore a = open(ballFile(), "60");
		RecordingGraphics g = drawn(a);
		assertTrue(g.shows("Bearing View   run 7"), g.texts.toString());
		assertTrue(g.shows("ADORE 9.00") && g.shows("Cage/Race Force on Land #1"));
		assertEquals(0, step(a));
		// 60 steps are numbered 0 to 59.
		assertEquals(59, Dialogs.<Integer>field(a, "endStep"));
		assertTrue(dialogs.last().contains("Data file has been opened successfully"));
	}

	@Test
	void openWithCancelledChooserEndsProcess() throws Exception {
		Agore a = start();
		// The steps prompt is cancelled, the default steps message answered, the chooser cancelled
		// and the cancel message answered.
		dialogs.answer(Dialogs.CANCEL, 0, Dialogs.CANCEL, 0);
		dialogs.click(a, "Open");
		// Entry 0 is the start message, so the steps prompt is entry 1 and the default notice
		// entry 2.
		assertTrue(dialogs.messages.get(1).contains("Enter Maximum Number of Steps"));
		assertEquals("Default number of maximum steps will be assumed.", dialogs.messages.get(2));
		assertTrue(dialogs.last().contains("Request to open data file has been cancelled"));
		assertEquals(0, dialogs.exitStatus);
	}

	@Test
	void openOfFileWithoutHeaderIdsEndsProcess() throws Exception {
		Agore a = start();
		File f = dir.resolve("plain.dat").toFile();
		// One padded line with no ids and no data.
		Files.writeString(f.toPath(), String.format("%-80s%n", "   OTHER file"));
		// "12a" is not a number, so the default number of steps is used before the file is
		// rejected.
		dialogs.answer("12a", 0, f, 0);
		dialogs.click(a, "Open");
		assertEquals("Default number of maximum steps will be assumed.", dialogs.messages.get(2));
		assertTrue(dialogs.last().contains("Invalid data file opened"));
		assertEquals(0, dialogs.exitStatus);
	}

	@Test
	void viewBearingAndCageMotion() throws Exception {
		Agore a = open(ballFile(), "60");
		dialogs.click(a, "Cage Motion");
		RecordingGraphics g = drawn(a);
		assertTrue(g.shows("Cage View") && g.shows("Cage Whirl Velocity Ratio"));
		dialogs.click(a, "Bearing Motion");
		assertTrue(drawn(a).shows("Bearing View"));
	}

	@Test
	void viewPocketInteraction() throws Exception {
		Agore a = open(rollerFile(), "40");
		// The pocket number prompt receives 3.
		dialogs.answer("3");
		dialogs.click(a, "Pocket Interaction");
		RecordingGraphics g = drawn(a);
		assertEquals("Enter Pocket Number", dialogs.last());
		assertTrue(g.shows("Cage Pocket #3") && g.shows("Zone 2 Pocket Force") && g.shows("Direction of Rolling"));
	}

	@Test
	void viewReMotion() throws Exception {
		Agore a = open(ballFile(), "60");
		dialogs.answer("2");
		dialogs.click(a, "RE Motion");
		RecordingGraphics g = drawn(a);
		assertTrue(g.shows("Roll Ele #2") && g.shows("Contact Load lbf") && g.shows("Contact Slip in/s"));
	}

	@Test
	void viewRaceMotion() throws Exception {
		Agore a = open(ballFile(), "60");
		dialogs.click(a, "Outer Race");
		assertTrue(drawn(a).shows("OUTER RACE  run 7"));
		// Item 1 of the Race Motion menu switches to the inner race.
		dialogs.onEdt(() -> ((javax.swing.JMenu) Dialogs.find(a, javax.swing.JMenu.class, "Race Motion")).getItem(1).doClick());
		RecordingGraphics g = drawn(a);
		assertTrue(g.shows("INNER RACE  run 7") && g.shows("Race Angular Velocity Ratio"));
	}

	@Test
	void viewFlangeInteraction() throws Exception {
		Agore a = open(rollerFile(), "40");
		javax.swing.JMenu flanges = Dialogs.find(a, javax.swing.JMenu.class, "Flange Interaction");
		dialogs.answer("2");
		dialogs.onEdt(() -> flanges.getItem(0).doClick());
		RecordingGraphics g = drawn(a);
		assertTrue(g.shows("OUTER RACE Flanges") && g.shows("Zone 1 Flange Force"), g.texts.toString());
		dialogs.answer("4");
		dialogs.onEdt(() -> flanges.getItem(1).doClick());
		assertTrue(drawn(a).shows("INNER RACE Flanges"));
		// "x" is not a number; the error message gets the 0 and the view stays on the inner race
		// flanges shown before.
		dialogs.answer("x", 0);
		dialogs.onEdt(() -> flanges.getItem(0).doClick());
		assertEquals("Outer race flange exception encountered", dialogs.last());
		assertTrue(drawn(a).shows("INNER RACE Flanges"));
	}

	@Test
	void playRunsToLastAndFirstStep() throws Exception {
		Agore a = open(ballFile(), "60");
		dialogs.click(a, ">Play");
		played(a);
		assertEquals(59, step(a));
		dialogs.click(a, "<Play");
		played(a);
		assertEquals(0, step(a));
	}

	@Test
	void frameMovesOneStepAndStopsAtTheEnds() throws Exception {
		// Two steps make step 1 the last frame, so both ends can be reached with single clicks.
		Agore a = open(aniFile("short.dat", 1, 8, 0, 2, 1.0, (k, m) -> base(8, k, m)), "2");
		dialogs.click(a, "<Frame");
		assertEquals("Already on Starting Frame!", dialogs.last());
		dialogs.click(a, ">Frame");
		assertEquals(1, step(a));
		dialogs.click(a, ">Frame");
		assertEquals("Already on Ending Frame!", dialogs.last());
		dialogs.click(a, "<Frame");
		assertEquals(0, step(a));
	}

	@Test
	void pauseStopsPlay() throws Exception {
		Agore a = open(ballFile(), "60");
		// With a 200 ms delay the timer has not ticked yet when Pause runs in the same
		// event-thread task.
		Dialogs.<Timer>field(a, "timer").setDelay(200);
		dialogs.onEdt(() -> {
			Dialogs.find(a, JButton.class, ">Play").doClick();
			Dialogs.find(a, JButton.class, "Pause").doClick();
		});
		assertFalse(Dialogs.<Timer>field(a, "timer").isRunning());
		// Playback stopped before reaching the last step.
		assertTrue(step(a) < 59);
	}

	@Test
	void printDrawsPageZeroOnly() throws Exception {
		Agore a = open(ballFile(), "60");
		Printable p = (Printable) Dialogs.find(a, JButton.class, "Print").getActionListeners()[0];
		RecordingGraphics g = new RecordingGraphics(600, 800);
		assertEquals(Printable.PAGE_EXISTS, p.print(g, new PageFormat(), 0));
		assertTrue(g.shows("Bearing View"));
		// Only page 0 exists; any later index is refused.
		assertEquals(Printable.NO_SUCH_PAGE, p.print(g, new PageFormat(), 1));
		assertEquals(java.awt.Color.black, Dialogs.find(a, AgoreViews.class, null).getBackgroundColor());
	}

	@Test
	void saveWritesJpegOrWarnsOnEmptyName() throws Exception {
		Agore a = open(ballFile(), "60");
		String name = dir.resolve("view").toString();
		dialogs.answer(name, 0);
		dialogs.click(a, "Save");
		// The name is given without extension and the file is written with ".jpg" appended.
		assertTrue(new File(name + ".jpg").length() > 0);
		assertEquals("File successfully saved.", dialogs.last());
		// an empty name shows the prompt and the warning, a cancel the prompt alone: no success
		int shown = dialogs.messages.size();
		dialogs.answer("", 0);
		dialogs.click(a, "Save");
		assertTrue(dialogs.last().startsWith("File save option will be ignored"));
		dialogs.answer(Dialogs.CANCEL);
		dialogs.click(a, "Save");
		// The empty name added the prompt and a warning, the cancel only its prompt: three
		// messages and no success message.
		assertEquals(shown + 3, dialogs.messages.size());
	}

	@Test
	void helpAbout() throws Exception {
		Agore a = start();
		dialogs.click(a, "About Agore");
		assertTrue(dialogs.last().startsWith("Agore is an animated graphics facility"));
	}

	@Test
	void quitMenuButtonAndWindowCloseEndProcess() throws Exception {
		Agore a = start();
		dialogs.click(a, "Quit");
		assertEquals(0, dialogs.exitStatus);
		// Resetting the status between routes makes each assertion see only the exit caused by
		// that route.
		dialogs.exitStatus = null;
		dialogs.onEdt(() -> Dialogs.find(a, JButton.class, "Quit").doClick());
		assertEquals(0, dialogs.exitStatus);
		dialogs.exitStatus = null;
		dialogs.onEdt(() -> a.dispatchEvent(new WindowEvent(a, WindowEvent.WINDOW_CLOSING)));
		assertEquals(0, dialogs.exitStatus);
	}

	// the rules the jobs rest on

	@Test
	void timeBarEndsAtLastStepReadWhenFileIsShorter() throws Exception {
		// The maximum of 100 steps is more than the 60 in the file, so reading stops at the file's
		// end.
		AgoreData d = data(ballFile(), "100", 400, 300, 200);
		assertEquals(59, d.FinalStepIndex());
		assertEquals("3.00", d.TimeBarLabels()[1]);
		// The time bar is 300 pixels wide and the last step read reaches its end.
		assertEquals(300, d.TimeBar(59).xpoints[1]);
		// Step 29 of 59 lies at about 300*29/59 = 147.5 pixels, within 3 of 150.
		assertEquals(150, d.TimeBar(29).xpoints[1], 3);
	}

	@Test
	void badPocketNumberKeepsPocketView() throws Exception {
		Agore a = open(rollerFile(), "40");
		dialogs.answer("3");
		dialogs.click(a, "Pocket Interaction");
		// "99" is not a pocket of this bearing; the two 0 answers go to the error message and a
		// following message.
		dialogs.answer("99", 0, 0);
		dialogs.click(a, "Pocket Interaction");
		// The error message is the second-to-last entry because another message follows it.
		assertTrue(dialogs.messages.get(dialogs.messages.size() - 2).startsWith("Incorrect cage pocket index"));
		assertTrue(drawn(a).shows("Cage Pocket #3"));
	}

	@Test
	void flangeViewOfBallBearingSaysNoFlanges() throws Exception {
		Agore a = open(ballFile(), "60");
		dialogs.answer("1");
		dialogs.onEdt(() -> Dialogs.find(a, javax.swing.JMenu.class, "Flange Interaction").getItem(0).doClick());
		RecordingGraphics g = drawn(a);
		assertTrue(g.shows("OUTER RACE Flanges") && g.shows("Bearing Revolutions"), g.texts.toString());
		// The ball file was written with all flange indicators 0.
		assertTrue(g.shows("NO FLANGES EXIST ON OUTER RACE"));
	}

	@Test
	void parsesFixedColumnsAndScalesGeometry() throws Exception {
		AgoreData d = data(rollerFile(), "40", 500, 300, 200);
		// Trailing spaces come from the padded header columns.
		assertEquals(" ADORE 9.00" + " ".repeat(13), d.ProgramVer());
		assertEquals("run 7", d.RunID().trim());
		assertEquals(2, d.BrgType());
		assertEquals(10, d.NumRe());
		assertEquals("lbf", d.LoadUnit());
		assertEquals("in/s", d.VelUnit());
		assertArrayEquals(new int[] { 1, 1 }, d.FlngIndicators());
		// the outer race outer radius fills half of 8/10 of the width: scale 400/(2*2.0) = 100
		assertEquals(200f, d.OuterRaceOR(), 1e-3);
		// Pitch radius 1.3 times the scale of 100.
		assertEquals(130f, d.PitchRadius(), 1e-3);
		assertEquals(26f, d.PocRad(), 1e-3);
		assertEquals(75f, d.RaceWidth()[0], 1e-3);
		assertEquals(39, d.FinalStepIndex());
		// Element 0 starts at angle 0, a full pitch radius of 130 pixels from the centre, on the
		// negative y side.
		assertEquals(-130, d.RePosY(0, 0));
	}

	@Test
	void stepsBeyondTheMaximumAreNotRead() throws Exception {
		// Only the first 10 steps are read, so step 9 is both last and at the time bar's end.
		AgoreData d = data(ballFile(), "10", 400, 300, 200);
		assertEquals(9, d.FinalStepIndex());
		assertEquals(300, d.TimeBar(9).xpoints[1]);
	}

	@Test
	void barsRunFromTheZeroPointToTheValue() throws Exception {
		// cage land force 1 runs from -20 to 60 over the steps, land force 2 stays 10: the axis
		// starts at -20, a whole step, and is rounded out to 80, so the zero point lies 40 of 200
		// pixels from its start and the bar at the minimum reaches the axis start
		int land = 33 * 8 + 8;
		AgoreData d = data(aniFile("land.dat", 1, 8, 0, 11, 1.0,
				(k, m) -> m == land ? -20 + 8 * k : m == land + 2 ? 10 : base(8, k, m)), "11", 400, 300, 200);
		assertEquals(-20f, d.MainAxisData()[0][0].getXmin() / d.MainAxisData()[0][0].getXMultiplier(), 1e-4);
		// The axis spans -20 to 80, 100 units over 200 pixels, so zero is at 20*2 = 40 and the
		// minimum of -20 at 0.
		assertArrayEquals(new int[] { 40, 40, 0, 0 }, d.LandForce1(0).xpoints);
		// At step 10 the force is -20 + 80 = 60, which maps to (60 + 20)*2 = 160.
		assertArrayEquals(new int[] { 40, 40, 160, 160 }, d.LandForce1(10).xpoints);
		// The constant 10 maps to (10 + 20)*2 = 60.
		assertArrayEquals(new int[] { 40, 40, 60, 60 }, d.LandForce2(0).xpoints);
		// all cage whirl values lie above 0, so the zero point is the axis start
		assertEquals(0, d.CageWhirl(0).xpoints[0]);
	}

	@Test
	void secondContactsCountInTheLimits() throws Exception {
		// element 0 presses with its second pocket contact and on flange slot 3 alone
		AgoreData d = data(aniFile("second.dat", 2, 10, 1, 2, 1.0, (k, m) -> m == 25 ? 50 : m == 32 ? 30 : base(10, k, m)),
				"2", 400, 300, 200);
		AxisLabels poc = d.MainAxisData()[0][2], flng = d.MainAxisData()[0][5];
		// The axis limit must reach the value 50 written at offset 25.
		assertTrue(poc.getXmax() / poc.getXMultiplier() >= 50);
		assertTrue(flng.getXmax() / flng.getXMultiplier() >= 30);
	}

	@Test
	void pocketHighlightsOfBallBearingFollowTheContactAngle() throws Exception {
		// elements 0..3 press with angles in each quarter; element 4 does not press
		double[] angle = { 0.1, 2.0, 4.0, 5.0 };
		AgoreData d = data(aniFile("poc.dat", 1, 8, 0, 2, 1.0, (k, m) -> {
			int e = m / 33, o = m % 33;
			// Offset 23 holds the contact force: 10 for elements 0 to 3 and 0 for the rest.
			if (e < 8 && o == 23) {
				return e < 4 ? 10 : 0;
			}
			// Offset 24 holds the contact angle of each pressing element: 0.1, 2.0, 4.0 and 5.0
			// radians.
			return e < 4 && o == 24 ? angle[e] : base(8, k, m);
		}), "2", 400, 300, 200);
		int[] flags = d.PocHiLightIndices(0);
		// Only the first ten flags are compared.
		assertArrayEquals(new int[] { 0, 1, 1, 0, 1, 0, 0, 1, 0, 0 }, java.util.Arrays.copyOf(flags, 10));
	}

	@Test
	void pocketHighlightsOfRollerBearingFollowEachContactForce() throws Exception {
		AgoreData d = data(aniFile("rpoc.dat", 2, 10, 1, 2, 1.0, (k, m) -> {
			int e = m / 33, o = m % 33;
			if (e < 10 && (o == 23 || o == 25)) {
				// Only element 0 presses at offset 23 and only element 1 at offset 25, each with
				// force 5.
				return (e == 0 && o == 23) || (e == 1 && o == 25) ? 5 : 0;
			}
			return base(10, k, m);
		}), "2", 400, 300, 200);
		// The flags are taken at step 1.
		assertArrayEquals(new int[] { 1, 0, 0, 1, 0, 0 }, java.util.Arrays.copyOf(d.PocHiLightIndices(1), 6));
	}

	@Test
	void flangeHighlightMarksFlangesWithForce() throws Exception {
		// element 0 presses flange 1 of the outer race and flange 0 of the inner race
		AgoreData d = data(aniFile("flng.dat", 2, 10, 1, 2, 1.0, (k, m) -> {
			int e = m / 33, o = m % 33;
			if (e < 10 && o >= 29) {
				// From offset 29 on only element 0 has force, 7 at offsets 30 and 31; every other
				// element and slot is 0.
				return e == 0 && (o == 30 || o == 31) ? 7 : 0;
			}
			return base(10, k, m);
		}), "2", 400, 300, 200);
		assertArrayEquals(new int[] { 0, 1 }, d.FlngHiLightIndex(0, 0, 0));
		assertArrayEquals(new int[] { 1, 0 }, d.FlngHiLightIndex(1, 0, 0));
		// Changing the second index to 1 gives no marked flange.
		assertArrayEquals(new int[] { 0, 0 }, d.FlngHiLightIndex(0, 1, 0));
	}
}

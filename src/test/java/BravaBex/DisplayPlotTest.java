/*
 * Drives the plot window and its PlotData through the Dialogs extension, which answers each modal
 * dialog from a queue in the order the program asks. Each test writes a synthetic plot file into
 * the temporary directory, queues the file and the option answers, then starts DisplayPlot.main or
 * constructs PlotData directly. It then checks plot titles, axis limits, private fields read by
 * reflection, and the texts a RecordingGraphics captured from painting. Because every y value is
 * its variable number plus half the step, a plot's lowest y limit reveals which variable it starts
 * at. The final tests check AxisLabels rounding on its own.
 */
package BravaBex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

class DisplayPlotTest {

	@RegisterExtension
	Dialogs dialogs = new Dialogs();

	@TempDir
	Path dir;

	/**
	 * Writes a plot data file of nSteps steps: the header with the id, the element name, the
	 * twenty integers, the unit labels, then per step the four x values (rotation k/10, orbital
	 * position k/20, 0, time k/1000) and the nvar y values (variable i at step k is i + k/2).
	 */
	File plotFile(String name, int id, int nvar, int nRe, int nCseg, int flng0, int flng1, int kBrg, int kPocType,
			int nSteps) throws IOException {
		// The header line pads the title to 31 characters and the run name to 36, and the element
		// name that follows ends with '$'.
		StringBuilder b = new StringBuilder(String.format("%-31s%-36s%n", "   ADORE 9.00", "run 7")).append("  element one$\n  ");
		// The twenty header integers are written six characters wide, with the variable count
		// first, the element id fifth, the flange flags sixth and seventh, and the bearing and
		// pocket types eighteenth and nineteenth.
		int[] ints = { nvar, nRe, 2, nCseg, id, flng0, flng1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, kBrg, kPocType, 1 };
		for (int v : ints) {
			b.append(String.format("%6d", v));
		}
		b.append("\n  ");
		// Ten unit labels "/(u0)" to "/(u9)" fill twelve-character slots, and the plots' axis
		// titles reuse them.
		for (int i = 0; i < 10; i++) {
			b.append(String.format("%-10s  ", "/(u" + i + ")"));
		}
		b.append('\n');
		for (int k = 0; k < nSteps; k++) {
			// Each step line holds the step number and its four x values, each sixteen characters
			// wide.
			b.append(String.format("  %16d%16.4f%16.4f%16.4f%16.4f%n", k, k / 10.0, k / 20.0, 0.0, k / 1000.0));
			for (int i = 0; i < nvar; i++) {
				// The y values are written eleven wide, twelve to a line, with a two-space lead on
				// each line; 23 variables give a line of twelve and a line of eleven.
				b.append(i % 12 == 0 ? "  " : "").append(String.format("%11.4f", i + k / 2.0));
				if (i % 12 == 11 || i == nvar - 1) {
					b.append('\n');
				}
			}
		}
		File f = dir.resolve(name).toFile();
		Files.writeString(f.toPath(), b);
		return f;
	}

	/** What the plot area draws now. */
	static RecordingGraphics drawn(DisplayPlot dp) throws Exception {
		Canvas pa = Dialogs.find(dp, Canvas.class, null);
		RecordingGraphics g = new RecordingGraphics(dp.getWidth(), dp.getHeight());
		// Both paints run on the event thread, and only the second one, into g, is returned.
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			pa.paint(new RecordingGraphics(dp.getWidth(), dp.getHeight()));
			pa.paint(g);
		});
		return g;
	}

	/** Starts DisplayPlot on the file, keeping the default options and the x axis, and paints it. */
	DisplayPlot start(File f) throws Exception {
		// The five answers are used in order: the first two dialogs get their first button, the
		// chooser approves f, and the next two dialogs get 0 and 1.
		dialogs.answer(0, 0, f, 0, 1);
		DisplayPlot.main(new String[0]);
		DisplayPlot dp = Dialogs.frame(DisplayPlot.class);
		drawn(dp);
		return dp;
	}

	static PlotData plots(DisplayPlot dp) throws Exception {
		// Reads the private PlotData field "plt" that the window draws from.
		return Dialogs.field(dp, "plt");
	}

	static int plotIndex(DisplayPlot dp) throws Exception {
		// The plot index is zero-based, so the fifth plot reads 4.
		return Dialogs.<Integer>field(dp, "plotIndex");
	}

	static List<String> titles(PlotData p) {
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < p.getNumPlots(); i++) {
			t.add(p.getPlotTitle(i));
		}
		return t;
	}

	File bearingFile() throws IOException {
		// The bearing file is element id 0, with 23 variables, one cage segment, no flanges,
		// bearing type 1 and six steps.
		return plotFile("brg.dat", 0, 23, 8, 1, 0, 0, 1, 0, 6);
	}

	@Test
	void startDrawsFirstPlot() throws Exception {
		DisplayPlot dp = start(bearingFile());
		RecordingGraphics g = drawn(dp);
		assertTrue(g.shows("Bearing Life and Powerloss"), g.texts.toString());
		assertTrue(g.shows("run 7") && g.shows("element one") && g.shows("Plot No. 1"));
		assertTrue(g.shows("Bearing Rotation /(rev)") && g.shows("Powerloss /(u4)"));
		assertTrue(dialogs.messages.get(1).startsWith("ADORE Plot Facility"));
		// Every queued answer was used, so no dialog went unasked or unanswered.
		assertEquals(0, dialogs.pending());
	}

	@Test
	void cancelledFirstOpenEndsProcess() {
		// Cancelling at the chooser makes the program say so and then report that no data set is
		// open, and the trapped exit status is 0.
		dialogs.answer(0, 0, Dialogs.CANCEL, 0, 0);
		dialogs.run(() -> DisplayPlot.main(new String[0]));
		assertTrue(dialogs.messages.get(3).startsWith("Request to open data file has been cancelled"));
		assertTrue(dialogs.last().startsWith("No valid ADORE data set is opened!"));
		assertEquals(0, dialogs.exitStatus);
	}

	@Test
	void declinedDefaultsAskForStepsIntervalAndRealTime() throws Exception {
		// Declining the defaults leads to questions for the start and end steps, the interval and
		// the x axis; an end step equal to the start and the text "x" each draw an error message
		// before valid answers follow.
		dialogs.answer(0, 0, bearingFile(), 1, "1", "1", 0, "x", 0, 0, "4", "2", 0);
		DisplayPlot.main(new String[0]);
		DisplayPlot dp = Dialogs.frame(DisplayPlot.class);
		drawn(dp);
		assertTrue(dialogs.messages.get(6).startsWith("Ending step number be greater than"));
		assertTrue(dialogs.messages.get(8).startsWith("You must enter data in valid integer format."));
		assertEquals(0, dialogs.pending());
		// steps 1 to 4, every 2nd on the step count: steps 2 and 4, at times 0.002 and 0.004
		PlotData p = plots(dp);
		assertEquals(2, p.getNumPoints());
		// The x values are the times, k/1000, of steps 2 and 4.
		assertArrayEquals(new float[] { 0.002f, 0.004f }, p.getXLimits(), 1e-6f);
		assertTrue(drawn(dp).shows("Time /(s)"));
	}

	@Test
	void bearingHasFivePlots() throws Exception {
		PlotData p = plots(start(bearingFile()));
		assertEquals(List.of("Bearing Life and Powerloss", "Applied Moments", "Time-Averaged Wear Rates",
				"Bearing Average Temperatures", "Average Heat Distribution"), titles(p));
		assertEquals("Basic L10 Life /(hours)", p.getYTitle(2, 0));
		assertEquals(2, p.getNumCurves(2, 0));
	}

	@Test
	void rollerWithFlangesAndNoCageHasElevenPlots() throws Exception {
		// This file describes a roller (id 2) with both flanges and no cage segments; its 48
		// variables give eleven plots.
		PlotData p = plots(start(plotFile("re.dat", 2, 48, 8, 0, 1, 1, 2, 0, 3)));
		List<String> t = titles(p);
		assertEquals(11, t.size());
		assertEquals("Mass Center Acceleration", t.get(0));
		assertEquals(List.of("Roller / Outer Race Flange Interaction", "Roller / Inner Race Flange Interaction",
				"Rolling Element to Rolling Element Interaction"), t.subList(8, 11));
		// the element to element plot takes the three variables after both flange blocks
		assertEquals(45f, p.getYLimits(0, 10)[0], 1e-6);
	}

	@Test
	void innerFlangeAloneTakesTheFirstFlangeBlock() throws Exception {
		// Constructing PlotData asks the dialogs itself: the file comes first, then 0 and 1.
		dialogs.answer(plotFile("rei.dat", 2, 42, 8, 0, 0, 1, 2, 0, 3), 0, 1);
		PlotData p = new PlotData();
		assertEquals("Roller / Inner Race Flange Interaction", p.getPlotTitle(8));
		// With only the inner flange, that plot starts at variable 33, and the last plot at 39,
		// which leaves three variables for it out of 42.
		assertEquals(33f, p.getYLimits(0, 8)[0], 1e-6);
		assertEquals(39f, p.getYLimits(0, 9)[0], 1e-6);
	}

	@Test
	void cageSegmentHasOnePlotPerPocket() throws Exception {
		// This cage file (id 4) for a ball bearing with three elements gives eight plots plus one
		// per pocket.
		DisplayPlot dp = start(plotFile("cage.dat", 4, 36, 3, 1, 0, 0, 1, 0, 3));
		PlotData p = plots(dp);
		assertEquals(11, p.getNumPlots());
		assertEquals("Interactions in Pocket #3", p.getPlotTitle(10));
		assertEquals("Theta", p.getLegend(0, 2, 10));
		// ball pockets take four variables each: pocket 3 starts at 24 + 8
		assertEquals(32f, p.getYLimits(0, 10)[0], 1e-6);
		// Plot 5 has type 1 and is drawn as a whirl orbit once "5" is entered in the plot number
		// dialog.
		assertEquals(1, p.getPlotType(4));
		dialogs.answer("5");
		dialogs.click(dp, "Plot Number");
		RecordingGraphics g = drawn(dp);
		assertTrue(g.shows("Mass Center Whirl") && g.shows("X (Bearing Axis)") && g.shows("Y-Position/Clearance"));
	}

	@Test
	void cageSegmentOfRollerBearingHasTwoZonesPerPocket() throws Exception {
		// Pocket type 1 with bearing type 2 gives each pocket two zones and six variables.
		PlotData p = plots(start(plotFile("rcage.dat", 4, 42, 3, 1, 0, 0, 2, 1, 3)));
		assertEquals(11, p.getNumPlots());
		assertEquals("Contact Position /(u0)", p.getYTitle(2, 10).trim());
		assertEquals("Zone 2", p.getLegend(1, 0, 10));
		// roller pockets take six variables each: pocket 3 starts at 24 + 12
		assertEquals(36f, p.getYLimits(0, 10)[0], 1e-6);
	}

	@Test
	void otherElementHasEightPlotsWithAnOrbit() throws Exception {
		// Element id 5 gets the eight general plots, and the fifth one is again an orbit.
		DisplayPlot dp = start(plotFile("shaft.dat", 5, 24, 3, 1, 0, 0, 1, 0, 3));
		PlotData p = plots(dp);
		assertEquals(List.of("Mass Center Velocity", "Applied Force", "Applied Moment", "Mass Center Acceleration",
				"Mass Center Whirl", "Mass Center Position", "Angular Orientation", "Angular Velocity"), titles(p));
		assertEquals(1, p.getPlotType(4));
		dialogs.answer("5");
		dialogs.click(dp, "Plot Number");
		assertTrue(drawn(dp).shows("X (Bearing Axis)"));
	}

	@Test
	void prevAndNextPlotStopAtTheEnds() throws Exception {
		DisplayPlot dp = start(bearingFile());
		// On the first plot, Prev Plot only shows a message and leaves the plot as it is.
		dialogs.click(dp, "Prev Plot");
		assertEquals("You are already on the first plot.", dialogs.last());
		dialogs.click(dp, "Next Plot");
		assertTrue(drawn(dp).shows("Applied Moments"));
		for (int i = 0; i < 3; i++) {
			dialogs.click(dp, "Next Plot");
		}
		// Four Next Plot clicks from index 0 reach the last of the five plots.
		assertEquals(4, plotIndex(dp));
		dialogs.click(dp, "Next Plot");
		assertEquals("You are already on the last plot.", dialogs.last());
		dialogs.click(dp, "Prev Plot");
		assertEquals(3, plotIndex(dp));
	}

	@Test
	void plotNumberIsClampedOrRefused() throws Exception {
		DisplayPlot dp = start(bearingFile());
		dialogs.answer("3");
		dialogs.click(dp, "Plot Number");
		assertTrue(drawn(dp).shows("Time-Averaged Wear Rates"));
		// A number below 1 shows a message and moves to the first plot, and the extra 0 closes
		// that message.
		dialogs.answer("0", 0);
		dialogs.click(dp, "Plot Number");
		assertTrue(dialogs.last().startsWith("Plot number cannot be less than 1"));
		assertEquals(0, plotIndex(dp));
		// A number above 5 is clamped to the last plot (index 4), while "2.5" is refused and the
		// index stays where it was.
		dialogs.answer("9", 0);
		dialogs.click(dp, "Plot Number");
		assertTrue(dialogs.last().startsWith("Plot number cannot be greater than 5"));
		assertEquals(4, plotIndex(dp));
		dialogs.answer("2.5", 0);
		dialogs.click(dp, "Plot Number");
		assertTrue(dialogs.last().startsWith("You must enter data in valid integer format."));
		assertEquals(4, plotIndex(dp));
	}

	@Test
	void openPlotFileReplacesPlotsOrKeepsThemOnBadFile() throws Exception {
		DisplayPlot dp = start(bearingFile());
		// Opening another file replaces the plots and the plot count; its answers are the file,
		// then 0 and 1.
		dialogs.answer(plotFile("shaft.dat", 5, 24, 3, 1, 0, 0, 1, 0, 3), 0, 1);
		dialogs.click(dp, "Open Plot File");
		assertTrue(drawn(dp).shows("Mass Center Velocity"));
		assertEquals(8, Dialogs.<Integer>field(dp, "nplts"));
		File bad = dir.resolve("bad.dat").toFile();
		// A file whose header does not match is refused with a message, and the earlier plots stay
		// in place.
		Files.writeString(bad.toPath(), String.format("%-80s%n", "   OTHER"));
		dialogs.answer(bad, 0);
		dialogs.click(dp, "Open Plot File");
		assertTrue(dialogs.last().startsWith("Invalid data file opened"));
		assertTrue(drawn(dp).shows("Mass Center Velocity"));
		assertEquals(8, plots(dp).getNumPlots());
	}

	@Test
	void saveJpgWritesTheImage() throws Exception {
		DisplayPlot dp = start(bearingFile());
		// The name is entered without an extension, and the saved file gets ".jpg" appended.
		String name = dir.resolve("plot").toString();
		dialogs.answer(name, 0);
		dialogs.click(dp, "Save JPG");
		assertEquals("File successfully saved.", dialogs.last());
		assertTrue(new File(name + ".jpg").length() > 0);
	}

	@Test
	void printDrawsPageZeroOnly() throws Exception {
		DisplayPlot dp = start(bearingFile());
		// The Print button's first action listener is also the Printable, and it has only page 0.
		Printable p = (Printable) Dialogs.find(dp, JButton.class, "Print").getActionListeners()[0];
		RecordingGraphics g = new RecordingGraphics(600, 800);
		assertEquals(Printable.PAGE_EXISTS, p.print(g, new PageFormat(), 0));
		assertTrue(g.shows("Bearing Life and Powerloss"));
		assertEquals(Printable.NO_SUCH_PAGE, p.print(g, new PageFormat(), 1));
	}

	@Test
	void quitAndWindowCloseEndProcess() throws Exception {
		DisplayPlot dp = start(bearingFile());
		dialogs.click(dp, "Quit");
		assertEquals(0, dialogs.exitStatus);
		// The status is cleared so that the window-close check cannot pass on the value left by
		// Quit.
		dialogs.exitStatus = null;
		dialogs.onEdt(() -> dp.dispatchEvent(new WindowEvent(dp, WindowEvent.WINDOW_CLOSING)));
		assertEquals(0, dialogs.exitStatus);
	}

	// the rules the plots rest on

	@Test
	void axisLabelsRoundOutwardToAStandardStep() {
		// From 0.13 to 0.87 in five steps, the limits round outward to 0 and 1 with a step of 0.2,
		// giving six labels.
		AxisLabels a = new AxisLabels(0.13f, 0.87f, 5);
		assertEquals(0f, a.getXmin(), 1e-6);
		assertEquals(1f, a.getXmax(), 1e-6);
		assertArrayEquals(new String[] { "0.00", "0.20", "0.40", "0.60", "0.80", "1.00" }, a.getLabels());
		// a range that five standard steps do not cover gets more steps
		AxisLabels b = new AxisLabels(-0.95f, 0.95f, 5);
		assertEquals(6, b.getNumSteps());
		assertEquals(-1.2f, b.getXmin(), 1e-6);
		assertEquals(1.2f, b.getXmax(), 1e-6);
	}

	@Test
	void axisLabelsScaleLargeAndSmallRanges() {
		// A span up to 350 gets exponent -2 and multiplier 0.01, so 3.5 in scaled units rounds up
		// to 5.
		AxisLabels large = new AxisLabels(0f, 350f, 5);
		assertEquals(-2, large.getExponent());
		assertEquals(0.01f, large.getXMultiplier(), 1e-9);
		assertEquals(5f, large.getXmax(), 1e-6);
		// A span up to 0.05 gets multiplier 100, so the last label reads "5.00".
		AxisLabels small = new AxisLabels(0f, 0.05f, 5);
		assertEquals(2, small.getExponent());
		assertEquals(100f, small.getXMultiplier(), 1e-4);
		assertEquals("5.00", small.getLabels()[small.getNumGrids() - 1]);
	}

	@Test
	void axisLabelsKeepSwappedOrderAndWidenZeroWidth() {
		// Limits given high to low stay in that order, and their labels count down.
		AxisLabels swapped = new AxisLabels(1f, 0f, 5);
		assertEquals(1f, swapped.getXmin(), 1e-6);
		assertEquals(0f, swapped.getXmax(), 1e-6);
		assertArrayEquals(new String[] { "1.00", "0.80", "0.60", "0.40", "0.20", "0.00" }, swapped.getLabels());
		// A zero-width span is widened, to -1.2 and 1.2 around 0 and by at least 0.5 on each side
		// around 5 or -5.
		AxisLabels zero = new AxisLabels(0f, 0f, 5);
		assertEquals(-1.2f, zero.getXmin(), 1e-6);
		assertEquals(1.2f, zero.getXmax(), 1e-6);
		AxisLabels flat = new AxisLabels(5f, 5f, 5);
		assertTrue(flat.getXmin() <= 4.5f && flat.getXmax() >= 5.5f);
		AxisLabels negative = new AxisLabels(-5f, -5f, 5);
		assertTrue(negative.getXmin() <= -5.5f && negative.getXmax() >= -4.5f);
	}

	@Test
	void samplingCountsTheIntervalOnTheStepAndIncludesTheEndStep() throws Exception {
		// Declining the defaults and answering steps 3 to 8 with interval 2 takes only the steps
		// divisible by 2, which are 4, 6 and 8.
		dialogs.answer(plotFile("brg.dat", 0, 23, 8, 1, 0, 0, 1, 0, 12), 1, "3", "8", "2", 1);
		PlotData p = new PlotData();
		assertEquals(0, dialogs.pending());
		// steps 4, 6 and 8 at rotations 0.4, 0.6 and 0.8
		assertEquals(3, p.getNumPoints());
		assertArrayEquals(new float[] { 0.4f, 0.8f }, p.getXLimits(), 1e-6f);
		float exx = p.getXLabels().getXMultiplier();
		// Stored x values are already multiplied by the axis multiplier, so rotation 0.6 appears
		// as 0.6 times that multiplier.
		assertEquals(0.6f * exx, p.getXArray()[1], 1e-5);
		// limits of an axis with two curves span both: variables 4 and 5 at steps 4 to 8
		assertArrayEquals(new float[] { 6f, 9f }, p.getYLimits(0, 1), 1e-6f);
	}

	@Test
	void intervalBelowOneIsIgnored() throws Exception {
		// An interval of "0" draws an error message, which is the sixth dialog after the chooser
		// and the four answers; then every step from 3 to 8 is taken, giving six points.
		dialogs.answer(plotFile("brg.dat", 0, 23, 8, 1, 0, 0, 1, 0, 12), 1, "3", "8", "0", 0, 1);
		PlotData p = new PlotData();
		assertTrue(dialogs.messages.get(5).startsWith("You must enter data in valid integer format."));
		assertEquals(6, p.getNumPoints());
	}

	@Test
	void yValuesAreScaledByTheirAxisMultiplier() throws Exception {
		dialogs.answer(bearingFile(), 0, 1);
		PlotData p = new PlotData();
		// variable 21 runs 21 to 23.5: multiplier 0.1; variable 0 runs 0 to 2.5: multiplier 1
		assertEquals(0.1f, p.getYLabels(2, 4).getXMultiplier(), 1e-7);
		assertEquals(2.1f, p.getYArray(0, 2, 4)[0], 1e-5);
		assertEquals(2.35f, p.getYArray(0, 2, 4)[5], 1e-5);
		// Variable 0 runs from 0 to 2.5 with multiplier 1, so its last value stays 2.5.
		assertEquals(1f, p.getYLabels(0, 0).getXMultiplier(), 1e-7);
		assertEquals(2.5f, p.getYArray(0, 0, 0)[5], 1e-5);
	}
}

package BravaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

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
		StringBuilder b = new StringBuilder(String.format("%-31s%-36s%n", "   ADORE 9.00", "run 7")).append("  element one$\n  ");
		int[] ints = { nvar, nRe, 2, nCseg, id, flng0, flng1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, kBrg, kPocType, 1 };
		for (int v : ints) {
			b.append(String.format("%6d", v));
		}
		b.append("\n  ");
		for (int i = 0; i < 10; i++) {
			b.append(String.format("%-10s  ", "/(u" + i + ")"));
		}
		b.append('\n');
		for (int k = 0; k < nSteps; k++) {
			b.append(String.format("  %16d%16.4f%16.4f%16.4f%16.4f%n", k, k / 10.0, k / 20.0, 0.0, k / 1000.0));
			for (int i = 0; i < nvar; i++) {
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
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			pa.paint(new RecordingGraphics(dp.getWidth(), dp.getHeight()));
			pa.paint(g);
		});
		return g;
	}

	@Test
	void startDrawsFirstPlot() throws Exception {
		dialogs.answer(0, 0, plotFile("brg.dat", 0, 23, 8, 1, 0, 0, 1, 0, 3), 0, 1);
		DisplayPlot.main(new String[0]);
		DisplayPlot dp = Dialogs.frame(DisplayPlot.class);
		RecordingGraphics g = drawn(dp);
		assertTrue(g.shows("Bearing Life and Powerloss"), g.texts.toString());
		assertTrue(g.shows("run 7"));
		assertEquals(0, dialogs.pending());
	}
}

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import BravaBex.AgoreViews;
import BravaBex.Dialogs;
import BravaBex.RecordingGraphics;

class AgoreTest {

	@RegisterExtension
	Dialogs dialogs = new Dialogs();

	Agore start(String... args) {
		dialogs.answer(0);
		Agore.main(args);
		return Dialogs.frame(Agore.class);
	}

	/** What the view draws now. */
	static RecordingGraphics drawn(Agore a) throws Exception {
		AgoreViews agv = Dialogs.find(a, AgoreViews.class, null);
		RecordingGraphics g = new RecordingGraphics(a.getWidth(), a.getHeight());
		SwingUtilities.invokeAndWait(() -> agv.paint(g));
		return g;
	}

	@Test
	void startShowsNoDataMessage() throws Exception {
		Agore a = start();
		assertTrue(dialogs.messages.get(0).contains("Animated Grapics Of Rolling Elements"));
		assertTrue(drawn(a).shows("NO DATA SET IS OPEN - STEP NUMBER = 0"));
	}
}

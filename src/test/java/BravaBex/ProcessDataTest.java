package BravaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class ProcessDataTest {

	@RegisterExtension
	Dialogs dialogs = new Dialogs();

	ProcessData start() {
		dialogs.answer(0);
		ProcessData.main(new String[0]);
		return Dialogs.frame(ProcessData.class);
	}

	@Test
	void startShowsRecordOneWithVariablesAndUnits() throws Exception {
		ProcessData pd = start();
		assertTrue(dialogs.messages.get(0).contains("Advanced Dynamics Of Rolling Elements"));
		assertEquals("REC1", Dialogs.textOf(Dialogs.<JLabel>field(pd, "rName")));
		assertEquals("Integer", Dialogs.textOf(Dialogs.<JLabel>field(pd, "dType")));
		JLabel[] names = Dialogs.field(pd, "vName");
		JLabel[] units = Dialogs.field(pd, "vUnits");
		JTextField[] values = Dialogs.field(pd, "vValue");
		assertEquals("mode", names[0].getText());
		assertEquals("kTherm", names[10].getText());
		assertTrue(names[10].isVisible() && !names[11].isVisible());
		assertEquals(" ", units[0].getText());
		assertEquals("0", values[0].getText());
		assertEquals(Color.cyan, values[0].getBackground());
	}
}

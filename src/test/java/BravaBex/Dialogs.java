package BravaBex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The shared test helper. A background thread answers the programs' modal dialogs with the
 * answers queued by answer(), in order: an Integer presses that option of a JOptionPane (0 is
 * OK or Yes), a String types into its input field and presses OK, a File is approved in a
 * JFileChooser, and CANCEL closes the dialog or cancels the chooser. A dialog with no queued
 * answer gets OK (and a chooser a cancel). Every message shown is kept in messages, and a
 * System.exit is trapped and kept in exitStatus. Register it with @RegisterExtension.
 */
public class Dialogs implements BeforeEachCallback, AfterEachCallback {

	public static final Object CANCEL = new Object();

	public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	public volatile Integer exitStatus;

	private final ConcurrentLinkedQueue<Object> answers = new ConcurrentLinkedQueue<Object>();

	private final Set<Window> seen = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());

	private volatile boolean running;

	private Thread watcher;

	private static volatile Dialogs armed;

	/** Thrown in place of System.exit while a test runs. */
	public static class ExitTrapped extends SecurityException {
		ExitTrapped(int status) {
			super("System.exit(" + status + ")");
		}
	}

	public void answer(Object... a) {
		answers.addAll(Arrays.asList(a));
	}

	public int pending() {
		return answers.size();
	}

	/** The last message shown, or null. */
	public String last() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** Runs the action on the current thread; a trapped exit ends it quietly. */
	public void run(Runnable r) {
		try {
			r.run();
		} catch (ExitTrapped e) {
			// exitStatus tells
		}
	}

	/** Runs the action on the event thread, as a user's click would, and waits for it. */
	public void onEdt(Runnable r) throws Exception {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			if (!(e.getCause() instanceof ExitTrapped)) {
				throw e;
			}
		}
	}

	/** The program's frame of this class that is showing. */
	public static <T extends Frame> T frame(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isShowing()) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getName() + " showing");
	}

	/** Clicks the button or menu item with this text in the window. */
	public void click(Window w, String text) throws Exception {
		AbstractButton b = find(w, AbstractButton.class, text);
		if (b == null) {
			throw new AssertionError("no " + text);
		}
		onEdt(b::doClick);
	}

	/** The first component of the class in c (with this text for a button), searched in depth. */
	public static <T> T find(Component c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || text.equals(textOf(c)))) {
			return type.cast(c);
		}
		List<Component> kids = new ArrayList<Component>();
		if (c instanceof JMenu) {
			kids.addAll(Arrays.asList(((JMenu) c).getMenuComponents()));
		}
		if (c instanceof JFrame && ((JFrame) c).getJMenuBar() != null) {
			kids.add(((JFrame) c).getJMenuBar());
		}
		if (c instanceof Container) {
			kids.addAll(Arrays.asList(((Container) c).getComponents()));
		}
		for (Component k : kids) {
			T t = find(k, type, text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** A private field of the program's object, read as the program holds it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/** The text a button, label or text field shows, or null. */
	public static String textOf(Component c) {
		if (c instanceof AbstractButton) {
			return ((AbstractButton) c).getText();
		}
		if (c instanceof JLabel) {
			return ((JLabel) c).getText();
		}
		return c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
	}

	private void reply(JDialog d) {
		Object a = answers.poll();
		JOptionPane pane = find(d, JOptionPane.class, null);
		JFileChooser fc = find(d, JFileChooser.class, null);
		if (pane != null) {
			messages.add(String.valueOf(pane.getMessage()));
			if (a == CANCEL) {
				d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
				return;
			}
			if (a instanceof String) {
				find(pane, JTextField.class, null).setText((String) a);
			}
			List<AbstractButton> buttons = new ArrayList<AbstractButton>();
			collect(pane, buttons);
			buttons.get(a instanceof Integer ? (Integer) a : 0).doClick();
		} else if (fc != null) {
			messages.add("chooser");
			if (a instanceof File) {
				fc.setSelectedFile((File) a);
				fc.approveSelection();
			} else {
				fc.cancelSelection();
			}
		} else {
			messages.add(d.getTitle());
			d.dispose();
		}
	}

	private static void collect(Component c, List<AbstractButton> buttons) {
		if (c instanceof AbstractButton) {
			buttons.add((AbstractButton) c);
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				collect(k, buttons);
			}
		}
	}

	@Override
	public void beforeEach(ExtensionContext context) {
		if (!(System.getSecurityManager() instanceof ExitTrap)) {
			System.setSecurityManager(new ExitTrap());
		}
		armed = this;
		running = true;
		watcher = new Thread(() -> {
			while (running) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && seen.add(w)) {
						// a JOptionPane clears its value when its shown event comes: answer after it
						pause(50);
						SwingUtilities.invokeLater(() -> {
							try {
								reply((JDialog) w);
							} catch (RuntimeException e) {
								// an answer that does not fit the dialog: record it and close
								messages.add("unanswerable: " + e);
								w.dispose();
							}
						});
					}
				}
				pause(20);
			}
		}, "dialog answers");
		watcher.setDaemon(true);
		watcher.start();
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public void afterEach(ExtensionContext context) throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		running = false;
		watcher.join();
		armed = null;
	}

	private static class ExitTrap extends SecurityManager {
		@Override
		public void checkPermission(Permission p) {
		}

		@Override
		public void checkPermission(Permission p, Object context) {
		}

		@Override
		public void checkExit(int status) {
			Dialogs d = armed;
			if (d != null) {
				d.exitStatus = status;
				throw new ExitTrapped(status);
			}
		}
	}
}

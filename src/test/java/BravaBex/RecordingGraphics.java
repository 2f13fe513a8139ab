/*
 * Wraps the Graphics2D of an in-memory RGB image: every call is forwarded to that inner object,
 * and the two plain String drawString overloads also append the text to a list before drawing.
 * Copies made by create share the same list with their own inner copy, so text drawn through any
 * copy ends up in one place, and shows then searches that list by substring.
 */
package BravaBex;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helper: draws on an image like any Graphics2D and keeps every string drawn, so a test
 * can see what a view or plot shows.
 */
public class RecordingGraphics extends Graphics2D {

	/**
	 * Strings in call order, one entry per recorded drawString call; shared by every copy from
	 * create and never cleared by this class, so a test sees all text drawn since construction.
	 */
	public final List<String> texts;

	/**
	 * The image's own Graphics2D that does the real drawing; each copy holds its own.
	 */
	private final Graphics2D g;

	public RecordingGraphics(int width, int height) {
		// The image is only a drawing target; this class never reads its pixels.
		this(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).createGraphics(), new ArrayList<String>());
	}

	/**
	 * Used by create to pair a new inner copy with the same list.
	 */
	private RecordingGraphics(Graphics2D g, List<String> texts) {
		this.g = g;
		this.texts = texts;
	}

	/** True when a string containing part was drawn. */
	public boolean shows(String part) {
		// A substring test per entry, so part "Unit" matches a drawn "kUnit = 3"; with nothing
		// drawn the result is false for any part.
		for (String t : texts) {
			if (t.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Text is recorded before drawing and whatever the position, clip or colour, so strings
	 * outside the image or clipped away still count.
	 */
	@Override public void drawString(String str, int x, int y) { texts.add(str); g.drawString(str, x, y); }
	/**
	 * Graphics.drawChars and drawBytes in the base class turn their data into a String and call
	 * drawString, so their text is recorded too.
	 */
	@Override public void drawString(String str, float x, float y) { texts.add(str); g.drawString(str, x, y); }
	/**
	 * Styled text and glyph vectors are forwarded without recording, so shows does not see them.
	 */
	@Override public void drawString(AttributedCharacterIterator it, int x, int y) { g.drawString(it, x, y); }
	@Override public void drawString(AttributedCharacterIterator it, float x, float y) { g.drawString(it, x, y); }
	/**
	 * Graphics.create(x, y, w, h) in the base class calls this one, so copies handed to nested
	 * painting share the list as well.
	 */
	@Override public Graphics create() { return new RecordingGraphics((Graphics2D) g.create(), texts); }
	@Override public void draw(Shape s) { g.draw(s); }
	@Override public boolean drawImage(Image i, AffineTransform t, ImageObserver o) { return g.drawImage(i, t, o); }
	@Override public void drawImage(BufferedImage i, BufferedImageOp op, int x, int y) { g.drawImage(i, op, x, y); }
	@Override public void drawRenderedImage(RenderedImage i, AffineTransform t) { g.drawRenderedImage(i, t); }
	@Override public void drawRenderableImage(RenderableImage i, AffineTransform t) { g.drawRenderableImage(i, t); }
	@Override public void drawGlyphVector(GlyphVector v, float x, float y) { g.drawGlyphVector(v, x, y); }
	@Override public void fill(Shape s) { g.fill(s); }
	@Override public boolean hit(Rectangle r, Shape s, boolean onStroke) { return g.hit(r, s, onStroke); }
	/**
	 * Reports the image's configuration, not a screen's.
	 */
	@Override public GraphicsConfiguration getDeviceConfiguration() { return g.getDeviceConfiguration(); }
	@Override public void setComposite(Composite c) { g.setComposite(c); }
	@Override public void setPaint(Paint p) { g.setPaint(p); }
	@Override public void setStroke(Stroke s) { g.setStroke(s); }
	@Override public void setRenderingHint(RenderingHints.Key k, Object v) { g.setRenderingHint(k, v); }
	@Override public Object getRenderingHint(RenderingHints.Key k) { return g.getRenderingHint(k); }
	@Override public void setRenderingHints(Map<?, ?> h) { g.setRenderingHints(h); }
	@Override public void addRenderingHints(Map<?, ?> h) { g.addRenderingHints(h); }
	@Override public RenderingHints getRenderingHints() { return g.getRenderingHints(); }
	/**
	 * Transforms, clips and paint settings change only this copy's inner graphics, as they would
	 * on any separate copy.
	 */
	@Override public void translate(int x, int y) { g.translate(x, y); }
	@Override public void translate(double x, double y) { g.translate(x, y); }
	@Override public void rotate(double t) { g.rotate(t); }
	@Override public void rotate(double t, double x, double y) { g.rotate(t, x, y); }
	@Override public void scale(double x, double y) { g.scale(x, y); }
	@Override public void shear(double x, double y) { g.shear(x, y); }
	@Override public void transform(AffineTransform t) { g.transform(t); }
	@Override public void setTransform(AffineTransform t) { g.setTransform(t); }
	@Override public AffineTransform getTransform() { return g.getTransform(); }
	@Override public Paint getPaint() { return g.getPaint(); }
	@Override public Composite getComposite() { return g.getComposite(); }
	@Override public void setBackground(Color c) { g.setBackground(c); }
	@Override public Color getBackground() { return g.getBackground(); }
	@Override public Stroke getStroke() { return g.getStroke(); }
	@Override public void clip(Shape s) { g.clip(s); }
	@Override public FontRenderContext getFontRenderContext() { return g.getFontRenderContext(); }
	@Override public Color getColor() { return g.getColor(); }
	@Override public void setColor(Color c) { g.setColor(c); }
	@Override public void setPaintMode() { g.setPaintMode(); }
	@Override public void setXORMode(Color c) { g.setXORMode(c); }
	@Override public Font getFont() { return g.getFont(); }
	@Override public void setFont(Font f) { g.setFont(f); }
	/**
	 * The no-argument getFontMetrics of Graphics goes through this with getFont(), so text
	 * measuring uses the inner graphics.
	 */
	@Override public FontMetrics getFontMetrics(Font f) { return g.getFontMetrics(f); }
	@Override public Rectangle getClipBounds() { return g.getClipBounds(); }
	@Override public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }
	@Override public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
	@Override public Shape getClip() { return g.getClip(); }
	@Override public void setClip(Shape s) { g.setClip(s); }
	@Override public void copyArea(int x, int y, int w, int h, int dx, int dy) { g.copyArea(x, y, w, h, dx, dy); }
	@Override public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
	@Override public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
	@Override public void clearRect(int x, int y, int w, int h) { g.clearRect(x, y, w, h); }
	@Override public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
	@Override public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
	@Override public void drawOval(int x, int y, int w, int h) { g.drawOval(x, y, w, h); }
	@Override public void fillOval(int x, int y, int w, int h) { g.fillOval(x, y, w, h); }
	@Override public void drawArc(int x, int y, int w, int h, int s, int a) { g.drawArc(x, y, w, h, s, a); }
	@Override public void fillArc(int x, int y, int w, int h, int s, int a) { g.fillArc(x, y, w, h, s, a); }
	@Override public void drawPolyline(int[] x, int[] y, int n) { g.drawPolyline(x, y, n); }
	@Override public void drawPolygon(int[] x, int[] y, int n) { g.drawPolygon(x, y, n); }
	@Override public void fillPolygon(int[] x, int[] y, int n) { g.fillPolygon(x, y, n); }
	@Override public boolean drawImage(Image i, int x, int y, ImageObserver o) { return g.drawImage(i, x, y, o); }
	@Override public boolean drawImage(Image i, int x, int y, int w, int h, ImageObserver o) { return g.drawImage(i, x, y, w, h, o); }
	@Override public boolean drawImage(Image i, int x, int y, Color c, ImageObserver o) { return g.drawImage(i, x, y, c, o); }
	@Override public boolean drawImage(Image i, int x, int y, int w, int h, Color c, ImageObserver o) { return g.drawImage(i, x, y, w, h, c, o); }
	@Override public boolean drawImage(Image i, int a, int b, int c, int d, int e, int f, int h, int k, ImageObserver o) { return g.drawImage(i, a, b, c, d, e, f, h, k, o); }
	@Override public boolean drawImage(Image i, int a, int b, int c, int d, int e, int f, int h, int k, Color col, ImageObserver o) { return g.drawImage(i, a, b, c, d, e, f, h, k, col, o); }
	/**
	 * Disposes only this copy's inner graphics; texts stays readable afterwards, and a copy's
	 * dispose leaves its parent usable.
	 */
	@Override public void dispose() { g.dispose(); }
}

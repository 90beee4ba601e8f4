/*
 * JUnit tests that launch the farbbalken2 sketch in a fresh temporary sketch folder and drive it
 * with synthetic mouse input. Each test repeats the same cycle: hover and press at a window
 * coordinate, wait for frames to pass, then check the sketch's fields, pixels, frame size or saved
 * file. Expected colours are built with a separate HSB graphics object. start() must run before
 * any frame counting, and stop() closes both the sketch and its window.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import processing.core.PApplet;
import processing.core.PGraphics;

// Runs the sketch in a real window (under Xvfb) and drives it with mouse events posted to it.
public class farbbalken2Test {
  farbbalken2 sketch = new farbbalken2();
  File dir;
  PGraphics hsb = new PGraphics();

  @Before
  public void start() throws Exception {
    dir = Files.createTempDirectory("farbbalken2").toFile();
    // bar1 builds expected colours in this space: hue 0–360, saturation and brightness 0–100,
    // alpha 0–1.
    hsb.colorMode(PApplet.HSB, 360, 100, 100, 1);
    PApplet.runSketch(new String[]{"--sketch-path=" + dir, "farbbalken2"}, sketch);
    // Waiting three frames lets setup and the first draws finish before any event is posted.
    frames(3);
  }

  @After
  public void stop() {
    sketch.dispose();
    // The sketch and its AWT frame are closed separately, so no window outlives the test.
    sketch.frame.dispose();
  }

  void frames(int n) throws InterruptedException {
    int end = sketch.frameCount + n;
    // Polls every 10 ms and gives up after 1000 tries (about 10 s). On timeout it returns without
    // error, so the following assertion fails rather than the test hanging.
    for (int t = 0; sketch.frameCount < end && t < 1000; t++) Thread.sleep(10);
  }

  // Posts a left-button mouse event for the sketch's window to the AWT event queue.
  void mouse(int id, int x, int y) {
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(
        sketch, id, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, x, y, 1, false, MouseEvent.BUTTON1));
  }

  // Hovers for two frames, as draw() sets the hover flags, then holds the button for n frames.
  void hold(int x, int y, int n) throws InterruptedException {
    mouse(MouseEvent.MOUSE_MOVED, x, y);
    frames(2);
    mouse(MouseEvent.MOUSE_PRESSED, x, y);
    frames(n);
    mouse(MouseEvent.MOUSE_RELEASED, x, y);
    frames(2);
  }

  /**
   * Expected ARGB value of bar index 1 at the given saturation and brightness. For example,
   * bar1(50, 50) is compared with pixel (400, 70).
   */
  int bar1(int sat, int bri) {
    return hsb.color(sketch.hues[1], sat, bri);
  }

  @Test
  public void startsWithSixteenRandomBars() {
    assertEquals(new Dimension(800, 800), sketch.getSize());
    assertEquals(50, sketch.sat);
    assertEquals(50, sketch.bri);
    for (int hue : sketch.hues) assertTrue(hue >= 0 && hue < 360);
    assertEquals(bar1(50, 50), sketch.get(400, 70));
  }

  @Test
  public void mouseHeldOnBarsSetsSaturationAndBrightness() throws Exception {
    hold(600, 200, 3);
    assertEquals(25, sketch.sat);
    assertEquals(75, sketch.bri);
    assertEquals(bar1(25, 75), sketch.get(400, 70));
  }

  @Test
  public void huesHeldGivesNewHuesOnly() throws Exception {
    int[] before = sketch.hues.clone();
    hold(674, 24, 3);
    assertFalse(Arrays.equals(before, sketch.hues));
    assertEquals(50, sketch.sat);
    assertEquals(50, sketch.bri);
  }

  @Test
  public void lineStepsThroughGapsAndBarHeights() throws Exception {
    // Three presses at the same spot cycle pixel (400, 95) through white, then the bar colour,
    // then black.
    hold(595, 24, 1);
    assertEquals(0xFFFFFFFF, sketch.get(400, 95));
    hold(595, 24, 1);
    assertEquals(bar1(50, 50), sketch.get(400, 95));
    hold(595, 24, 1);
    assertEquals(0xFF000000, sketch.get(400, 95));
  }

  @Test
  public void fiveAndFifteenResizeTheFrame() throws Exception {
    hold(533, 24, 1);
    assertEquals(6, sketch.many);
    assertEquals("15", sketch.notmany);
    assertEquals(new Dimension(800, 320), sketch.frame.getSize());
    // A second press toggles many and notmany back and restores the taller frame.
    hold(533, 24, 1);
    assertEquals(16, sketch.many);
    assertEquals("5", sketch.notmany);
    assertEquals(new Dimension(800, 820), sketch.frame.getSize());
  }

  @Test
  public void saveWritesThePicture() throws Exception {
    hold(754, 24, 1);
    // Only PNG names of the form randomcolour_ followed by digits are counted, and exactly one
    // must exist.
    File[] saved = dir.listFiles((d, name) -> name.matches("randomcolour_\\d+\\.png"));
    assertEquals(1, saved.length);
    assertEquals(bar1(50, 50), ImageIO.read(saved[0]).getRGB(400, 70));
  }
}

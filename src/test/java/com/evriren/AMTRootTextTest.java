/*
 * Checks the engine's text services. renderText draws UTF-8 text with a font loaded from the
 * assets and hands the bitmap to onRenderTextComplete. createTextField shows an EngineTextField
 * whose edits, and whose ending, reach the engine through onTextEntered. The rendering test only
 * constructs the activity, under native graphics, and loads the fonts itself. The other tests
 * start the activity through ShadowEngine.startActivity and then load the fonts. Results are read
 * back from ShadowEngine's recorded lines and its textBitmap field.
 */
package com.evriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import amt.EngineTextField;

import com.companyname.TrenchAssault.MainActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 3 and 4: text rendering with the asset fonts, and the engine's text field. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTRootTextTest {
    /**
     * The started activity for the tests that call start.
     */
    private AMTActivity act;

    /**
     * initFonts takes the activity's assets, so it runs after the activity exists.
     */
    private void start() {
        act = ShadowEngine.startActivity();
        AMTRoot.initFonts(act.getAssets());
    }

    /**
     * Fixes every renderText argument except the text and the underline flag: wrap width 120 px,
     * font DejaVuSans at size 20, and the same colour and flags each time; returns renderText's
     * result.
     */
    private static boolean render(String text, int underline) {
        return AMTRoot.renderText(text.getBytes(StandardCharsets.UTF_8), false, 120, "DejaVuSans", 20, 0xFFFFFF,
                underline, 0, false, false, false, true);
    }

    /** Real text measuring needs native graphics, where the start queue does not finish: the engine's activity is only made. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void renderTextDrawsWrappedLinesWithAssetFont() throws Exception {
        // get() without lifecycle calls gives an activity that is only constructed, which is all
        // renderText needs from the engine field here.
        AMTRoot.engine = Robolectric.buildActivity(MainActivity.class).get();
        AMTRoot.initFonts(AMTRoot.engine.getAssets());
        assertTrue(AMTRoot.fontTypefaces.containsKey("DejaVuSans"));
        assertTrue(render("Hello there, wide world", 1));
        // The line has the form "onRenderTextComplete width height", so parts 1 and 2 are the text
        // size in pixels.
        String[] size = ShadowEngine.await("onRenderTextComplete").split(" ");
        int width = Integer.parseInt(size[1]);
        int height = Integer.parseInt(size[2]);
        // Wrapped at 120 px into two lines; the bitmap sides are powers of two.
        assertTrue(width > 0 && width <= 120);
        // A height above one font spacing means the 120 px wrap produced more than one line.
        assertTrue(height > AMTRoot.textPaint.getFontSpacing());
        // highestOneBit returns the value unchanged only for a power of two: 256 gives 256, while
        // 200 gives 128.
        assertEquals(Integer.highestOneBit(ShadowEngine.textBitmap.getWidth()), ShadowEngine.textBitmap.getWidth());
        int[] pixels = new int[width * height];
        // Reads just the width x height text area, with row stride width, from the larger bitmap.
        ShadowEngine.textBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p != 0));
        // The shared paint must not keep the underline for the next text.
        assertTrue(render("Plain", 0));
        assertFalse(AMTRoot.textPaint.isUnderlineText());
        // Empty text renders nothing and returns false.
        assertFalse(render("", 0));
    }

    @Test
    public void obtainAssetDirsListsOnlyDirectories() {
        start();
        // The fonts folder holds only files, so no directory names come back.
        assertEquals(0, AMTRoot.obtainAssetDirs("fonts").length);
    }

    @Test
    public void textFieldSendsTypedTextAndEndsOnTapOutside() throws Exception {
        start();
        // Places the field at 10,20 with size 300x60, font size 24, initial text "abc", and
        // callback id 42; the remaining arguments are passed as the engine passes them.
        assertTrue(AMTRoot.createTextField(10, 20, 300, 60, "DejaVuSans", 24, 0, "abc", 10, 42L, 0, false, false,
                false, true));
        // The field is created through the main looper, so one second of looper time runs before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // EngineTextField.active holds the field currently on screen.
        EngineTextField field = EngineTextField.active;
        assertNotNull(field);
        field.requestFocus();
        // Robolectric's window keeps the activity's current focus apart from the views.
        shadowOf(act).setCurrentFocus(field);
        // Each edit reports the whole text with done false.
        field.setText("abcd");

        assertEquals("onTextEntered 42 abcd false", ShadowEngine.await("onTextEntered 42"));
        long now = SystemClock.uptimeMillis();
        // A touch release at 5000,5000 lies outside the field, which ends editing: the report now
        // has done true and the field leaves its parent.
        act.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5000f, 5000f, 0));
        assertEquals("onTextEntered 42 abcd true", ShadowEngine.await("onTextEntered 42"));
        assertNull(field.getParent());

        // A forced removal reports nothing.
        AMTRoot.createTextField(10, 20, 300, 60, "DejaVuSans", 24, 0, "x", 10, 43L, 0, false, false, false, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EngineTextField second = EngineTextField.active;
        // Forced removal returns true, clears active, and detaches the field.
        assertTrue(AMTRoot.removeTextFieldForced());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(EngineTextField.active);
        assertNull(second.getParent());
        // Gives any late report 200 ms to arrive before the check that callback 43 never reached
        // the engine.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowEngine.calls.toString().contains("onTextEntered 43"));
    }
}

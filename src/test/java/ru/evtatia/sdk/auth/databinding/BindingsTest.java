/*
 * Inflates two view bindings under a themed context and checks that their fields point at the
 * views with the expected ids. It also expects bind, given a view that lacks a required child, to
 * throw NullPointerException whose message ends with the missing id.
 */
package ru.evtatia.sdk.auth.databinding;

import static org.junit.Assert.*;

import android.view.*;
import android.widget.FrameLayout;

import org.robolectric.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.evtatia.sdk.auth.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The wrapper applies the SDK theme so layouts that resolve theme attributes can inflate under
     * Robolectric.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Yoo);

    @Test
    public void bindingsInflateTheirLayoutsAndNameAMissingView() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the inflated root must become the parent's first child.
        ActivityOpenSbolBinding openSbol = ActivityOpenSbolBinding.inflate(LayoutInflater.from(context), parent, true);
        assertSame(openSbol.getRoot(), parent.getChildAt(0));
        // In this layout the root itself is the state flipper, so both fields must hold one
        // object.
        assertSame(openSbol.getRoot(), openSbol.stateFlipper);
        assertEquals(R.id.waiting, openSbol.waiting.getId());
        assertNotNull(openSbol.topBar.getToolbar());

        AuthAboutBinding about = AuthAboutBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.banner_button, about.bannerButton.getId());
        assertEquals(R.id.evtatia_link, about.evtatiaLink.getId());
        assertTrue(about.bannerCard.findViewById(R.id.banner_button) == about.bannerButton);
        assertNotNull(about.appLinksGroup);

        try {
            // An empty FrameLayout has none of the layout's children, so bind must fail, and the
            // message must end with id/app_bar.
            AuthAboutBinding.bind(new FrameLayout(context));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/app_bar"));
        }
    }
}

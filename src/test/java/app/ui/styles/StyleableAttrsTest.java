/*
 * Robolectric tests for StyleableAttrs, which holds several unrelated helpers: reading styled text
 * field attributes, a not-null supertype search over a caller-given type system, pipeline steps
 * and a coroutine await, an empty sample stream, stack trace trimming and card padding. Each test
 * drives one helper with small hand-built inputs and checks both the result and any state the
 * helper leaves behind.
 */
package app.ui.styles;

import static org.junit.Assert.*;

import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.cardview.widget.CardView;

import cardview.CardBackgroundDrawable;
import checker.TypeCheckerState;
import checker.TypeSystemContext;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.*;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import media.FormatHolder;
import pipeline.Pipeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import types.SimpleTypeMarker;
import types.TypeConstructorMarker;

@RunWith(RobolectricTestRunner.class)
public class StyleableAttrsTest {
    private final StyleableAttrs attrs = new StyleableAttrs();

    @Test
    public void attributeArraysReadStyledValues() {
        TypedArray values = RuntimeEnvironment.getApplication().obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(ru.evtatia.sdk.auth.R.attr.hint, "Login").build(), StyleableAttrs.textFieldAttrs);
        // Index 4 of textFieldAttrs holds the hint attribute set above.
        assertEquals("Login", values.getString(4));
        values.recycle();
    }

    /**
     * Serves as its own type constructor; the supertypes list can be changed after construction so
     * a test can build a cycle.
     */
    static final class Type implements SimpleTypeMarker, TypeConstructorMarker {
        final boolean classType, nullable;
        final List<SimpleTypeMarker> supertypes = new ArrayList<>();

        Type(boolean classType, boolean nullable, Type... supertypes) {
            this.classType = classType;
            this.nullable = nullable;
            this.supertypes.addAll(Arrays.asList(supertypes));
        }
    }

    @Test
    public void notNullSupertypeIsFoundThroughTypeVariables() {
        TypeCheckerState state = new TypeCheckerState(new TypeSystemContext() {
            public boolean isClassType(SimpleTypeMarker t) { return ((Type) t).classType; }
            public boolean isMarkedNullable(SimpleTypeMarker t) { return ((Type) t).nullable; }
            public boolean isDefinitelyNotNullType(SimpleTypeMarker t) { return false; }
            public TypeConstructorMarker typeConstructor(SimpleTypeMarker t) { return (Type) t; }
            public Collection<SimpleTypeMarker> supertypes(TypeConstructorMarker c) { return ((Type) c).supertypes; }
        });
        TypeCheckerState.SupertypesPolicy asIs = new TypeCheckerState.SupertypesPolicy() {
            public SimpleTypeMarker transformType(TypeCheckerState s, SimpleTypeMarker t) { return t; }
        };
        // A not-nullable class type answers at once, without the search creating its deque.
        assertTrue(StyleableAttrs.hasNotNullSupertype(state, new Type(true, false), asIs));
        assertNull(state.supertypesDeque);
        Type nullableAny = new Type(true, true);
        // A non-class type whose chain reaches both nullableAny and a not-null class type; the
        // search finds the latter and empties its visited set afterwards.
        Type bounded = new Type(false, false, new Type(false, false, nullableAny, new Type(true, false)));
        assertTrue(StyleableAttrs.hasNotNullSupertype(state, bounded, asIs));
        assertTrue(state.supertypesSet.isEmpty());
        Type first = new Type(false, false, nullableAny);
        // first and its new supertype point at each other, and the only class type reachable is
        // nullable, so the search ends on the cycle and returns false.
        first.supertypes.add(new Type(false, false, first));
        assertFalse(StyleableAttrs.hasNotNullSupertype(state, first, asIs));
        // A type that is itself marked nullable fails even with a not-null class supertype.
        assertFalse(StyleableAttrs.hasNotNullSupertype(state, new Type(false, true, new Type(true, false)), asIs));
    }

    @Test
    public void pipelineAwaitAndEmptySampleStream() throws InterruptedException {
        Pipeline.Builder builder = new Pipeline.Builder();
        List<Object> seen = new ArrayList<>();
        StyleableAttrs.addFunction(builder, value -> (Integer) value * 3);
        StyleableAttrs.addAction(builder, seen::add);
        StyleableAttrs.addFunction(builder, value -> (Integer) value + 1);
        // The steps run in order: 2 * 3 = 6 is recorded by the action, which passes it on
        // unchanged, and 6 + 1 = 7 is the result.
        assertEquals(7, builder.build().run(2));
        assertEquals(List.of(6), seen);

        // await does not resume within 50 ms, so withTimeoutOrNull returns null.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeoutOrNull(50L, (inner, c2) -> StyleableAttrs.await(c2), c)));

        DecoderInputBuffer buffer = new DecoderInputBuffer();
        // The stream has no samples: a read marks the buffer as end of stream, it reports ready,
        // and skipping 1000 skips 0.
        assertEquals(C.RESULT_BUFFER_READ, attrs.readData(new FormatHolder(), buffer, 0));
        assertEquals(C.BUFFER_FLAG_END_OF_STREAM, buffer.c);
        assertTrue(attrs.isReady());
        assertEquals(0, attrs.skipData(1000L));
    }

    @Test
    public void trimKeepsTenCopiesOfARepeatedRun() {
        StackTraceElement a = new StackTraceElement("A", "a", "A.java", 1);
        StackTraceElement b = new StackTraceElement("B", "b", "B.java", 2);
        StackTraceElement c = new StackTraceElement("C", "c", "C.java", 3);
        // Frames 0 to 29 alternate a and b, a two-frame run repeated 15 times; trim keeps 10
        // copies (20 frames) and then c, giving 21.
        StackTraceElement[] frames = new StackTraceElement[31];
        for (int i = 0; i < 30; i++) {
            frames[i] = i % 2 == 0 ? a : b;
        }
        frames[30] = c;
        StackTraceElement[] trimmed = attrs.trim(frames);
        assertEquals(21, trimmed.length);
        assertArrayEquals(Arrays.copyOf(frames, 20), Arrays.copyOf(trimmed, 20));
        assertSame(c, trimmed[20]);
        // An array with nothing left to trim comes back as the same object.
        assertSame(trimmed, attrs.trim(trimmed));
    }

    @Test
    public void cardShadowPaddingFollowsRadiusAndFlags() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        CardBackgroundDrawable background = new CardBackgroundDrawable(Color.WHITE, 0f);
        CardView.a delegate = new CardView.a(card, background);
        background.maxShadowSize = 4f;
        card.setUseCompatPadding(true);
        // With shadow 4 and radius 7.2: 4 + (1 - cos 45°) * 7.2 = 4 + 2.11 = 6.11, rounded up to
        // 7; top is 1.5 * 4 + 2.11 = 8.11, rounded up to 9.
        attrs.updateRadius(delegate, 7.2f);
        // The shadow size plus (1 - cos 45) of the radius, and 1.5 times the shadow size on top.
        assertEquals(7, card.getPaddingLeft());
        assertEquals(9, card.getPaddingTop());
        // Without corner overlap prevention the radius part drops out, leaving 4 and 1.5 * 4 = 6.
        card.setPreventCornerOverlap(false);
        attrs.updatePadding(delegate);
        assertEquals(4, card.getPaddingLeft());
        assertEquals(6, card.getPaddingTop());
        // Without compat padding the card gets no padding.
        card.setUseCompatPadding(false);
        attrs.updatePadding(delegate);
        assertEquals(0, card.getPaddingLeft());
    }
}

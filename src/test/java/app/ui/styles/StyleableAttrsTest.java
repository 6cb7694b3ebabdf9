package app.ui.styles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.cardview.widget.CardView;
import org.robolectric.RuntimeEnvironment;

import cardview.CardBackgroundDrawable;
import checker.TypeCheckerState;
import checker.TypeSystemContext;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import media.FormatHolder;
import pipeline.Pipeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import types.SimpleTypeMarker;
import types.TypeConstructorMarker;

@RunWith(RobolectricTestRunner.class)
public class StyleableAttrsTest {
    private final StyleableAttrs attrs = new StyleableAttrs();

    @Test
    public void attributeArraysReadStyledValues() {
        Context context = RuntimeEnvironment.getApplication();
        TypedArray values = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(ru.evtatia.sdk.auth.R.attr.hint, "Login")
                .addAttribute(android.R.attr.maxLines, "2").build(), StyleableAttrs.textFieldAttrs);
        assertEquals("Login", values.getString(4));
        assertEquals(2, values.getInt(1, 0));
        values.recycle();
    }

    /** A type that is its own constructor, with its supertypes listed. */
    static final class Type implements SimpleTypeMarker, TypeConstructorMarker {
        final boolean classType;
        final boolean nullable;
        final List<SimpleTypeMarker> supertypes = new ArrayList<>();

        Type(boolean classType, boolean nullable, Type... supertypes) {
            this.classType = classType;
            this.nullable = nullable;
            this.supertypes.addAll(Arrays.asList(supertypes));
        }
    }

    private final TypeSystemContext system = new TypeSystemContext() {
        public boolean isClassType(SimpleTypeMarker type) { return ((Type) type).classType; }
        public boolean isMarkedNullable(SimpleTypeMarker type) { return ((Type) type).nullable; }
        public boolean isDefinitelyNotNullType(SimpleTypeMarker type) { return false; }
        public TypeConstructorMarker typeConstructor(SimpleTypeMarker type) { return (Type) type; }
        public Collection<SimpleTypeMarker> supertypes(TypeConstructorMarker c) { return ((Type) c).supertypes; }
    };

    private final TypeCheckerState.SupertypesPolicy asIs = new TypeCheckerState.SupertypesPolicy() {
        public SimpleTypeMarker transformType(TypeCheckerState state, SimpleTypeMarker type) { return type; }
    };

    @Test
    public void notNullSupertypeIsFoundThroughTypeVariables() {
        TypeCheckerState state = new TypeCheckerState(system);
        assertTrue(StyleableAttrs.hasNotNullSupertype(state, new Type(true, false), asIs));
        assertNull(state.supertypesDeque);

        Type nullableAny = new Type(true, true);
        Type boundedByString = new Type(false, false, new Type(false, false, nullableAny, new Type(true, false)));
        assertTrue(StyleableAttrs.hasNotNullSupertype(state, boundedByString, asIs));
        assertTrue(state.supertypesSet.isEmpty());

        Type first = new Type(false, false, nullableAny);
        Type second = new Type(false, false, first);
        first.supertypes.add(second);
        assertFalse(StyleableAttrs.hasNotNullSupertype(state, first, asIs));
        assertFalse(StyleableAttrs.hasNotNullSupertype(state, new Type(false, true, new Type(true, false)), asIs));
    }

    @Test
    public void pipelineAwaitAndEmptySampleStream() throws InterruptedException {
        Pipeline.Builder builder = new Pipeline.Builder();
        List<Object> seen = new ArrayList<>();
        StyleableAttrs.addFunction(builder, value -> (Integer) value * 3);
        StyleableAttrs.addAction(builder, value -> seen.add(value));
        StyleableAttrs.addFunction(builder, value -> (Integer) value + 1);
        assertEquals(7, builder.build().run(2));
        assertEquals(List.of(6), seen);

        Object timedOut = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeoutOrNull(50L, (inner, c2) -> StyleableAttrs.await(c2), c));
        assertNull(timedOut);

        DecoderInputBuffer buffer = new DecoderInputBuffer();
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
        StackTraceElement[] frames = new StackTraceElement[31];
        for (int i = 0; i < 30; i++) {
            frames[i] = i % 2 == 0 ? a : b;
        }
        frames[30] = c;
        StackTraceElement[] trimmed = attrs.trim(frames);
        assertEquals(21, trimmed.length);
        assertArrayEquals(Arrays.copyOf(frames, 20), Arrays.copyOf(trimmed, 20));
        assertSame(c, trimmed[20]);

        StackTraceElement[] plain = {a, b, c};
        assertSame(plain, attrs.trim(plain));
    }

    @Test
    public void cardShadowPaddingFollowsRadiusAndFlags() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        CardBackgroundDrawable background = new CardBackgroundDrawable(Color.WHITE, 0f);
        CardView.a delegate = new CardView.a(card, background);
        card.setUseCompatPadding(true);
        attrs.updateRadius(delegate, 7.2f);
        assertEquals(7.2f, background.radius, 0f);
        assertEquals(8, card.getPaddingLeft());
        assertEquals(11, card.getPaddingTop());

        card.setPreventCornerOverlap(false);
        background.maxShadowSize = 2f;
        attrs.updatePadding(delegate);
        assertEquals(8, card.getPaddingRight());
        assertEquals(11, card.getPaddingBottom());

        card.setUseCompatPadding(false);
        attrs.updatePadding(delegate);
        assertEquals(0, card.getPaddingLeft());
    }
}

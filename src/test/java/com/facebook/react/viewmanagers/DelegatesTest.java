/*
 * Feeds raw prop values through three view manager delegates and checks what reaches the view
 * manager. A single RecordingViewManager implements all three manager interfaces and logs each
 * setter call as "name value". Each test compares that log in order and then reads the view's
 * alpha. The tests also pin how each delegate turns a null prop into a setter argument. A prop the
 * delegate does not list is expected to fall through to the base delegate instead of the log.
 */
package com.facebook.react.viewmanagers;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each generated delegate, handed a view manager as the library's caller does. */
@RunWith(RobolectricTestRunner.class)
public class DelegatesTest {
    /**
     * Robolectric supplies the application context, so a plain View can be built off a device.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final RecordingViewManager manager = new RecordingViewManager();

    @Test
    public void blurDelegateConvertsItsProps() {
        BlurViewManagerDelegate<View, RecordingViewManager> delegate = new BlurViewManagerDelegate<>(manager);
        delegate.setProperty(view, "blurRadius", 12.0);
        // A null blurRadius is expected to reach the float setter as NaN, not 0, as the
        // "blurRadius NaN" entry shows.
        delegate.setProperty(view, "blurRadius", null);
        delegate.setProperty(view, "overlayColor", "#80FFFFFF");
        delegate.setProperty(view, "overlayColor", null);
        delegate.setProperty(view, "targetId", "card");
        delegate.setProperty(view, "targetId", null);
        // Blur lists no opacity prop, so the value must pass to the base delegate. That delegate
        // sets alpha 0.5 and adds nothing to calls.
        delegate.setProperty(view, "opacity", 0.5);
        assertEquals(Arrays.asList("blurRadius 12.0", "blurRadius NaN", "overlayColor #80FFFFFF",
                "overlayColor null", "targetId card", "targetId null"), manager.calls);
        // A delta of 0 demands the exact float; 0.5, 0.25 and 0.75 all convert from double without
        // loss.
        assertEquals(0.5f, view.getAlpha(), 0f);
    }

    @Test
    public void targetDelegatePassesId() {
        TargetViewManagerDelegate<View, RecordingViewManager> delegate = new TargetViewManagerDelegate<>(manager);
        delegate.setProperty(view, "id", "card");
        delegate.setProperty(view, "id", null);
        delegate.setProperty(view, "opacity", 0.25);
        assertEquals(Arrays.asList("id card", "id null"), manager.calls);
        assertEquals(0.25f, view.getAlpha(), 0f);
    }

    @Test
    public void markdownDelegateConvertsItsProps() {
        MarkdownTextInputDecoratorViewManagerDelegate<View, RecordingViewManager> delegate =
                new MarkdownTextInputDecoratorViewManagerDelegate<>(manager);
        // A bridge map made through Arguments; its toString prints "{h1=bold}", the text the
        // expected log holds.
        WritableMap style = Arguments.createMap();
        style.putString("h1", "bold");
        delegate.setProperty(view, "markdownStyle", style);
        delegate.setProperty(view, "markdownStyle", null);
        // Numbers arrive as doubles. The int setter is expected to get 2 from 2.9, which means
        // truncation rather than rounding, and 0 from null.
        delegate.setProperty(view, "parserId", 2.9);
        delegate.setProperty(view, "parserId", null);
        delegate.setProperty(view, "opacity", 0.75);
        assertEquals(Arrays.asList("markdownStyle {h1=bold}", "markdownStyle null", "parserId 2", "parserId 0"),
                manager.calls);
        assertEquals(0.75f, view.getAlpha(), 0f);
    }

    static class RecordingViewManager extends BaseViewManager<View, LayoutShadowNode> implements
            BlurViewManagerInterface<View>, TargetViewManagerInterface<View>,
            MarkdownTextInputDecoratorViewManagerInterface<View> {
        /**
         * Setter calls in the order they arrive. JUnit builds a new DelegatesTest for each test
         * method, so every test starts with an empty list.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void setBlurRadius(View view, float blurRadius) {
            // Concatenating a float prints 12 as "12.0" and NaN as "NaN", which the expected
            // strings rely on.
            calls.add("blurRadius " + blurRadius);
        }

        @Override
        public void setOverlayColor(View view, @Nullable String value) {
            calls.add("overlayColor " + value);
        }

        @Override
        public void setTargetId(View view, @Nullable String targetId) {
            calls.add("targetId " + targetId);
        }

        @Override
        public void setId(View view, @Nullable String id) {
            calls.add("id " + id);
        }

        @Override
        public void setMarkdownStyle(View view, @Nullable ReadableMap value) {
            calls.add("markdownStyle " + value);
        }

        @Override
        public void setParserId(View view, int value) {
            calls.add("parserId " + value);
        }
    }
}

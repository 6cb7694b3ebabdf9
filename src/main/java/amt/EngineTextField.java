package amt;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

/**
 * The engine's text input box, laid over the GL surface. Each change of the text goes to the
 * engine through onTextEntered; the done key, or a tap outside (setEditing(false)), ends editing:
 * the final text is sent with done set and the field is removed. Only one field is active.
 */
public final class EngineTextField extends EditText implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Static: the one open field at a time. The constructor and close keep it pointing at the
     * current field or at null.
     */
    public static EngineTextField active;
    public final AMTActivity activity;
    public long callbackId;

    public EngineTextField(AMTActivity activity, Typeface typeface, int fontSize, int textColor, String text,
            int maxLength, long callbackId, int inputType, boolean multiline, boolean password) {
        super(activity);
        this.activity = activity;
        this.callbackId = callbackId;
        // A new field replaces the one still open, which ends without reporting.
        if (active != null) {
            // Zeroed first so that close(false) reports nothing for the replaced field.
            active.callbackId = 0L;
            active.close(false);
        }
        active = this;
        if (typeface != null) {
            setTypeface(typeface);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // Alpha is forced to full, so an RGB colour such as 0x336699 shows as 0xFF336699 instead
        // of transparent.
        setTextColor(0xFF000000 | textColor);
        // inputType is an android.text.InputType value; 0 means plain text.
        int type = inputType != 0 ? inputType : InputType.TYPE_CLASS_TEXT;
        if (multiline) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (password) {
            type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        setInputType(type);
        // Must come after setInputType, since setSingleLine changes the multi-line flag of the
        // input type.
        setSingleLine(!multiline);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        if (maxLength > 0) {
            // A maxLength of zero or less means no limit; a positive one replaces any other
            // filters.
            setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
        setText(text != null ? text : "");
        // Added after setText so the initial text is not reported as an edit.
        addTextChangedListener(this);
        setOnEditorActionListener(this);
    }

    /** editing false ends editing as the done key does. */
    public final void setEditing(boolean editing) {
        if (editing) {
            requestFocus();
        } else {
            close(true);
        }
    }

    /**
     * Removes the field and hides the keyboard; with a callback set, the final text goes to the
     * engine with done.
     */
    public final void close(boolean done) {
        // Cleared only if it still points here, so closing an old field leaves a newer one active.
        if (active == this) {
            active = null;
        }
        // Reported before callbackId is zeroed; a second close then sends nothing.
        report(done);
        this.callbackId = 0L;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // The removal also works for a field that was never added to a layout.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void report(final boolean done) {
        final long id = this.callbackId;
        // Zero means no receiver: a replaced or closed field stays silent.
        if (id == 0L) {
            return;
        }
        // The text is read now, on the UI thread; the GL thread gets this copy, not the view.
        final String text = getText().toString();
        this.activity.runOnGlThread(new Runnable() {
            @Override
            public final void run() {
                AMTRoot.onTextEntered(text, id, done);
            }
        });
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware enter also ends editing, but only on key up, so one press closes once.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
            close(true);
            return true;
        }
        return false;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every edit, down to each typed character, sends the whole text with done false.
        report(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

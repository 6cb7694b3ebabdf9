package handlers;

/** Handles a click without needing the view. */
public interface ClickHandler {
    /**
     * Takes no view, so one handler can serve any caller.
     */
    void onClick();
}

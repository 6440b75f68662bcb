// Stand-in for another Material end-icon delegate's click (which one cannot be told): the owner supplies it.
package app.textfield;

public interface IconClickHandler {
    void handleIconClick();
}

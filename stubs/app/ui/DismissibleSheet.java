// Stand-in for the sheets library's Sheet (a SheetFragment with its buttons); nothing of its own is used.
package app.ui;

public class DismissibleSheet extends SheetHostFragment {
}

// Stand-in for the image loader's handler type (AppInit's field only).
package core;

public final class AppHandler {
}

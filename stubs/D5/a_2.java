// Stand-in for Crashlytics' report with its session id (b) and report file (c).
package D5;

import java.io.File;

public class a_2 {
    public String b;
    public File c;
}

// Stand-in for WorkManager's WorkSpecDao (database: its Room database).
package workdata;

public class WorkSpecQueries {
    public Object database;
}

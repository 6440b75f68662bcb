// Stands in for the datatransport batched log request.
package app.logging;

import java.util.List;

public final class LogRequestBatch {
    public List logRequests;
}

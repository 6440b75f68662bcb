/*
 * Builds a ClientConnection from a context, an object and a linked set, wrapping any
 * ServiceException in ServiceCreationException so callers handle one creation failure type.
 */
package factory;

import service.ServiceCreationException;
import service.ServiceException;

import client.ClientConnection;

import android.content.Context;

import java.util.LinkedHashSet;

public final class ClientFactory {
    public static ClientConnection create(final Context connection, final Object o, final LinkedHashSet linkedHashSet) throws ServiceCreationException {
        try {
            return new ClientConnection(connection, o, linkedHashSet);
        } catch (ServiceException ex) {
            throw new ServiceCreationException(ex);
        }
    }
}

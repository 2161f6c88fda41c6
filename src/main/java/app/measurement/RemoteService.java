package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service across the process boundary.
 */
public interface RemoteService {
    /**
     * RemoteException is thrown when the call across the process boundary fails.
     */
    List<Bundle> getConditionalProperties(String origin, String name, PropertyFilter filter) throws RemoteException;
}

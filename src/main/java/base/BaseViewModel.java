package base;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * The screens' view models: a ViewModel that the bindings can observe (they register on it as
 * field 0 through updateRegistration).
 */
public abstract class BaseViewModel extends ViewModel implements Observable {

    /**
     * Only registration is handled here; this class itself sends no change notifications.
     */
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}

package app.lifecycle;

import androidx.lifecycle.t_2;

/**
 * Implementers return the ViewModelStore they own.
 */
public interface ViewModelStoreHolder extends t_2 {

    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@code ViewModelStore}
     */
    ViewModelStore getViewModelStore();
}

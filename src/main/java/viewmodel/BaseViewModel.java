package viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.viewmodel.ViewModelEvent;

/**
 * Root of the app's view models. Holds the rendered state as a LiveData that screens observe
 * (read from Java as the field {@code state}); Kotlin view models declare their own typed
 * {@code state} property, which hides this field inside them and publishes through
 * {@link #publishState(Object)}.
 */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<Object> state = new MutableLiveData<Object>() {
        @Override
        protected void onActive() {
            super.onActive();
            onStateActive();
        }
    };

    /** Called when the first screen starts observing {@link #state}. */
    protected void onStateActive() {
    }

    /** Sends an event to the view model; it is handled on the view model's scope. */
    public abstract void dispatch(ViewModelEvent event);

    /** Publishes a new state value to the screens observing {@link #state}. */
    public void publishState(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(value);
        } else {
            state.postValue(value);
        }
    }

    /** The last published state, or null before the first one. */
    public Object currentState() {
        return state.getValue();
    }
}

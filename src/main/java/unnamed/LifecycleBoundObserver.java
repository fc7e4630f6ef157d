/*
 * Ties an observer's enabled state to a lifecycle owner. Each state change re-checks whether the
 * owner has reached STARTED, and the observer is detached from the host once the owner is
 * destroyed. On reset it unregisters itself from the owner's lifecycle.
 */
package unnamed;

public final class LifecycleBoundObserver extends ToggleHandle implements LifecycleObserverContract {
    public final LifecycleHost liveData;
    public final LifecycleSource lifecycleOwner;


    public LifecycleBoundObserver(LifecycleHost liveData,
                           LifecycleSource lifecycleOwner,
                           ObserverBinding binding) {
        super(liveData, binding);
        this.liveData = liveData;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        LifecycleState currentState = lifecycleOwner.getLifecycle().state;
        // Once the owner is destroyed, the observer is removed from the host and no enable check
        // runs.
        if (currentState == LifecycleState.DESTROYED) {
            liveData.removeObserver(owner);
            return;
        }
        // Repeat until the state no longer changes during the callback.
        LifecycleState prevState = null;
        while (prevState != currentState) {
            setEnabled(isActive());
            prevState = currentState;
            // Re-reading after setEnabled catches a state change made during that call, which
            // sends the loop round again.
            currentState = lifecycleOwner.getLifecycle().state;
        }
    }

    @Override
    public void onReset() {
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public boolean onEvent(LifecycleSource source) {
        return lifecycleOwner == source;
    }

    @Override
    public boolean isActive() {
        // Relies on enum order, so STARTED and every later state count as active.
        return lifecycleOwner.getLifecycle().state.compareTo(LifecycleState.STARTED) >= 0;
    }

}

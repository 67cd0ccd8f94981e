/*
 * Feeds each incoming AppState into the owning HomeViewModel's screen state. combine makes a fresh
 * instance through create, which stores the value in L$0, then runs invokeSuspend at once with
 * Unit. invokeSuspend reads the owner's current state, copies it with only appState replaced, and
 * writes it back with setState.
 */
package app.home;

import app.coroutine.LambdaImpl;
import app.coroutine.context.ContinuationHolder;
import auth.AppState;
import kotlin.Unit;
import functions.Combiner;
import runtime.Checks;

public final class AppStateUpdateLambda extends LambdaImpl implements Combiner {
    public Object L$0;
    public final HomeViewModel owner;

    public AppStateUpdateLambda(HomeViewModel homeViewModel, ContinuationHolder continuationHolder) {
        super(2, continuationHolder);
        this.owner = homeViewModel;
    }

    @Override
    public final Object combine(Object appState, Object continuationHolder) {
        AppStateUpdateLambda appStateUpdateLambda = (AppStateUpdateLambda) create((AppState) appState, (ContinuationHolder) continuationHolder);
        Unit unit = Unit.INSTANCE;
        appStateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationHolder create(Object value, ContinuationHolder continuationHolder) {
        AppStateUpdateLambda appStateUpdateLambda = new AppStateUpdateLambda(this.owner, continuationHolder);
        appStateUpdateLambda.L$0 = value;
        return appStateUpdateLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.rethrowIfFailure(result);
        AppState resultSource = (AppState) this.L$0;
        HomeViewModel homeViewModel = this.owner;
        // Mask 510 sets every bit from 2 to 256 but not bit 1, so only appState takes the new
        // value. The nulls and zeros passed for the other fields are ignored.
        homeViewModel.setState(ScreenState.copy(homeViewModel.getState(), resultSource, null, null, false, false, false, 0, null, 0L, 510));
        return Unit.INSTANCE;
    }
}

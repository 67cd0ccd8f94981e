/*
 * Feeds each incoming list into the owning HomeViewModel's screen state as its tipList. combine
 * makes a fresh instance through create, which stores the list in L$0, then runs invokeSuspend
 * right away with Unit. invokeSuspend copies the owner's current state with only tipList replaced
 * and writes it back with setState.
 */
package app.home;

import app.coroutine.LambdaImpl;
import app.coroutine.context.ContinuationHolder;
import kotlin.Unit;
import functions.Combiner;
import runtime.Checks;

import java.util.List;

public final class TipListUpdateLambda extends LambdaImpl implements Combiner {
    public Object L$0;
    public final HomeViewModel owner;

    public TipListUpdateLambda(HomeViewModel homeViewModel, ContinuationHolder continuationHolder) {
        super(2, continuationHolder);
        this.owner = homeViewModel;
    }

    @Override
    public final Object combine(Object list, Object continuationHolder) {
        TipListUpdateLambda tipListUpdateLambda = (TipListUpdateLambda) create((List) list, (ContinuationHolder) continuationHolder);
        Unit unit = Unit.INSTANCE;
        tipListUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationHolder create(Object value, ContinuationHolder continuationHolder) {
        TipListUpdateLambda tipListUpdateLambda = new TipListUpdateLambda(this.owner, continuationHolder);
        tipListUpdateLambda.L$0 = value;
        return tipListUpdateLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.rethrowIfFailure(result);
        List resultSource = (List) this.L$0;
        HomeViewModel homeViewModel = this.owner;
        // Mask 509 leaves bit 2 clear and sets every other bit up to 256, so only tipList takes
        // the incoming list. The merchants and counters carry over unchanged.
        homeViewModel.setState(ScreenState.copy(homeViewModel.getState(), null, resultSource, null, false, false, false, 0, null, 0L, 509));
        return Unit.INSTANCE;
    }
}

/*
 * Feeds each incoming list into the owning HomeViewModel's screen state as its merchants. combine
 * makes a fresh instance through create, which stores the list in L$0, then runs invokeSuspend
 * right away with Unit. invokeSuspend copies the owner's current state with only merchants
 * replaced and writes it back with setState.
 */
package app.home;

import app.coroutine.LambdaImpl;
import app.coroutine.context.ContinuationHolder;
import kotlin.Unit;
import functions.Combiner;
import runtime.Checks;

import java.util.List;

public final class MerchantsUpdateLambda extends LambdaImpl implements Combiner {
    public Object L$0;
    public final HomeViewModel owner;

    public MerchantsUpdateLambda(HomeViewModel homeViewModel, ContinuationHolder continuationHolder) {
        super(2, continuationHolder);
        this.owner = homeViewModel;
    }

    @Override
    public final Object combine(Object list, Object continuationHolder) {
        MerchantsUpdateLambda merchantsUpdateLambda = (MerchantsUpdateLambda) create((List) list, (ContinuationHolder) continuationHolder);
        Unit unit = Unit.INSTANCE;
        merchantsUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationHolder create(Object value, ContinuationHolder continuationHolder) {
        MerchantsUpdateLambda merchantsUpdateLambda = new MerchantsUpdateLambda(this.owner, continuationHolder);
        merchantsUpdateLambda.L$0 = value;
        return merchantsUpdateLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.rethrowIfFailure(result);
        List resultSource = (List) this.L$0;
        HomeViewModel homeViewModel = this.owner;
        // Mask 507 leaves bit 4 clear and sets every other bit up to 256, so only merchants takes
        // the incoming list. A state holding three tips, for example, keeps those three tips.
        homeViewModel.setState(ScreenState.copy(homeViewModel.getState(), null, null, resultSource, false, false, false, 0, null, 0L, 507));
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to each connectivity value by rebuilding the repository's AppState and handing it to
 * codeState.j. invoke goes through create, where o builds a fresh instance holding the Boolean in
 * isOnline, and then runs r on that instance with Unit straight away. Each emission therefore
 * works on its own copy and never on the template passed to the flow. The offline flag in the new
 * state is the inverse of the value received, and the other fields are read again from storage.
 */
package app.pin2;

import K5.C_2;

import N3.G_2;

import app.logging.LogFormatter;

import auth.AppState;

import kotlin.Unit;

import app.coroutine.context.e_2;

import app.coroutine.h_2;

public final class OnlineStatusUpdate extends h_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean isOnline;
    public final PinRepository repository;

    public OnlineStatusUpdate(PinRepository repository, e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return k(value, continuation);
    }

    public final Object k(Object value, Object continuation) {
        Boolean online = (Boolean) value;
        // Unboxing a null value here throws NullPointerException before any state is built.
        online.booleanValue();
        OnlineStatusUpdate update = (OnlineStatusUpdate) (kotlin.coroutines.Continuation) create(online, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        update.r(unit);
        return unit;
    }

    @Override
    public final e_2 o(Object value, e_2 continuation) {
        OnlineStatusUpdate update = new OnlineStatusUpdate(repository, continuation);
        update.isOnline = (Boolean) value;
        return update;
    }

    @Override
    public final Object r(Object result) {
        G_2.u0(result);
        boolean online = isOnline;
        String text = String.valueOf(online);
        PinRepository pinRepository = repository;
        C_2.q(LogFormatter.format(pinRepository, "isOnline", text));
        // The third argument is !online, so an emitted true gives false. getCode may also clear an
        // expired code through setCode, which hands its own state to codeState.j before this one.
        AppState state = new AppState(pinRepository.getPinStatus(), pinRepository.getCode(), !online,
                pinRepository.getLastOnline(), pinRepository.isCodeEveCreated());
        pinRepository.codeState.j(state);
        return Unit.INSTANCE;
    }
}

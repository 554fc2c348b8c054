package ua.lormelor.common.viewmodels;

import androidx.lifecycle.A_2;

import v3.Function0;

import w3.Lambda;

/* Creates the lazily initialised store of DelAccountViewModel. */
final class StoreFactory extends Lambda implements Function0<A_2> {
    public static final StoreFactory INSTANCE = new StoreFactory();

    StoreFactory() {
        super(0);
    }

    /**
     * Each call builds a new A_2; no instance is cached here.
     */
    @Override
    public final A_2 invoke() {
        return new A_2();
    }
}

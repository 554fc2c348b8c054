package ua.lormelor.common.viewmodels;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/* Creates the lazily initialised store of DelAccountViewModel. */
final class StoreFactory extends Lambda<MutableLiveData> implements Function0<MutableLiveData> {
    public static final StoreFactory INSTANCE = new StoreFactory();

    StoreFactory() {
        super(0);
    }

    /**
     * Each call builds a new MutableLiveData; no instance is cached here.
     */
    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}

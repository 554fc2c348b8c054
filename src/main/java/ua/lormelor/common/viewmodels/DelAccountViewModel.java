/*
 * Holds a user repository and a store that is created only when first requested.
 */
package ua.lormelor.common.viewmodels;

import repository.UserRepository;

import androidx.lifecycle.ViewModel;

import j3.Lazy;
import j3.LazyKt;

import w3.Intrinsics;

public final class DelAccountViewModel extends ViewModel {
    private final UserRepository userRepo;

    private final Lazy store$delegate;

    public DelAccountViewModel(UserRepository userRepo) {
        super();
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        this.userRepo = userRepo;
        // StoreFactory.INSTANCE serves as the initializer, so the store is a new MutableLiveData
        // built on first access rather than here.
        this.store$delegate = LazyKt.lazy(StoreFactory.INSTANCE);
    }
}

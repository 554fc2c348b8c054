/*
 * Kotlin Function0 that lazily supplies view-model pieces from the fragment's host activity: the
 * ViewModelStore, the default CreationExtras or the default factory. requireActivity() throws
 * while the fragment is not attached, so invoke must only run after attachment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreSupplier implements Function0 {
	public final byte mode;
	public final Fragment fragment;

	public FragmentStoreSupplier(Fragment filtersFragment, byte mode) {
		this.mode = mode;
		this.fragment = filtersFragment;
	}

	@Override
	public final Object invoke() {
		Object viewModelStore;
		// Modes 3, 4 and every value above them repeat the choices of 0, 1 and 2. For example,
		// mode 4 returns the creation extras exactly as mode 1 does.
		switch (mode) {
			case 0:
			viewModelStore = this.fragment.requireActivity().getViewModelStore();
			// getClass() works as a null check on each result, so no case returns null.
			viewModelStore.getClass();
			break;
			case 1:
			viewModelStore = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
			viewModelStore.getClass();
			break;
			case 2:
			viewModelStore = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			viewModelStore.getClass();
			break;
			case 3:
			viewModelStore = this.fragment.requireActivity().getViewModelStore();
			viewModelStore.getClass();
			break;
			case 4:
			viewModelStore = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
			viewModelStore.getClass();
			break;
			default:
			viewModelStore = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			viewModelStore.getClass();
			break;
		}
		return viewModelStore;
	}
}

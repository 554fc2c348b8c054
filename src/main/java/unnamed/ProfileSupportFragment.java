/*
 * Shows a support screen built from an inflated layout. onCreateView inflates it, checks that each
 * expected child view exists and keeps the value views in a binding; onViewCreated fills them with
 * user, connection, device and app details; onDestroyView drops the binding. The binding field is
 * therefore non-null only between onCreateView and onDestroyView, and onViewCreated relies on
 * onCreateView having run first. The user comes from a CategoryViewModel that a ViewModelLazy
 * resolves on first access, which here is inside onViewCreated.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.User;

/**
 * Support screen that lists contact rows and device and app details.
 */
public final class ProfileSupportFragment extends Fragment {

    /**
     * Resolves the CategoryViewModel only when getValue() is first called and keeps that instance
     * for later calls.
     */
    public final ViewModelLazy viewModel;

    /**
     * Building the lazy in the constructor only records how to get the ViewModel; nothing is
     * created until first access.
     */
    public ProfileSupportFragment() {
        // The Kotlin class tells the lazy which ViewModel type to create.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        // All three suppliers are bound to this fragment and differ only in the byte passed to
        // their constructor.
        ActivityViewModelSupplier storeSupplier = new ActivityViewModelSupplier(this, (byte) 0);
        ActivityViewModelSupplier extrasSupplier = new ActivityViewModelSupplier(this, (byte) 1);
        ActivityViewModelSupplier factorySupplier = new ActivityViewModelSupplier(this, (byte) 2);
        // ViewModelLazy takes the factory supplier before the extras supplier, so its argument
        // order differs from the order in which they are built above.
        viewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent and attachToRoot false returns the layout root detached;
        // the fragment system adds the returned view to its container itself.
        View view = inflater.inflate(R.layout.fragment_profile_support, null, false);
        // Every view of the layout must be present; the last missing id is reported below
        int id = R.id.app_version_text;
        // The checks run in a fixed order, and id is reassigned before each lookup, so when one
        // lookup fails the chain falls through to the throw with id holding the first absent view.
        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.app_version_val;
            // Views that onViewCreated later writes or hides are kept in locals for the binding;
            // the labels, the barrier and the guideline are only checked for presence.
            TextView appVersionVal = (TextView) ViewBindings.findChildViewById(view, id);
            if (appVersionVal != null) {
                id = R.id.connection_text;
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.connection_val;
                    TextView connectionVal = (TextView) ViewBindings.findChildViewById(view, id);
                    if (connectionVal != null) {
                        id = R.id.contacts_bottom_barrier;
                        if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.device_id_text;
                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.device_id_val;
                                TextView deviceIdVal = (TextView) ViewBindings.findChildViewById(view, id);
                                if (deviceIdVal != null) {
                                    id = R.id.device_model_text;
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.device_model_val;
                                        TextView deviceModelVal = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (deviceModelVal != null) {
                                            id = R.id.email_text;
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.email_val;
                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.guideline_center_vertical;
                                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.manufacturer_text;
                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.manufacturer_val;
                                                            TextView manufacturerVal = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (manufacturerVal != null) {
                                                                id = R.id.messengers_text;
                                                                // Unlike most labels, the messengers label is kept,
                                                                // because onViewCreated sets its visibility.
                                                                TextView messengersText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (messengersText != null) {
                                                                    id = R.id.messengers_val;
                                                                    TextView messengersVal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (messengersVal != null) {
                                                                        id = R.id.os_version_text;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.os_version_val;
                                                                            TextView osVersionVal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (osVersionVal != null) {
                                                                                id = R.id.tech_info_text;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                    id = R.id.title_text;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                        id = R.id.ukraine_phone_text;
                                                                                        // The Ukraine phone label is kept as well, since its
                                                                                        // visibility follows a feature flag.
                                                                                        TextView ukrainePhoneText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (ukrainePhoneText != null) {
                                                                                            id = R.id.ukraine_phone_val;
                                                                                            TextView ukrainePhoneVal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (ukrainePhoneVal != null) {
                                                                                                id = R.id.user_id_text;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                    id = R.id.user_id_val;
                                                                                                    TextView userIdVal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (userIdVal != null) {
                                                                                                        // Reaching here means every checked view exists; the
                                                                                                        // cast requires the layout root to be a
                                                                                                        // ConstraintLayout, or a ClassCastException is
                                                                                                        // thrown.
                                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                                        // The binding receives the root and eleven views in
                                                                                                        // this order, which must match the binding
                                                                                                        // constructor's parameters.
                                                                                                        binding = new ParentControlBinding(root,
                                                                                                                appVersionVal, connectionVal, deviceIdVal, deviceModelVal, manufacturerVal,
                                                                                                                messengersText, messengersVal, osVersionVal, ukrainePhoneText, ukrainePhoneVal,
                                                                                                                userIdVal);
                                                                                                        // The root, not the binding, is returned so the
                                                                                                        // fragment system can attach it.
                                                                                                        return root;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking email_val fails here with a message that ends in the full
        // resource name, of the form package:id/email_val.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // The base class runs first, then the binding is cleared so the destroyed view hierarchy
        // is no longer held; onViewCreated must not run again until onCreateView rebuilds the
        // binding.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is read without a null check, relying on onCreateView having just set it.
        ParentControlBinding binding = this.binding;
        View messengersText = (TextView) binding.messengersText;
        // Visibility starts as VISIBLE and is reused for the Ukraine phone rows, switching to GONE
        // only when supportContactsEnabled is false.
        int visibility = View.VISIBLE;
        // The messengers label and value are always made visible, whatever the flag.
        messengersText.setVisibility(View.VISIBLE);
        ((TextView) this.binding.messengersVal).setVisibility(View.VISIBLE);
        // Example: with supportContactsEnabled false, both Ukraine phone views get GONE and take
        // no layout space; with it true they stay VISIBLE.
        if (!FeatureFlags.supportContactsEnabled) {
            visibility = View.GONE;
        }
        ((TextView) this.binding.ukrainePhoneText).setVisibility(visibility);
        ((TextView) this.binding.ukrainePhoneVal).setVisibility(visibility);
        TextView userIdVal = (TextView) this.binding.userIdVal;
        // Reading the lazy's value here creates the ViewModel on first display and reuses it
        // afterwards.
        User user = ((CategoryViewModel) viewModel.getValue()).getUser();
        String userId;
        // Without a user, the id row shows five dashes instead of an id.
        if (user == null || (userId = String.valueOf(user.id)) == null) {
            userId = "-----";
        }
        // The remaining rows come from the connection type helper, Build.MANUFACTURER, the OS
        // release prefixed with "Android ", Build.MODEL, AppInfo.md5Hash, and the version joined
        // to the build with a plus; for example, version 2.1 and build 57 give 2.1+57.
        userIdVal.setText(userId);
        ((TextView) this.binding.connectionVal).setText(ArraysUtil.getConnectionType(requireContext()));
        ((TextView) this.binding.manufacturerVal).setText(Build.MANUFACTURER);
        ((TextView) this.binding.osVersionVal).setText("Android " + Build.VERSION.RELEASE);
        ((TextView) this.binding.deviceModelVal).setText(Build.MODEL);
        ((TextView) this.binding.deviceIdVal).setText(AppInfo.md5Hash);
        ((TextView) this.binding.appVersionVal).setText(AppInfo.appVersion + "+" + AppInfo.appBuild);
    }

    /**
     * Declared last, but set in onCreateView and cleared in onDestroyView; outside that window it
     * is null.
     */
    public ParentControlBinding binding;
}

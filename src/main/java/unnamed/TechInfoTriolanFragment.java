/*
 * Shows technical details for the signed-in user and the device: account code, user ID, paid state
 * of internet, cable TV and OTT services, connection type, manufacturer, model, app version, OS
 * release and a device hash. onAttach wraps the context and pulls userRepo from a lazily built
 * component, once. onCreateView inflates the layout and checks every expected view into a
 * TechInfoBinding. onViewCreated fills that binding from userRepo, Build and AppInfo, and
 * onDestroyView drops it, so filling depends on an earlier attach and a successful inflate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import androidx.viewbinding.ViewBindings;

import com.google.common.base.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.triolan.TriolanAdditionalInfo;
import ua.lormelor.common.models.triolan.TriolanServiceInfo;
import ua.lormelor.common.models.triolan.TriolanUser;

public final class TechInfoTriolanFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Assigned only by onCreateView and cleared in onDestroyView, so it is non-null only while the
   * view exists.
   */
  public TechInfoBinding binding;
  /**
   * Built once, on first need, around the fragment's own context; getContext hands this wrapper
   * out.
   */
  public ContextWrapper componentManager;
  /**
   * Set from AppInfo's check when the wrapper is built; when true, getContext returns the wrapper
   * even when the fragment's own context is null.
   */
  public boolean componentInjected = false;
  /**
   * volatile so that the unlocked first check in generatedComponent sees a fully built holder
   * published by another thread.
   */
  public volatile ActivityComponentHolder componentHolder;
  /**
   * The only injected dependency, read by onViewCreated and null until injectOnce runs.
   */
  public UserRepository userRepo;
  public final Object componentLock = new Object();
  /**
   * Keeps injectOnce to a single lookup even though both onAttach overloads call it.
   */
  public boolean fieldInjected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked: once the holder exists the lock is skipped, and the second check inside the
    // lock stops two threads from each building one.
    if (this.componentHolder == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentHolder == null) {
          this.componentHolder = new ActivityComponentHolder(this);
        }
      }
    }
    return this.componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and componentInjected false, null is returned rather than a wrapper
    // around null.
    if (super.getContext() == null && !this.componentInjected) {
      return null;
    }
    // Callers receive the wrapper, not the raw fragment context.
    ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to ViewModelFactoryProvider.createFactory together
    // with this fragment.
    return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    // The body runs once; later calls keep the first wrapper even if the host changes, which is
    // why onAttach(Activity) rejects a different activity.
    if (this.componentManager == null) {
      // super.getContext() is used because the overridden getContext() calls this method and would
      // recurse.
      Context context = super.getContext();
      this.componentManager = new ContextWrapper(context);
      this.componentInjected = AppInfo.checkFragmentFix(super.getContext());
    }
  }

  public final void injectOnce() {
    // The flag is set before the lookup, so a lookup that throws is not retried on a later attach.
    if (!this.fieldInjected) {
      this.fieldInjected = true;
      // The cast requires the component from generatedComponent to be a HiltComponentImpl; the
      // holder is built here on the first call.
      this.userRepo = (UserRepository) ((HiltComponentImpl) this.generatedComponent()).singletonComponent.userRepositoryProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must wrap this same activity; a fragment re-attached to a
    // different activity fails here.
    boolean valid = this.componentManager == null || this.componentManager.getBaseContext() == activity;
    // Guava's checkState throws IllegalStateException with this message when valid is false.
    Preconditions.checkState(valid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both calls are guarded, so running them again from onAttach(Context) repeats no work.
    ensureComponentManager();
    injectOnce();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent and not attached; the returned root becomes the fragment's view.
    View rootView = inflater.inflate(R.layout.fragment_profile_tech_info_triolan, null, false);
    // Id of the first required view that is missing
    int rootId;
    
    int appVersionValId = R.id.app_version_val;
    TextView appVersionVal = (TextView) ViewBindings.findChildViewById(rootView, appVersionValId);
    // Each label and value pair is checked label first, then value, and the first absent view ends
    // the chain with its id in rootId. E.g. if app_version exists but app_version_val does not,
    // rootId becomes app_version_val and no later view is checked.
    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.app_version) != null) {
      if (appVersionVal != null) {
        int cableTvServiceValId = R.id.cable_tv_service_val;
        TextView cableTvServiceVal = (TextView) ViewBindings.findChildViewById(rootView, cableTvServiceValId);
        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.cable_tv_service) != null) {
          if (cableTvServiceVal != null) {
            int connectionTypeValId = R.id.connection_type_val;
            TextView connectionTypeVal = (TextView) ViewBindings.findChildViewById(rootView, connectionTypeValId);
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.connection_type) != null) {
              if (connectionTypeVal != null) {
                int deviceIdValId = R.id.device_id_val;
                TextView deviceIdVal = (TextView) ViewBindings.findChildViewById(rootView, deviceIdValId);
                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.device_id) != null) {
                  if (deviceIdVal != null) {
                    int centerGuidelineId = R.id.guideline_center;
                    // The guideline, and later title_text, are only checked for presence and are
                    // not stored in the binding.
                    if ((Guideline) ViewBindings.findChildViewById(rootView, centerGuidelineId) != null) {
                      int internetServiceValId = R.id.internet_service_val;
                      TextView internetServiceVal = (TextView) ViewBindings.findChildViewById(rootView, internetServiceValId);
                      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.internet_service) != null) {
                        if (internetServiceVal != null) {
                          int ipAddressValId = R.id.ip_address_val;
                          TextView ipAddressVal = (TextView) ViewBindings.findChildViewById(rootView, ipAddressValId);
                          if ((TextView) ViewBindings.findChildViewById(rootView, R.id.ip_address) != null) {
                            if (ipAddressVal != null) {
                              int manufacturerValId = R.id.manufacturer_val;
                              TextView manufacturerVal = (TextView) ViewBindings.findChildViewById(rootView, manufacturerValId);
                              if ((TextView) ViewBindings.findChildViewById(rootView, R.id.manufacturer) != null) {
                                if (manufacturerVal != null) {
                                  int modelValId = R.id.model_val;
                                  TextView modelVal = (TextView) ViewBindings.findChildViewById(rootView, modelValId);
                                  if ((TextView) ViewBindings.findChildViewById(rootView, R.id.model) != null) {
                                    if (modelVal != null) {
                                      int osValId = R.id.operating_system_val;
                                      TextView osVal = (TextView) ViewBindings.findChildViewById(rootView, osValId);
                                      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.operating_system) != null) {
                                        if (osVal != null) {
                                          int ottPlanValId = R.id.ott_max_plan_val;
                                          TextView ottPlanVal = (TextView) ViewBindings.findChildViewById(rootView, ottPlanValId);
                                          if ((TextView) ViewBindings.findChildViewById(rootView, R.id.ott_max_plan) != null) {
                                            if (ottPlanVal != null) {
                                              int personalAccountValId = R.id.personal_account_val;
                                              TextView personalAccountVal = (TextView) ViewBindings.findChildViewById(rootView, personalAccountValId);
                                              if ((TextView) ViewBindings.findChildViewById(rootView, R.id.personal_account) != null) {
                                                if (personalAccountVal != null) {
                                                  if ((TextView) ViewBindings.findChildViewById(rootView, R.id.title_text) != null) {
                                                    int userIdValId = R.id.user_id_val;
                                                    TextView userIdVal = (TextView) ViewBindings.findChildViewById(rootView, userIdValId);
                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.user_id) != null) {
                                                      if (userIdVal != null) {
                                                        // Reached only when every checked view exists; a
                                                        // root of another type throws ClassCastException on
                                                        // this cast.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                        // Only the twelve value views are kept; labels,
                                                        // title and guideline matter only for passing the
                                                        // checks.
                                                        TechInfoBinding binding2 = new TechInfoBinding(0);
                                                        binding2.appVersionVal = appVersionVal;
                                                        binding2.cableTvServiceVal = cableTvServiceVal;
                                                        binding2.connectionTypeVal = connectionTypeVal;
                                                        binding2.deviceIdVal = deviceIdVal;
                                                        binding2.internetServiceVal = internetServiceVal;
                                                        binding2.ipAddressVal = ipAddressVal;
                                                        binding2.manufacturerVal = manufacturerVal;
                                                        binding2.modelVal = modelVal;
                                                        binding2.osVal = osVal;
                                                        binding2.ottMaxPlanVal = ottPlanVal;
                                                        binding2.personalAccountVal = personalAccountVal;
                                                        binding2.userIdVal = userIdVal;
                                                        this.binding = binding2;
                                                        return rootLayout;
                                                      } else {
                                                        rootId = R.id.user_id_val;
                                                      }
                                                    } else {
                                                      rootId = R.id.user_id;
                                                    }
                                                  } else {
                                                    rootId = R.id.title_text;
                                                  }
                                                } else {
                                                  rootId = R.id.personal_account_val;
                                                }
                                              } else {
                                                rootId = R.id.personal_account;
                                              }
                                            } else {
                                              rootId = R.id.ott_max_plan_val;
                                            }
                                          } else {
                                            rootId = R.id.ott_max_plan;
                                          }
                                        } else {
                                          rootId = R.id.operating_system_val;
                                        }
                                      } else {
                                        rootId = R.id.operating_system;
                                      }
                                    } else {
                                      rootId = R.id.model_val;
                                    }
                                  } else {
                                    rootId = R.id.model;
                                  }
                                } else {
                                  rootId = R.id.manufacturer_val;
                                }
                              } else {
                                rootId = R.id.manufacturer;
                              }
                            } else {
                              rootId = R.id.ip_address_val;
                            }
                          } else {
                            rootId = R.id.ip_address;
                          }
                        } else {
                          rootId = R.id.internet_service_val;
                        }
                      } else {
                        rootId = R.id.internet_service;
                      }
                    } else {
                      rootId = R.id.guideline_center;
                    }
                  } else {
                    rootId = R.id.device_id_val;
                  }
                } else {
                  rootId = R.id.device_id;
                }
              } else {
                rootId = R.id.connection_type_val;
              }
            } else {
              rootId = R.id.connection_type;
            }
          } else {
            rootId = R.id.cable_tv_service_val;
          }
        } else {
          rootId = R.id.cable_tv_service;
        }
      } else {
        rootId = R.id.app_version_val;
      }
    } else {
      rootId = R.id.app_version;
    }

    // getResourceName turns the absent id into its full resource name for the message.
    String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(rootId));
    Logger2.fail(errorMessage);
    // If Logger2.fail returns, the fragment gets no view and binding is not assigned.
    return null;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Drops the view references so they are not held past the view's life; binding stays null
    // until the next onCreateView.
    this.binding = null;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper is made on every call, separate from componentManager.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through the wrapper, so inflated views see the component context.
    return inflater.cloneInContext(new ContextWrapper(inflater.getContext()));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    
    // userRepo is set by injectOnce during onAttach; if it is still null the method throws below.
    UserRepository userRepository = this.userRepo;
    if (userRepository != null) {
      TriolanUser triolanUser = userRepository.getTriolanUser();
      TriolanAdditionalInfo additionalInfo = null;
      if (triolanUser != null) {
        additionalInfo = triolanUser.getAdditionalInfo();
      }

      // Set personal account code
      this.binding.getClass();
      // Each section's binding.getClass() is only a null check: a cleared binding throws
      // NullPointerException before any text is set.
      TextView personalAccountVal = (TextView) this.binding.personalAccountVal;
      // The dash shows when there is no user; otherwise the code is converted with String.valueOf.
      String accountCode = "—";
      if (triolanUser != null) {
        accountCode = String.valueOf(triolanUser.getCode());
      }
      if (accountCode == null) {
        accountCode = "—";
      }
      personalAccountVal.setText(accountCode);

      // Set IP address (always null)
      this.binding.getClass();
      ((TextView) this.binding.ipAddressVal).setText(null);

      // Set user ID
      this.binding.getClass();
      TextView userIdVal = (TextView) this.binding.userIdVal;
      // The dash stays unless both the user and its ID are non-null; e.g. an ID of 12345 shows as
      // "12345".
      String userId = "—";
      if (triolanUser != null) {
        Long id = triolanUser.getId();
        if (id != null) {
          userId = String.valueOf(id);
        }
        if (userId == null) {
          userId = "—";
        }
      }
      userIdVal.setText(userId);

      // Set connection type
      this.binding.getClass();
      ((TextView) this.binding.connectionTypeVal).setText(ArraysUtil.getConnectionType(requireContext()));

      // Set manufacturer
      this.binding.getClass();
      ((TextView) this.binding.manufacturerVal).setText(Build.MANUFACTURER);

      // Set model
      this.binding.getClass();
      ((TextView) this.binding.modelVal).setText(Build.MODEL);

      // Set app version
      this.binding.getClass();
      ((TextView) this.binding.appVersionVal).setText(AppInfo.appVersion + "+" + AppInfo.appBuild);

      // Set Internet service info
      this.binding.getClass();
      // Each service row reads additionalInfo, then the service entry, then isPaid(); a null at
      // any step leaves the status null and shows the inactive text.
      TextView internetServiceVal = (TextView) this.binding.internetServiceVal;
      TriolanServiceInfo inetInfo = null;
      if (additionalInfo != null) {
        inetInfo = additionalInfo.getInet();
      }
      String serviceStatus = null;
      if (inetInfo != null) {
        serviceStatus = inetInfo.isPaid();
      }
      String serviceText = getString(R.string.triolan_service_inactive);
      // Intrinsics.areEqual is a null-safe equals, so only the exact, case-sensitive "yes" counts
      // as paid; "Yes" or null show inactive.
      if (Intrinsics.areEqual(serviceStatus, "yes")) {
        serviceText = getString(R.string.triolan_service_active);
      }
      internetServiceVal.setText(serviceText);

      // Set Cable TV service info
      this.binding.getClass();
      TextView cableTvServiceVal = (TextView) this.binding.cableTvServiceVal;
      TriolanServiceInfo ctvInfo = null;
      if (additionalInfo != null) {
        ctvInfo = additionalInfo.getCtv();
      }
      String ctvStatus = null;
      if (ctvInfo != null) {
        ctvStatus = ctvInfo.isPaid();
      }
      String ctvText = getString(R.string.triolan_service_inactive);
      // Same rule as the internet row, applied to the getCtv() entry.
      if (Intrinsics.areEqual(ctvStatus, "yes")) {
        ctvText = getString(R.string.triolan_service_active);
      }
      cableTvServiceVal.setText(ctvText);

      // Set OTT Max plan info
      this.binding.getClass();
      TextView ottMaxPlanVal = (TextView) this.binding.ottMaxPlanVal;
      TriolanServiceInfo ottMaxInfo = null;
      if (additionalInfo != null) {
        ottMaxInfo = additionalInfo.getOttMax();
      }
      String ottMaxStatus = null;
      if (ottMaxInfo != null) {
        ottMaxStatus = ottMaxInfo.isPaid();
      }
      String ottMaxText;
      // OTT max is checked first: when both entries are "yes" the 150 string wins, and the plain
      // OTT entry is read only when OTT max is not "yes".
      if (Intrinsics.areEqual(ottMaxStatus, "yes")) {
        ottMaxText = getString(R.string.triolan_ott_active_150);
      } else {
        TriolanServiceInfo ottInfo = null;
        if (additionalInfo != null) {
          ottInfo = additionalInfo.getOtt();
        }
        String ottStatus = null;
        if (ottInfo != null) {
          ottStatus = ottInfo.isPaid();
        }
        if (Intrinsics.areEqual(ottStatus, "yes")) {
          ottMaxText = getString(R.string.triolan_ott_active_50);
        } else {
          // Neither entry paid, or no additionalInfo, gives the inactive text.
          ottMaxText = getString(R.string.triolan_ott_inactive);
        }
      }
      ottMaxPlanVal.setText(ottMaxText);

      // Set OS version
      this.binding.getClass();
      ((TextView) this.binding.osVal).setText("Android " + Build.VERSION.RELEASE);

      // Set device ID
      this.binding.getClass();
      ((TextView) this.binding.deviceIdVal).setText(AppInfo.md5Hash);

      // Normal exit; the code below runs only when userRepo was never injected.
      return;
    }
    
    // Throws Kotlin's UninitializedPropertyAccessException naming userRepo, so the throw null
    // after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("userRepo");
    throw null;
  }

  @Override
  public final void onAttach(Context context) {
    // The androidx superclass call also invokes onAttach(Activity) when the host has an activity,
    // so the guarded calls below may run twice but do their work once.
    super.onAttach(context);
    ensureComponentManager();
    injectOnce();
  }
}

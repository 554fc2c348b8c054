/*
 * Reacts to state objects for SubscriptionDialogFragment, with the kind byte picking the handler.
 * Kind 0 takes a loaded Plan and builds gateway tabs. Kind 1 takes a loaded payment result and
 * opens the matching dialog, URL or message. Any other kind takes a loaded amount and opens a
 * plan-change dialog. All three drive the fragment's spinner from LoadingState and ErrorState.
 * Kind 0 stores the plan and the selected gateway on the fragment, and the other handlers read
 * parent.plan, so they need a plan stored first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import ua.lormelor.androidtv.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;

import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.plans.PaymentGateway;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.models.plans.Subscription;

public final class PlanDetailsAction implements Function1 {
    /**
     * Selects the handler in invoke: 0, 1, or any other value for the amount handler.
     */
    public final byte kind;
    public final SubscriptionDialogFragment parent;

    @Override
    public final Object invoke(Object p1){
        byte kind = this.kind;
        Unit um = Unit.INSTANCE;
        SubscriptionDialogFragment parent = this.parent;
        // The argument must be an ErrorBase or null, or this cast throws ClassCastException. A
        // null state ends kind 0 at the no-branch error, while kind 1 and the amount handler
        // return Unit for it.
        ErrorBase state = (ErrorBase) p1;
        switch(kind){
            case (byte)0:
                if (state instanceof PlanLoadedState) {
                    ((WidgetLoading) parent.binding.boundsPath).hide();
                    Plan plan = (Plan) ((PlanLoadedState) state).data;
                    // The plan is stored before the null check, so a loaded null plan replaces any
                    // earlier plan and leaves only the hidden spinner.
                    parent.plan = plan;
                    if (plan != null) {
                        ((TextView) parent.binding.nextPoint).setText(plan.name);
                        ArrayList items = new ArrayList<>();
                        ArrayList gateways;
                        // With onlyGoogle only ANDROID gateways remain. Otherwise an existing
                        // subscription keeps only WEB gateways, and no subscription keeps the
                        // plan's whole list. For example, [ANDROID, WEB] with a subscription and
                        // onlyGoogle false gives [WEB].
                        if (parent.onlyGoogle) {
                            ArrayList<PaymentGateway> paymentGateways = plan.paymentGateways;
                            gateways = new ArrayList<>();
                            for (PaymentGateway gateway : paymentGateways) {
                                if (gateway.type == PaymentGateway.Type.ANDROID) {
                                    gateways.add(gateway);
                                }
                            }
                        } else {
                            Subscription subscription = parent.subscription;
                            ArrayList<PaymentGateway> paymentGateways = plan.paymentGateways;
                            if (subscription != null) {
                                gateways = new ArrayList<>();
                                for (PaymentGateway gateway : paymentGateways) {
                                    if (gateway.type == PaymentGateway.Type.WEB) {
                                        gateways.add(gateway);
                                    }
                                }
                            } else {
                                // This is the plan's own list, not a filtered copy, so the tabs
                                // and the listener share it with the plan.
                                gateways = paymentGateways;
                            }
                        }

                        // With no gateway left, a short toast is shown and onBackPressed is
                        // called. No tabs are built, and paymentGateway keeps its earlier value.
                        if (gateways.isEmpty()) {
                            Toast.makeText(parent.requireContext(), "Empty", Toast.LENGTH_SHORT).show();
                            parent.requireActivity().onBackPressed();
                        } else {
                            // The first gateway is preselected, matching the tab selected at
                            // position 0 and the gateway passed to showGateway below.
                            parent.paymentGateway = (PaymentGateway) CollectionsKt.first(gateways);
                            for (Object element : gateways) {
                                PaymentGateway gateway = (PaymentGateway) element;
                                int id = gateway.id;
                                String name = gateway.name;
                                // Tabs follow the order of gateways, so tab i is built from
                                // gateways.get(i), and the listener receives that same list.
                                items.add(new TabItem(id, name, 4));
                            }

                            GatewayTabListener listener = new GatewayTabListener(parent, gateways, (byte) 7);
                            ((HorizontalGridView) parent.binding.scratchPoint).setAdapter(new TabAdapter(items, listener, "stroke", false));
                            ((HorizontalGridView) parent.binding.scratchPoint).setSelectedPosition(0);
                            Object first = CollectionsKt.first(gateways);
                            parent.showGateway((PaymentGateway) first);
                            ((MyVerticalbGridView) parent.binding.overlappedEdges).post(new TabFocusRunnable(parent, (byte) 0));
                            ((HorizontalGridView) parent.binding.scratchPoint).post(new TabFocusRunnable(parent, (byte) 1));
                        }
                    }
                } else if (state instanceof LoadingState) {
                    ((WidgetLoading) parent.binding.boundsPath).setLoading(((LoadingState) state).loading);
                } else if (state instanceof ErrorState) {
                    ((WidgetLoading) parent.binding.boundsPath).hide();
                    parent.showError(((ErrorState) state).message);
                } else {
                    // Any state other than the three handled ones, null included, goes to
                    // CodecHelper.throwNoWhenBranch, and null is then returned instead of Unit.
                    CodecHelper.throwNoWhenBranch();
                    um = null;
                }

                return um;

            case (byte)1:
                if (state instanceof PlanLoadedState) {
                    ((WidgetLoading) parent.binding.boundsPath).hide();
                    // The spinner of the other-payment-methods dialog is also stopped when that
                    // dialog and its binding exist; either may be null.
                    OtherPayMethodsDialog optionsDialog = parent.optionsDialog;
                    if (optionsDialog != null) {
                        DialogOtherPayMethodsBinding dialogBinding = optionsDialog.binding;
                        if (dialogBinding != null) {
                            ((WidgetLoading) dialogBinding.loading).setLoading(false);
                        }
                    }

                    Object result = ((PlanLoadedState) state).data;
                    // The result's type picks the follow-up action, and each handled type ends by
                    // resetting priceState to null below.
                    if (result instanceof ProgressState) {
                        parent.showProgress(false);
                    } else if (result instanceof MessageState) {
                        // The link goes through PaymentUrls.urlFor before opening, unlike
                        // UrlState, whose url is opened as given.
                        parent.openUrl(PaymentUrls.urlFor(((MessageState) result).link));
                    } else if (result instanceof OrderCreatedState) {
                        String link = PaymentUrls.urlFor(((OrderCreatedState) result).link);
                        Context context = parent.requireContext();
                        // Needs the plan stored by kind 0 to be non-null.
                        String name = parent.plan.name;
                        Dialog dialog = new MultiModeDialog(context, link, name);
                        // Dismissal is reported through DialogDismissListener kind 0, and
                        // view-model polling starts right after the dialog is shown.
                        dialog.setOnDismissListener(new DialogDismissListener(parent, (byte) 0));
                        dialog.show();
                        parent.getViewModel().startPolling(60);
                    } else if (result instanceof PurchaseDoneState) {
                        parent.showPurchaseSuccess();
                    } else if (result instanceof ResetState) {
                        // Reset clears subscribeResult and closes open dialogs before the success
                        // screen. PurchaseDoneState shows success without closing them.
                        parent.subscribeResult = false;
                        parent.dismissDialogs();
                        parent.showPurchaseSuccess();
                    } else if (result instanceof DialogsClosedState) {
                        parent.dismissDialogs();
                    } else if (result instanceof EmailSentState) {
                        Context context = parent.requireContext();
                        MultiModeDialog dialog = new MultiModeDialog(context, (byte) 8);
                        dialog.setIcon(R.drawable.ic_info, -1);
                        dialog.setTitleText(R.string.done_label);
                        dialog.setMessage(R.string.payment_link_email_sent_description);
                        dialog.setPrimaryButton(R.string.button_ok, null);
                        dialog.show();
                        // Here the dismiss listener is attached after show, with kind 1 instead of
                        // the order dialog's kind 0.
                        dialog.setOnDismissListener(new DialogDismissListener(parent, (byte) 1));
                    } else if (result instanceof ErrorWithCodeState) {
                        ErrorWithCodeState errorWithCode = (ErrorWithCodeState) result;
                        int code = errorWithCode.code;
                        String message = errorWithCode.message;
                        Context context = parent.requireContext();
                        OtpVerificationAction action = new OtpVerificationAction(message, code, parent);
                        new MultiModeDialog(context, action).show();
                    } else {
                        // An unknown result type goes to CodecHelper.throwNoWhenBranch and returns
                        // null before priceState is reset.
                        if (!(result instanceof UrlState)) {
                            CodecHelper.throwNoWhenBranch();
                            return null;
                        }

                        parent.openUrl(((UrlState) result).url);
                    }

                    parent.getViewModel().priceState.setValue(null);
                    return um;
                }
                if (state instanceof LoadingState) {
                    // The same loading flag drives the main spinner and, when present, the dialog
                    // spinner; both return paths give Unit.
                    boolean isLoading = ((LoadingState) state).loading;
                    ((WidgetLoading) parent.binding.boundsPath).setLoading(isLoading);
                    OtherPayMethodsDialog optionsDialog = parent.optionsDialog;
                    if (optionsDialog != null) {
                        DialogOtherPayMethodsBinding dialogBinding = optionsDialog.binding;
                        if (dialogBinding != null) {
                            ((WidgetLoading) dialogBinding.loading).setLoading(isLoading);
                            return um;
                        }
                    }

                    return um;
                }
                if (state instanceof ErrorState) {
                    ((WidgetLoading) parent.binding.boundsPath).hide();
                    OtherPayMethodsDialog optionsDialog = parent.optionsDialog;
                    if (optionsDialog != null) {
                        DialogOtherPayMethodsBinding dialogBinding = optionsDialog.binding;
                        if (dialogBinding != null) {
                            ((WidgetLoading) dialogBinding.loading).setLoading(false);
                        }
                    }

                    parent.getViewModel().priceState.setValue(null);
                    ErrorState err = (ErrorState) state;
                    // An error judged an auth error by ApiErrorUtils.isAuthError resets Analytics
                    // and finishes the activity if getActivity returns one, and no message is
                    // shown. Other errors show their message. priceState is cleared in both cases.
                    if (ApiErrorUtils.isAuthError(err.code)) {
                        Analytics.reset();
                        Activity activity = parent.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return um;
                    }

                    parent.showError(err.message);
                    return um;
                }
                // A null state is ignored here.
                if (state == null) {
                    return um;
                }

                CodecHelper.throwNoWhenBranch();
                return null;

            default:
                // The amount handler's LoadingState branch always calls show(), ignoring the
                // loading flag that the other handlers pass to setLoading.
                if (state instanceof PlanLoadedState) {
                    ((WidgetLoading) parent.binding.boundsPath).hide();
                    // The loaded data must be a Number. Its float value goes both to PaymentAction
                    // and to the plan-change dialog, which also gets the fragment's subscription,
                    // plan and price.
                    float amount = ((Number) ((PlanLoadedState) state).data).floatValue();
                    Context context = parent.requireContext();
                    Subscription subscription = parent.subscription;
                    Plan plan = parent.plan;
                    Price price = parent.price;
                    PaymentAction action = new PaymentAction(parent, amount);
                    PlanChangeDialog dialog = new PlanChangeDialog(context, subscription, plan, price, amount, action);
                    dialog.show();
                    // The cancel listener is attached after show, and orderState is then reset to
                    // null.
                    dialog.setOnCancelListener(new CancelDispatcher(parent, (byte) 0));
                    parent.getViewModel().orderState.setValue(null);
                } else if (state instanceof LoadingState) {
                    ((WidgetLoading) parent.binding.boundsPath).show();
                } else if (state instanceof ErrorState) {
                    ((WidgetLoading) parent.binding.boundsPath).hide();
                    parent.showError(((ErrorState) state).message);
                    parent.getViewModel().orderState.setValue(null);
                } else if (state != null) {
                    // Other non-null states go to CodecHelper.throwNoWhenBranch and return null; a
                    // null state returns Unit.
                    CodecHelper.throwNoWhenBranch();
                    um = null;
                }

                return um;
        }
    }

    public PlanDetailsAction(SubscriptionDialogFragment parent, byte kind) {
        this.kind = kind;
        this.parent = parent;
    }
}

package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Device;

/**
 * The device-limit dialog: the account's devices, one row each; deleting one closes the dialog and
 * hands the device to onDelete. Also the loading dialog (context, showProgress) and the error
 * dialog (context): a title, a message and a close button.
 */
public final class DeviceDialog extends Dialog {
    public MessageViews binding;
    // Run when the user closes the error dialog (onClose, also after a cancel) or cancels it (onCancel).
    public Function0<?> onClose;
    public Function0<?> onCancel;
    // The device list's delete callback (CallbackDispatcher2 kind 5 reads it).
    public Function1 onDeviceSelected;

    public static final class MessageViews {
        public final LinearLayout root;
        public final TextView title;
        public final TextView message;
        public final Button close;

        MessageViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            message = new TextView(context);
            close = new Button(context);
            close.setText(R.string.button_ok);
            root.addView(title);
            root.addView(message);
            root.addView(close);
        }
    }

    public DeviceDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        binding = new MessageViews(context);
        setContentView(binding.root);
        // Only the user closes it (button or back); a dismiss from code runs neither callback.
        binding.close.setOnClickListener(view -> {
            dismiss();
            if (onClose != null) onClose.invoke();
        });
        setOnCancelListener(dialog -> {
            if (onCancel != null) onCancel.invoke();
            if (onClose != null) onClose.invoke();
        });
    }

    public void setMessage(String message) {
        binding.message.setText(message);
    }

    public DeviceDialog(Context context, List<Device> devices, Function1 onDelete) {
        super(context, R.style.MyDialogTheme);
        onDeviceSelected = onDelete;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.profile_devices_title);
        root.addView(title);
        for (Device device : devices) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_device, root, false);
            ((TextView) row.findViewById(R.id.device_name)).setText(device.getName());
            row.findViewById(R.id.delete_device).setOnClickListener(view -> {
                dismiss();
                onDelete.invoke(device);
            });
            root.addView(row);
        }
        setContentView(root);
    }

    // The loading dialog: dialog_loading, with a progress spinner when showProgress is set.
    public DeviceDialog(Context context, boolean showProgress) {
        super(context, R.style.MyDialogTheme);
        setContentView(R.layout.dialog_loading);
        if (showProgress) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(new ProgressBar(context));
        }
    }
}

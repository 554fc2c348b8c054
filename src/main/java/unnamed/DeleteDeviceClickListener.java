package unnamed;

import android.view.View;

import ua.lormelor.common.models.Device;

/** A device row's delete button: hands the device to the list's delete callback (never the current device). */
public final class DeleteDeviceClickListener implements View.OnClickListener {
    public final boolean isCurrent;
    public final DeviceViewHolder holder;
    public final Device device;

    public DeleteDeviceClickListener(boolean isCurrent, DeviceViewHolder holder, Device device) {
        this.isCurrent = isCurrent;
        this.holder = holder;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        if (!isCurrent) {
            holder.handler.invoke(device);
        }
    }
}

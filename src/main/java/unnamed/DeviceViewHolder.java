package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The holder of one device row (R.layout.item_device) with the device list's delete callback. */
public final class DeviceViewHolder extends BaseViewHolder {
    public final Function1 handler;

    public DeviceViewHolder(View itemView, Function1 handler) {
        super(itemView);
        this.handler = handler;
    }
}

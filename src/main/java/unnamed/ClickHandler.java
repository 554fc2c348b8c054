package unnamed;

import android.view.View;

import ua.lormelor.common.models.Program;

/**
 * Kind 0 passes the item to adapter.payload. Any other kind passes it to adapter.callbacks. Each
 * field must hold an ObjectCallback, or the cast throws.
 * For an EPG row holder, kind 4 (a programme) goes to the holder's ProgramListener and kind 17
 * (a channel) to its click listener.
 */
public final class ClickHandler implements View.OnClickListener {
    public final byte kindOf;
    public final Object item;
    public final SubscriptionAdapter adapter;
    public final BaseViewHolder holder;

    public ClickHandler(SubscriptionAdapter subscriptionAdapter, Object obj, byte b) {
        this.kindOf = b;
        this.adapter = subscriptionAdapter;
        this.item = obj;
        this.holder = null;
    }

    public ClickHandler(BaseViewHolder holder, Object obj, byte b) {
        this.kindOf = b;
        this.adapter = null;
        this.item = obj;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kindOf) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.adapter.payload).invoke(this.item);
                return;
            case 4:
                ((ProgramViewHolder) this.holder).listener.onRecordClicked((Program) this.item);
                return;
            case 17:
                ((ChannelViewHolder) this.holder).clickListener.invoke(this.item);
                return;
            default:
                ((kotlin.jvm.functions.Function1) this.adapter.callbacks).invoke(this.item);
                return;
        }
    }
}

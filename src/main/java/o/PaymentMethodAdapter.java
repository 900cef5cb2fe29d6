package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment-methods list's rows (o/PaymentMethodFragment.java): each method's name and last four digits, its expiry
 * and whether it is the default; a tap edits it, a long press asks to remove it. (app/CardListAdapter.java, the pay
 * flow's picker, is another list: its listener and calls are not the ones this screen makes.)
 */
public final class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.Row> {
    private final Context context;
    private final PaymentMethodsListener listener;
    private final String source;
    private List<DismissAction> items;
    public List<UnsupportedPaymentMethod> unsupportedMethods;

    public PaymentMethodAdapter(Context context, List<DismissAction> items, PaymentMethodsListener listener,
                                List<UnsupportedPaymentMethod> unsupportedMethods, String source) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.unsupportedMethods = unsupportedMethods;
        this.source = source;
    }

    public void setItems(List<DismissAction> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<DismissAction> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        DismissAction item = items.get(position);
        row.cardText.setText(context.getString(R.string.payment_methods_card_row, item.getNickname(), item.getCardNumber()));
        row.expirationText.setText(context.getString(R.string.payment_methods_expiry, item.getExpiryDate()));
        row.defaultText.setVisibility(item.isDefault() ? View.VISIBLE : View.GONE);
        row.itemView.setOnClickListener(v -> listener.openEditCard(row.getAdapterPosition(), false, false));
        row.itemView.setOnLongClickListener(v -> {
            listener.confirmDelete(item, false);
            return true;
        });
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView cardText;
        final TextView expirationText;
        final TextView defaultText;

        Row(View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.credit_card_text_view);
            expirationText = itemView.findViewById(R.id.expiration_status_text_view);
            defaultText = itemView.findViewById(R.id.tv_default_payment);
        }
    }
}

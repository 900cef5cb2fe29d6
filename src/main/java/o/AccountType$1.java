/*
 * Spinner adapter for the account-choice dialog that inflates one custom row per position and
 * shows the label of the matching option from the owning dialog's item list.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bp.mobile.bpme.aus.R;

import java.util.List;

final class AccountType$1 extends ArrayAdapter<AccountOption> {
    AccountType$1(AccountType accountType, Context context, List<AccountOption> items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        owner = accountType;
    }

    private AccountType owner;

    @Override

    public final View getView(int position, @Nullable View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each call returns
        // a fresh view.
        convertView = LayoutInflater.from(this.getContext()).inflate(2131558772, null);
        ((TextView) convertView.findViewById(R.id.textView)).setText((owner.items.get(position).label));
        return convertView;
    }

    @Override

    public View getDropDownView(int position, @Nullable View convertView, ViewGroup parent) {
        // The open dropdown uses the same row layout as the closed spinner.
        return getView(position, convertView, parent);
    }
}

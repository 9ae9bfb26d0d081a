/*
 * RecyclerView adapter that shows one row per CalendarEntity, displaying its ownerAccount in the
 * name TextView of the item_accounts layout. onCreateViewHolder inflates a row and keeps its
 * TextView in an AccountViewHolder, and onBindViewHolder fills that TextView. Binding also
 * attaches a DialogClickListener built from this adapter and the bound account, and the selection
 * callback is kept in a public field next to the list.
 */
package app.accounts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.CalendarEntity;

import app.clicklisteners.DialogClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import com.renletix.obnetec.R;

public final class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so later changes to it show up in getItemCount
     * and binding once the RecyclerView is notified.
     */
    public final List<CalendarEntity> accounts;

    public final Function1<CalendarEntity, Unit> onAccountSelected;

    public AccountsAdapter(List<CalendarEntity> accountsList, Function1<? super CalendarEntity, Unit> onAccountSelected) {
        super();
        Intrinsics.checkNotNullParameter(accountsList, "accountsList");
        Intrinsics.checkNotNullParameter(onAccountSelected, "onAccountSelected");
        this.accounts = accountsList;
        // The cast narrows the wildcard type: a function that accepts any supertype of
        // CalendarEntity can always be called with a CalendarEntity.
        this.onAccountSelected = (Function1<CalendarEntity, Unit>) onAccountSelected;
    }

    @Override
    public final void onBindViewHolder(AccountViewHolder holder, int position) {
        CalendarEntity account = this.accounts.get(position);
        holder.name.setText(account.ownerAccount);
        // The listener is set on every bind because holders are recycled, and it replaces the one
        // left by the account the row showed before.
        holder.itemView.setOnClickListener(new DialogClickListener(this, account, 16));
    }

    @Override
    public final AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accounts, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AccountViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.accounts.size();
    }


    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public AccountViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.name)");
            this.name = (TextView) findViewById;
        }
    }
}

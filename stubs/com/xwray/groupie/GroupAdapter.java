// Stand-in for Groupie (not served here): a list adapter of Items, each with its own layout.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.xwray.groupie.kotlinandroidextensions.Item;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a flat list of Items, whereas Groupie's adapter also takes nested groups and sections
 * and updates itself as they change.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item> items = new ArrayList<>();

    public void add(Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public Item getItem(int position) { return items.get(position); }

    @Override public int getItemCount() { return items.size(); }

    @Override public int getItemViewType(int position) { return items.get(position).getLayout(); }

    @Override public long getItemId(int position) { return items.get(position).getId(); }

    @SuppressWarnings("unchecked")
    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : items)
            if (item.getLayout() == viewType)
                return (VH) item.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        items.get(position).bind((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) holder, position);
    }
}

/*
 * Binds the server's goods, held as a JSON array of objects, to grid cells. setGoods replaces the
 * whole array and redraws the grid, and clear does the same with an empty array.
 */
package com.pelrato.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1262.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods grid cells (title, price, sales) of the server's goods list.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is zero before the first load.
     */
    private JSONArray goods = new JSONArray();

    public void setGoods(JSONArray goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void clear() {
        setGoods(new JSONArray());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every entry must be a JSON object, since the reads below call methods on it.
        JSONObject item = goods.optJSONObject(position);
        // optString gives an empty string for a missing key and optInt gives 0, so a missing price
        // shows only the currency sign and missing sales show as 0.
        holder.title.setText(item.optString("title"));
        holder.price.setText("¥" + item.optString("price"));
        holder.sales.setText("已售" + item.optInt("sales"));
    }

    @Override
    public int getItemCount() {
        return goods.length();
    }

    /**
     * Finds the three text views once per inflated cell, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView sales;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
            sales = itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}

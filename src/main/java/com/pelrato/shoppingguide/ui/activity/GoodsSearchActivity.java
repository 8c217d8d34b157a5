/*
 * Searches goods by words. The button reads the trimmed text, sends it encoded as the q parameter
 * and puts the returned list into a two-column grid. Empty input stops with a message and sends no
 * request.
 */
package com.pelrato.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.adapter.GoodsListAdapter;
import com.pelrato.shoppingguide.util.RequestUtil;

import org.json.JSONArray;

/**
 * Lists the goods whose titles hold the words searched for.
 */
public class GoodsSearchActivity extends Activity {
    private EditText searchEdit;
    /**
     * One adapter lasts the activity's whole life, and each successful search replaces all its
     * goods.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        searchEdit = findViewById(R.id.edit_goods_search);
        RecyclerView goodsGrid = findViewById(R.id.recycler_goods_search);
        goodsGrid.setLayoutManager(new GridLayoutManager(this, 2));
        goodsGrid.setAdapter(adapter);
        findViewById(R.id.btn_goods_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Trimming makes input of only spaces count as empty.
        String words = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            Toast.makeText(this, R.string.search_words_needed, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestUtil.get(this, "goods?q=" + RequestUtil.encode(words), new RequestUtil.ListCallback() {
            @Override
            public void onList(JSONArray goods) {
                // The previous results stay until a search succeeds; a failed search keeps them
                // and shows a message.
                adapter.setGoods(goods);
            }

            @Override
            public void onFailure() {
                Toast.makeText(GoodsSearchActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

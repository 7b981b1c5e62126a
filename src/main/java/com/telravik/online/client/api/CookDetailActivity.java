/*
 * Detail screen for one recipe passed in the launching Intent: its title, image, ingredients,
 * summary and a list of steps. initView does all the work. It parses the steps from the recipe's
 * method text with Gson as a JSON array of CaipuMethod and feeds them to CookAdapter. resume moves
 * focus from the list to the surrounding ScrollView.
 */
package com.telravik.online.client.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.api.adapter.CookAdapter;
import com.telravik.online.client.api.model.CaipuMethod;
import com.telravik.online.client.api.model.CaipuResponse;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.widget.CustomListView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CookDetailActivity extends BaseActivity {

    private CustomListView listView;
    private TextView titleTextView;
    private TextView contentTextView;
    private TextView countTextView;
    private ImageView image;
    private CookAdapter adapter;
    private CaipuResponse.CaipuBean bean;
    private ScrollView scrollView;

    /**
     * Stores the recipe under "bean", the key initView reads back.
     */
    public static void startActivity(Context context, CaipuResponse.CaipuBean bean) {
        context.startActivity(new Intent(context, CookDetailActivity.class).putExtra("bean", bean));
    }

    @Override
    public int bindLayout() {
        return R.layout.caipu;
    }

    @Override
    public void initView(View view) {
        bean = (CaipuResponse.CaipuBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
        }

        action_title.setText(bean.getCtgTitles());
        scrollView = findViewById(R.id.scrollView);
        listView = findViewById(R.id.listview);
        titleTextView = findViewById(R.id.title);
        contentTextView = findViewById(R.id.content);
        countTextView = findViewById(R.id.count);
        image = findViewById(R.id.image);
        titleTextView.setText(bean.getName());
        ImageLoderUtil.getIstance().load(image, bean.getRecipe().getImg(), com.lzy.imagepicker.R.drawable.default_image);
        // If getContent throws, the raw ingredients text is shown unchanged instead.
        try {
            contentTextView.setText(getContent(bean.getRecipe().getIngredients()));
        } catch (JSONException e) {
            e.printStackTrace();
            contentTextView.setText(bean.getRecipe().getIngredients());
        }

        countTextView.setText(bean.getRecipe().getSumary());
        adapter = new CookAdapter(this);
        listView.setAdapter(adapter);
        String result = bean.getRecipe().getMethod();
        // An empty method text leaves the step list empty. The adapter receives data only when at
        // least one step parses.
        if (StringUtil.isVale(result)) {
            Gson gson = new Gson();
            List<CaipuMethod> dataList = gson.fromJson(result, new TypeToken<ArrayList<CaipuMethod>>() {
            }.getType());
            if (dataList != null && dataList.size() > 0) {
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            }
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    // Strips the surrounding brackets and quotes from the ingredients text
    private String getContent(String content) throws JSONException {
        // Cuts from two characters after the first [ to one character before the last ], so
        // ["a","b"] becomes a","b and only the outer quote marks go. Text with no [, text too
        // short for those offsets, or an empty value is returned as it came.
        if (StringUtil.isVale(content)) {
            int firstIndex = content.indexOf("[");
            int lastIndex = content.lastIndexOf("]");
            if (firstIndex != -1 && lastIndex - 1 >= firstIndex + 2) {
                content = content.substring(firstIndex + 2, lastIndex - 1);
            }
        }
        return content;
    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void resume() {
        // Takes focus away from the embedded list and gives it to the ScrollView, so the list does
        // not hold focus when the screen resumes.
        listView.setFocusable(false);
        scrollView.setFocusable(true);
        scrollView.requestFocus();
    }

    @Override
    public void destroy() {

    }
}

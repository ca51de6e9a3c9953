/*
 * Shows trading query results in a table with fixed headers. The rows come from a serialized
 * TrandingQueryResultBean passed as the "data" extra and are rendered by ResultTableAdapter.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.draleren.app.R;
import com.draleren.app.bean.TrandingBean;
import com.draleren.app.bean.TrandingQueryResultBean;
import com.draleren.app.ui.BaseActivity;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

/**
 * UserCenterQueryResultActivity
 * 
 * @Description
 */
@SuppressLint("SetJavaScriptEnabled")
public class UserCenterQueryResultActivity extends BaseActivity {
    private TableFixHeaders       tableView;

    private ResultTableAdapter    resultAdapter;

    private ArrayList<TrandingBean> results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_query_result);

        // results has to be filled before the adapter is built below, because the list is passed
        // into the adapter's constructor.
        loadResults();

        setTitleResWithBack(R.string.user_center3_text10);
        tableView = (TableFixHeaders)findViewById(R.id.table);
        resultAdapter = new ResultTableAdapter(this, results);
        tableView.setAdapter(resultAdapter);

    }

    private void loadResults() {
        // An extra of any other Serializable type under "data" makes this cast throw
        // ClassCastException.
        TrandingQueryResultBean queryResult = (TrandingQueryResultBean)getIntent().getSerializableExtra("data");
        if (queryResult != null) {
            results = queryResult.getQueryResults();
        } else {
            // When the extra is absent, the adapter gets an empty list instead of null.
            results = new ArrayList<TrandingBean>();
        }
    }

    @Override
    public void onLayoutReady() {

    }
}

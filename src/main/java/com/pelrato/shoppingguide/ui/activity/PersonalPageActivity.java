/*
 * Shows one of four personal pages picked by its code. The code minus 20005 indexes both the
 * titles and the texts, and the about-us page fills its text with the installed version name.
 */
package com.pelrato.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.util.PackageUtil;

/**
 * Shows the title and text of one personal page, chosen by the code in EXTRA_CODE: 20005
 * footprint, 20006 suggestion, 20007 service, 20008 about us (with the app's version name).
 */
public class PersonalPageActivity extends Activity {
    public static final String EXTRA_CODE = "code";
    private static final int FIRST_CODE = 20005;
    private static final int ABOUT_US = 20008;
    private static final int[] TITLES = {R.string.personal_foot, R.string.personal_suggestion,
            R.string.personal_service, R.string.personal_about_us};
    private static final int[] TEXTS = {R.string.personal_foot_text, R.string.personal_suggestion_text,
            R.string.personal_service_text, R.string.personal_about_us_text};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
        // A missing extra falls back to 20005, the first page; a code outside 20005 to 20008
        // throws when the arrays are indexed.
        int code = getIntent().getIntExtra(EXTRA_CODE, FIRST_CODE);
        TextView titleText = findViewById(R.id.tv_personal_page_title);
        TextView pageText = findViewById(R.id.tv_personal_page_text);
        // Code 20007 gives index 2, the service title.
        titleText.setText(TITLES[code - FIRST_CODE]);
        // About us formats its text with the version name instead of reading TEXTS, which still
        // holds an entry for it at index 3.
        if (code == ABOUT_US) {
            pageText.setText(getString(R.string.personal_about_us_text, PackageUtil.getOwnPackageInfo().versionName));
        } else {
            pageText.setText(TEXTS[code - FIRST_CODE]);
        }
    }
}

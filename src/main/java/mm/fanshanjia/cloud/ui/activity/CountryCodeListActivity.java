/*
 * Shows a picker of country names with their dialing codes and returns the chosen code to the
 * calling activity. initData loads a name-to-code map and sorts every name except five pinned ones
 * with a Chinese collator. It puts a letter header before each run of names that share a sort key,
 * then puts the five pinned names at the top. The adapter draws headers with their own layout and
 * disables them. Tapping a country row sets the code as the result and finishes.
 */
package mm.fanshanjia.cloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.app.AppActivity;
import mm.fanshanjia.cloud.util.ConfigData;
import mm.fanshanjia.cloud.util.StringUtils;

public class CountryCodeListActivity extends AppActivity {

    /**
     * Extra key of the result Intent; its value is the dialing code from the map, not the country
     * name.
     */
    public static final String COUNTRY_CODE_KEY = "country_code";

    ListView country_code_lv;

    /**
     * Country name to dialing code, filled once in initData; getItem and getView look names up
     * here.
     */
    private HashMap<String, String> readCountryCode;
    /**
     * Row model indexed by ListView position: country names mixed with single-letter header
     * strings.
     */
    private List<String> sortCodeList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        country_code_lv = findViewById(R.id.country_code_lv);
        readCountryCode = ConfigData.readCountryCode(this);
        Set<String> stringSet = readCountryCode.keySet();
        sortCodeList = new ArrayList<>();
        for (String country : stringSet) {
            // These five are skipped here so they appear only once, in the pinned block added
            // after sorting, and get no letter header.
            switch (country) {
                case "中国香港":
                case "中国台湾":
                case "中国澳门":
                case "中国":
                case "Italy":
                    break;
                default:
                    sortCodeList.add(country);
                    break;
            }
        }
        Collections.sort(sortCodeList, Collator.getInstance(Locale.CHINESE));
        // 在每组首字母相同的国家前插入字母标签
        for (int i = 0; i < sortCodeList.size(); i++) {
            // A header goes in at i when the name's sort key differs from the previous name's; i++
            // then steps past that name, so i-1 is always a country. Example: [A1, A2, B1] gives a
            // header at 0, skips to A2 (same key as A1), then puts "B" before B1, giving [A, A1,
            // A2, B, B1].
            if (i == 0 || !StringUtils.getSortKey(sortCodeList.get(i)).equals(StringUtils.getSortKey(sortCodeList.get(i - 1)))) {
                String tag = StringUtils.getSortKey(sortCodeList.get(i));
                sortCodeList.add(i, tag);
                i++;
            }
        }
        // Inserted after header generation, so the pinned names sit above the first letter header
        // with none of their own.
        sortCodeList.add(0,"中国");
        sortCodeList.add(1,"中国香港");
        sortCodeList.add(2,"中国台湾");
        sortCodeList.add(3,"中国澳门");
        sortCodeList.add(4,"Italy");
        country_code_lv.setAdapter(new CountryCodeAdapter());
        country_code_lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // getItem returns the dialing code, so the code, not the row text, becomes the result.
            intent.putExtra(COUNTRY_CODE_KEY, (String) parent.getAdapter().getItem(position));
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }

    /**
     * Reads sortCodeList and readCountryCode directly, so it depends on initData having filled
     * both before the adapter is set.
     */
    private class CountryCodeAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return sortCodeList != null ? sortCodeList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // For a header row this looks up the letter in the map; such rows are disabled, so the
            // click listener never asks for them.
            return readCountryCode.get(sortCodeList.get(position));
        }

        /**
         * ListView item 是否可以被选中
         */
        @Override
        public boolean isEnabled(int position) {
            boolean visible = false;
            // A row counts as a header when its text is one of ConfigData.Alphabets; disabling it
            // keeps header taps from producing a result.
            if (Arrays.asList(ConfigData.Alphabets).contains(sortCodeList.get(position))) { //是否是字母
                visible = false;
            } else {
                visible = super.isEnabled(position);
            }
            return visible;
        }

        @Override
        public long getItemId(int position) {
            // A constant id is enough because the click listener works from the position alone.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String tag = sortCodeList.get(position);
            if (Arrays.asList(ConfigData.Alphabets).contains(tag)) {
                // Header views are always inflated fresh rather than reused from convertView.
                convertView = View.inflate(CountryCodeListActivity.this, R.layout.select_city_tag, null);
                ((TextView) convertView.findViewById(R.id.select_city_item_tag)).setText(tag);
            } else {
                // Inflates a new country row when there is no view to reuse or the recycled view
                // carries the header id, so a header view is not filled as a country row.
                if (convertView == null||convertView.getId()==R.id.select_city_tag){
                    convertView = View.inflate(CountryCodeListActivity.this, R.layout.country_code_layout, null);
                }
                ((TextView) convertView.findViewById(R.id.country_code_key_tv)).setText(tag);
                ((TextView) convertView.findViewById(R.id.country_code_value_tv)).setText("+"+readCountryCode.get(tag));
            }
            return convertView;
        }
    }

}

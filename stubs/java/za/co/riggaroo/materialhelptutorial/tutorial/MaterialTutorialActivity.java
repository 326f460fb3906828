// Stand-in for the material-app-tutorial library's MaterialTutorialActivity (not served here;
// JitPack only): shows the TutorialItems of the "tutorial_items" extra one page at a time; the
// button moves to the next page and, on the last one, ends the tutorial with RESULT_OK. Back ends
// it as cancelled.
package za.co.riggaroo.materialhelptutorial.tutorial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.riggaroo.materialhelptutorial.TutorialItem;

public class MaterialTutorialActivity extends Activity {

    public static final String MATERIAL_TUTORIAL_ARG_TUTORIAL_ITEMS = "tutorial_items";

    private ArrayList<TutorialItem> items;
    private int page;
    private LinearLayout root;
    private TextView title;
    private TextView subtitle;
    private ImageView image;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getIntent().getParcelableArrayListExtra(MATERIAL_TUTORIAL_ARG_TUTORIAL_ITEMS);
        if (items == null || items.isEmpty()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        page = savedInstanceState == null ? 0 : savedInstanceState.getInt("page");

        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        image = new ImageView(this);
        title = new TextView(this);
        subtitle = new TextView(this);
        next = new Button(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        subtitle.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        subtitle.setGravity(Gravity.CENTER);
        root.addView(image);
        root.addView(title);
        root.addView(subtitle);
        root.addView(next);
        next.setOnClickListener(v -> {
            if (page < items.size() - 1) {
                page++;
                showPage();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(root);
        showPage();
    }

    private void showPage() {
        TutorialItem item = items.get(page);
        root.setBackgroundColor(getResources().getColor(item.getBackgroundColor(), getTheme()));
        image.setImageResource(item.getForegroundImageRes());
        title.setText(item.getTitleText());
        subtitle.setText(item.getSubTitleText());
        next.setText(page < items.size() - 1 ? "Next" : "Done");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
    }
}

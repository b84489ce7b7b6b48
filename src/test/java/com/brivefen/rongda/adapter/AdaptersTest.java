/*
 * Checks ProjTypeAdapter inside a RecyclerView hosted by a bare Activity. The rows show the type
 * names, and one row carries the check mark and the highlight colour. A click moves both to the
 * clicked row and passes that type to the callback. laidOut() runs after each change because a
 * RecyclerView creates and rebinds its child views only during layout.
 */
package com.brivefen.rongda.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.domain.projectMsg.ProjectMsgBean;
import com.brivefen.rongda.william.widget.adapter.ProjTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Plain activity that supplies the context and window for the RecyclerView.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(Activity.class);
    }

    /**
     * A fixed 480 by 800 pass makes the list lay out all three rows, so getChildAt(i) matches
     * adapter position i.
     */
    private static <V extends ViewGroup> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(ViewGroup list, int row, int id) {
        // Reads a row's text from the laid-out children, so the row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void projectTypeRowsKeepOneSelected() {
        List<ProjectMsgBean.ProjectTypeDataBean> types = new ArrayList<>();
        for (String name : new String[]{"住宅", "商业", "市政"}) {
            ProjectMsgBean.ProjectTypeDataBean t = new ProjectMsgBean.ProjectTypeDataBean();
            t.name = name;
            types.add(t);
        }
        // Only the first type starts selected, so row 0 begins with the check mark.
        types.get(0).setSelected(true);
        List<String> picked = new ArrayList<>();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The adapter gets its own copy of the list and a callback that records each picked name;
        // blue is the colour for the selected row.
        list.setAdapter(new ProjTypeAdapter(new ArrayList<>(types), t -> picked.add(t.getName()), Color.BLUE));
        laidOut(list);
        assertEquals("商业", text(list, 1, R.id.tv_proj_type));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_proj_type).getVisibility());
        // Clicking row 2 must move the selection, leaving exactly one selected row.
        list.getChildAt(2).performClick();
        // A second layout rebinds the rows after the adapter's change.
        laidOut(list);
        assertEquals(Arrays.asList("市政"), picked);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_proj_type).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_proj_type).getVisibility());
        assertEquals(Color.BLUE, ((TextView) list.getChildAt(2).findViewById(R.id.tv_proj_type)).getCurrentTextColor());
        // Unselected rows fall back to black text.
        assertEquals(Color.BLACK, ((TextView) list.getChildAt(0).findViewById(R.id.tv_proj_type)).getCurrentTextColor());
    }
}

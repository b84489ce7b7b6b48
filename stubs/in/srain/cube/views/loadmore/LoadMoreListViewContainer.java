// Stand-in for cube-sdk's LoadMoreListViewContainer in the version the app calls (useDefaultFooter, loadMoreError):
// cube-sdk 1.0.44, the only one Maven Central serves, names the default footer useDefaultHeader and has no error
// state. This class takes the place of 1.0.44's and keeps its LoadMoreContainerBase and default footer view.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import in.srain.cube.R;

public class LoadMoreListViewContainer extends LoadMoreContainerBase {
    private ListView mListView;
    private LoadMoreDefaultFooterView mFooterView;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default footer: shows loading / no more, and a tap on it loads more. */
    public void useDefaultFooter() {
        mFooterView = new LoadMoreDefaultFooterView(getContext());
        mFooterView.setVisibility(GONE);
        setLoadMoreView(mFooterView);
        setLoadMoreUIHandler(mFooterView);
    }

    /** A failed load: loading ends with more still to load, the footer shows the message and a tap on it tries again. */
    public void loadMoreError(int errorCode, String errorMessage) {
        loadMoreFinish(false, true);
        if (mFooterView != null) {
            mFooterView.setVisibility(VISIBLE);
            ((TextView) mFooterView.findViewById(R.id.cube_views_load_more_default_footer_text_view)).setText(errorMessage);
        }
    }

    @Override
    protected void addFooterView(View view) {
        mListView.addFooterView(view);
    }

    @Override
    protected void removeFooterView(View view) {
        mListView.removeFooterView(view);
    }

    @Override
    protected AbsListView retrieveAbsListView() {
        mListView = (ListView) getChildAt(0);
        return mListView;
    }
}

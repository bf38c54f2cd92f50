package com.zaldevel.frontend.uithirdparty;

import android.widget.ListAdapter;

/**
 * Adapter of a DoubleStickyHeaderListView: each row says whether it is a top header, a header under
 * it, or a plain row.
 */
public interface DoubleStickHeadersListAdapter extends ListAdapter {

    /**
     * 0 for a top-level header, 1 for a second-level header, 2 for a plain row.
     */
    int getHeaderLevel(int position);
}

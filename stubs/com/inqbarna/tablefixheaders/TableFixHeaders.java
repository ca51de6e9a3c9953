/* Stand-in for the TableFixHeaders table widget (not served; a renderer): it lays the adapter's
 * cells out as plain rows, the header row first, in a view that scrolls both ways. The headers
 * scroll with the rest here. */
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableFixHeaders extends ScrollView {
    private final TableLayout table;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView across = new HorizontalScrollView(context);
        across.addView(table);
        addView(across);
    }

    /** Shows the adapter's rows: the header row (-1) first, then 0 to getRowCount() - 1. */
    public void setAdapter(Adapter adapter) {
        table.removeAllViews();
        for (int row = -1; row < adapter.getRowCount(); row++) {
            TableRow tableRow = new TableRow(getContext());
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                tableRow.addView(adapter.getView(row, column, null, tableRow));
            }
            table.addView(tableRow);
        }
    }

    /** The table's content. */
    public interface Adapter {
        int getRowCount();

        int getColumnCount();

        /** The cell at row and column; row -1 is the header row. */
        View getView(int row, int column, View convertView, ViewGroup parent);
    }
}
